/*
 * Renders each DownEntryEntity as a history row. A row view is inflated or recycled, with its
 * holder kept in the view's tag. The warehouse name and time are filled in, the entry state is
 * mapped to a label and background, and the detail button is wired to open the entry's detail
 * screen. Rows are only filled when getItem returns a non-null item.
 */
package cn.com.dalbeno.ruiniu.warehouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.net.response.downentry.DownEntryEntity;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;

public class WareHistoryAdapter extends BaseAdapter<DownEntryEntity> {
    private Context context;

    public WareHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DownEntryEntity item = getItem(position);
        ViewHolder holder = null;
        // A new view gets a new holder stored as its tag. A recycled view takes the holder back
        // from its tag, so the tag is always a ViewHolder for rows this adapter inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_ware_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            // An empty name or time clears the text view, so a recycled row never keeps the
            // previous item's text.
            if (!TextUtils.isEmpty(item.salName))
                holder.tvHouseLocation.setText(item.salName);
            else
                holder.tvHouseLocation.setText("");
            if (!TextUtils.isEmpty(item.entryTime))
                holder.tvOrderTime.setText(item.entryTime);
            else
                holder.tvOrderTime.setText("");
            // item.state must be non-null, or equals throws. Finished, waiting-in and
            // waiting-confirm states get a white background. Any other value, including an unknown
            // one, is shown as cancelled with the pressed-style background.
            if (item.state.equals(RuiNiuContent.ENTRYFINISH)) {
                holder.tvEntryState.setText(mContext.getString(R.string.order_state_finish));
                holder.llEntryBg.setBackground(mContext.getDrawable(R.drawable.shape_corner_white));
            } else if (item.state.equals(RuiNiuContent.ENTRYWAITIN)) {
                holder.tvEntryState.setText(mContext.getString(R.string.wait_in));
                holder.llEntryBg.setBackground(mContext.getDrawable(R.drawable.shape_corner_white));

            } else if (item.state.equals(RuiNiuContent.ENTRYWAITSURE)) {
                holder.tvEntryState.setText(mContext.getString(R.string.wait_sure));
                holder.llEntryBg.setBackground(mContext.getDrawable(R.drawable.shape_corner_white));
            } else {
                holder.tvEntryState.setText(mContext.getString(R.string.order_state_cancel));
                holder.llEntryBg.setBackground(mContext.getDrawable(R.drawable.shape_btn_pressed));
            }

            // A new listener is set on every bind and replaces the one from the row's previous
            // item. It captures the final item, so a click opens the detail for the entry now
            // shown, passing its entryId and state.
            holder.btEntryDetail.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(OrderDetailActivity.getEntryIntent(mContext, item.entryId, item.state));
                        }
                    }

            );
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated ViewHolder_ViewBinding,
     * which looks up each id in the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_house_location)
        TextView tvHouseLocation;
        @BindView(R.id.tv_entry_state)
        TextView tvEntryState;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.bt_entry_detail)
        Button btEntryDetail;
        @BindView(R.id.ll_entry_bg)
        LinearLayout llEntryBg;

        public ViewHolder(View itemview) {
            ButterKnife.bind(this, itemview);
        }
    }
}
