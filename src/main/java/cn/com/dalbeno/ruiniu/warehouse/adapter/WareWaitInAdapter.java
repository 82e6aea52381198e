/*
 * Renders entries that are waiting to be stored or waiting for confirmation as list rows. Each row
 * opens the entry detail and has an action text whose tap is reported, by position, to a
 * DealEntryStateListner. Rows are recycled through the holder in the view's tag. The text and
 * listeners are only refreshed when the item is non-null.
 */
package cn.com.dalbeno.ruiniu.warehouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.net.response.downentry.DownEntryEntity;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;

public class WareWaitInAdapter extends BaseAdapter<DownEntryEntity> {
    private Context context;
    /**
     * Must be set through setmListner before the action text can be tapped, because the click
     * handler calls it without a null check.
     */
    private DealEntryStateListner mListner;

    public WareWaitInAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DownEntryEntity item = getItem(position);
        ViewHolder holder = null;
        // A new view gets a new holder stored as its tag. A recycled view takes the holder back
        // from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_ware_waitin, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            if (!TextUtils.isEmpty(item.salName))
                holder.tvHouseLocation.setText(item.salName);
            else
                holder.tvHouseLocation.setText("");
            if (!TextUtils.isEmpty(item.entryTime))
                holder.tvOrderTime.setText(item.entryTime);
            else
                holder.tvOrderTime.setText("");
            holder.btEntryDetail.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(OrderDetailActivity.getEntryIntent(mContext, item.entryId, item.state));
                        }
                    }

            );

            // Only the ENTRYWAITIN and ENTRYWAITSURE states set the action and state labels. For
            // any other state both views keep their earlier text, which on a recycled row is the
            // previous item's. A null state makes equals throw.
            if (item.state.equals(RuiNiuContent.ENTRYWAITIN)) {
                holder.tvEntryCacel.setText(mContext.getString(R.string.cancel));
                holder.tvContryState.setText(mContext.getString(R.string.wait_in));
            } else if (item.state.equals(RuiNiuContent.ENTRYWAITSURE)) {
                holder.tvEntryCacel.setText(mContext.getString(R.string.sure));
                holder.tvContryState.setText(mContext.getString(R.string.wait_sure));
            }

            // Only the row position is reported, not the entry. The receiver must look the entry
            // up in the same list this adapter shows, and that list must not change between the
            // bind and the tap.
            holder.tvEntryCacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListner.entrystate(position);
                }
            });
        }

        return convertView;
    }

    public void setmListner(DealEntryStateListner mListner) {
        this.mListner = mListner;
    }

    /**
     * Receives the position of the row whose action text was tapped. The implementer decides
     * whether that means cancel or confirm.
     */
    public interface DealEntryStateListner {
        void entrystate(int position);
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_house_location)
        TextView tvHouseLocation;
        @BindView(R.id.tv_contry_state)
        TextView tvContryState;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.bt_entry_detail)
        Button btEntryDetail;
        @BindView(R.id.tv_entry_cacel)
        TextView tvEntryCacel;

        public ViewHolder(View itemview) {
            ButterKnife.bind(this, itemview);
        }
    }
}
