/*
 * Fills each row of the open-orders list from an OrderEntity and reports taps on the row's take
 * button. getView inflates item_order_order once per row view, keeps a ViewHolder in its tag, and
 * on every call rebinds the time, a partly starred address, an appointment or today badge and the
 * distance. Taps go to the OrderListener by list position, so setmOrderlis must be called before
 * any button is tapped.
 */
package cn.com.dalbeno.ruiniu.order.fragment.adapter;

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
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;

public class OrderOrderAdapter extends BaseAdapter<OrderEntity> {
    /**
     * Receives take-button taps; null until setmOrderlis is called.
     */
    private OrderListener mOrderlis;
    private Context context;

    public OrderOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderEntity item = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            if (!TextUtils.isEmpty(item.createDate)) {
                holder.time.setText(item.createDate);
            } else {
                holder.time.setText("");
            }
            if (!TextUtils.isEmpty(item.address)) {
                // 隐藏地址的最后六个字符（不足六个则全部隐藏）
                char []cs=item.address.toCharArray();
                // For a 10-character address, indexes 4 through 9 become '*', so only the first
                // four characters show; an address of six or fewer characters is fully starred.
                if (cs.length>6){
                    for (int i = cs.length-6; i <cs.length ; i++) {
                        cs[i]='*';
                    }
                }else {
                    for (int i = 0; i <cs.length ; i++) {
                        cs[i]='*';
                    }
                }
                holder.location.setText(new String(cs));
            } else {
                holder.location.setText("");
            }
            // STATE_APPINTMENT marks an appointment order. An empty state shows no badge, as a new
            // row does.
            if (!TextUtils.isEmpty(item.state)) {
                if (item.state.equals(RuiNiuContent.STATE_APPINTMENT)) { //预约
                    holder.mDay.setBackground(mContext.getDrawable(R.drawable.ic_yuyue));
                    holder.mDay.setText(mContext.getString(R.string.appintment));
                }else {
                    holder.mDay.setBackground(mContext.getDrawable(R.drawable.ic_today));
                    holder.mDay.setText(item.showTime);
                }
            } else {
                holder.mDay.setBackground(null);
                holder.mDay.setText("");
            }
            // Same as the accepted list: a distance of 1520 prints "1.5" in the km format, using
            // the default locale's decimal separator.
            holder.mDistance.setText(String.format(mContext.getString(R.string.km),String.format("%.1f",item.distance/1000)));

            holder.mGetOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at this bind; the listener is replaced each time
                    // the row is rebound.
                    mOrderlis.getOrder(position);
                }
            });

        }

        return convertView;
    }
    public void setmOrderlis(OrderListener orderlis) {
        this.mOrderlis = orderlis;
    }

    public interface OrderListener {
        void  getOrder(int position);
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView time;
        @BindView(R.id.tv_order_location)
        TextView location;//地址
        @BindView(R.id.bt_get_order)
        Button mGetOrder;//接单
        @BindView(R.id.iv_day)
        TextView mDay;//是否是预约单
        @BindView(R.id.tv_distance)
        TextView mDistance;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
