/*
 * Fills each row of the order history list from an OrderEntity. getView inflates
 * item_order_history once per row view, keeps a ViewHolder in its tag, and rebinds it on every
 * call because rows are recycled. Cancelled orders get a grey look and no price row; any other
 * state is shown as finished with its price. The detail button opens OrderDetailActivity for the
 * row's order.
 */
package cn.com.dalbeno.ruiniu.order.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.commonlib.util.ImageUtil;
import cn.com.dalbeno.commonlib.view.CircleImageView;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;

public class OrderHistoryAdapter extends BaseAdapter<OrderEntity> {
    private Context context;


    public OrderHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderEntity item = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent, then tagged with its holder so later calls with this view
            // skip the lookups.
            convertView = mInflater.inflate(R.layout.item_order_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item skips all text and style updates, so the row keeps what it last showed.
        if (item != null) {
            holder.time.setText(item.createDate);
            // Only STATE_CANCEL gets the cancelled look; the same four styled views are set in
            // both branches, so a reused row that switches state keeps nothing of the other style.
            if (RuiNiuContent.STATE_CANCEL.equals(item.state)) {
                holder.llOrderHistoryBg.setBackground(mContext.getDrawable(R.drawable.shape_btn_pressed));
                holder.ivFastOrder.setImageResource(R.drawable.ic_fast_order_grey);
                holder.tvOrderState.setText(mContext.getString(R.string.order_state_cancel));
                // The price text below is still filled in while its row is hidden.
                holder.mRlOrderMoney.setVisibility(View.GONE);
            } else {
                holder.llOrderHistoryBg.setBackground(mContext.getDrawable(R.drawable.tool_shape_white));
                holder.ivFastOrder.setImageResource(R.drawable.ic_fast_order);
                holder.tvOrderState.setText(mContext.getString(R.string.order_state_finish));
                holder.mRlOrderMoney.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(item.createDate)) {
                holder.time.setText(item.createDate);
            }
            // An empty finish time, name or price clears the text and an empty photo shows the
            // default picture, so a recycled row never keeps the order it showed before.
            if (!TextUtils.isEmpty(item.finishTime)) {
                holder.tvOrderEndTime.setText(item.finishTime);
            } else {
                holder.tvOrderEndTime.setText("");
            }
            if (!TextUtils.isEmpty(item.headPhoto)) {
                ImageUtil.loadImage(mContext,item.headPhoto,holder.ivPersonNav);
            } else {
                ImageUtil.loadImage(mContext,null,holder.ivPersonNav);
            }
            if (!TextUtils.isEmpty(item.nickName)) {
                holder.tvPersonName.setText(item.nickName);
            } else {
                holder.tvPersonName.setText("");
            }
            if (!TextUtils.isEmpty(item.totalPrice)) {
                holder.tvOrderMoney.setText(String.format(mContext.getString(R.string.money_fomart),item.totalPrice));
            } else {
                holder.tvOrderMoney.setText("");
            }

        }
        // Replaced on every bind; on tap it reads orderId from the item captured here, so a reused
        // row opens the order it currently shows.
        holder.mBtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(OrderDetailActivity.getOrderIntent(mContext,item.orderId));
            }
        });

        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.bt_order_detail)
        Button mBtDetail;
        @BindView(R.id.tv_order_time)
        TextView time;
        @BindView(R.id.iv_fast_order)
        ImageView ivFastOrder;
        @BindView(R.id.tv_order_end_time)
        TextView tvOrderEndTime;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_person_nav)
        CircleImageView ivPersonNav;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.ll_order_history_bg)
        LinearLayout llOrderHistoryBg;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.rl_order_money)
        RelativeLayout mRlOrderMoney;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
