/*
 * Fills each row of the accepted-orders list from an OrderEntity and routes the row's taps.
 * getView inflates item_order_already once per row view, keeps a ViewHolder in its tag, and
 * rebinds all views on every call because rows are recycled. Orders in STATE_WAIT_PAY get a pay
 * layout with the total price; all others get a service layout with address, distance, appointment
 * badge and service type. Taps open the order detail, goods or ride-route screens directly, or are
 * passed by list position to the OrderListener, which must be set through setOrderListener before
 * the appointment or call button is tapped.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.commonlib.util.ImageUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.goods.GoodsActivity;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.RideRouteActivity;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;

public class OrderAlreadyAdapter extends BaseAdapter<OrderEntity> {
    /**
     * Receives appointment and call-button taps; null until setOrderListener is called.
     */
    private OrderListener orderListener;

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    private Context context;

    public OrderAlreadyAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderEntity item = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            // The holder is kept as the view's tag so a reused row skips the id lookups.
            convertView = mInflater.inflate(R.layout.item_order_already, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For a null item the row is returned as inflated or as it was last bound.
        if (item != null) {
            // Both branches set both button labels and the visibility of the same six views, so
            // switching a reused row between states leaves nothing from the other layout showing.
            // INVISIBLE on mAppintment keeps its space in the pay layout.
            if (RuiNiuContent.STATE_WAIT_PAY.equals(item.state)) {
                holder.mCallCustom.setText(mContext.getString(R.string.pay));
                holder.mWrite.setText(mContext.getString(R.string.detail));
                holder.mPayMoney.setVisibility(View.VISIBLE);
                holder.mTvTotalPay.setText(String.format(mContext.getString(R.string.money_fomart), item.totalPrice));
                holder.mAdress.setVisibility(View.GONE);
                holder.mRlGoodsType.setVisibility(View.GONE);
                holder.mAppintment.setVisibility(View.INVISIBLE);
                holder.mLLDistance.setVisibility(View.GONE);
                holder.mDay.setVisibility(View.GONE);
            } else {
                holder.mCallCustom.setText(mContext.getString(R.string.call_custom));
                holder.mWrite.setText(mContext.getString(R.string.write_in));
                holder.mPayMoney.setVisibility(View.GONE);
                holder.mAdress.setVisibility(View.VISIBLE);
                holder.mRlGoodsType.setVisibility(View.VISIBLE);
                holder.mAppintment.setVisibility(View.VISIBLE);
                holder.mLLDistance.setVisibility(View.VISIBLE);
                holder.mDay.setVisibility(View.VISIBLE);
            }

            // An empty date or address clears the text, so a recycled row never keeps the previous
            // order's.
            if (!TextUtils.isEmpty(item.createDate)) {
                holder.time.setText(item.createDate);
            } else {
                holder.time.setText("");
            }
            if (!TextUtils.isEmpty(item.address)) {
                holder.location.setText(item.address);
            } else {
                holder.location.setText("");
            }

            holder.mWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read again at tap time, from the item captured by this bind.
                    if (RuiNiuContent.STATE_WAIT_PAY.equals(item.state)) {//待付款
                        mContext.startActivity(OrderDetailActivity.getOrderIntent(mContext, item.orderId));
                    } else {
                        // mSelOrder is shared static state: it is set to this order before
                        // GoodsActivity starts.
                        RuiNiuContent.mSelOrder=item;
                        mContext.startActivity(GoodsActivity.getOrderIntent(mContext,item.orderId,item.nickName));
                    }

                }
            });
            holder.mLLDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only longitude is tested; an order without it shows a toast instead of
                    // opening the route screen.
                    if (TextUtils.isEmpty(item.longitude)) {
                        Toast.makeText(mContext, R.string.no_position, Toast.LENGTH_SHORT).show();

                    } else {
                        mContext.startActivity(RideRouteActivity.getIntent(mContext,item));
                    }
                }
            });
            // Same behaviour as the distance area above.
            holder.mAdress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.longitude)) {
                        Toast.makeText(mContext, R.string.no_position, Toast.LENGTH_SHORT).show();
                    } else {
                        mContext.startActivity(RideRouteActivity.getIntent(mContext, item));
                    }
                }
            });
            holder.mAppintment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position this row was bound at, not the item.
                    orderListener.appointment(position);
                }
            });
            holder.mCallCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderListener.tallCustom(position);
                }
            });

            if (!TextUtils.isEmpty(item.state)) {
                // Appointment orders show the fixed label and a non-clickable appointment control;
                // every other non-empty state shows showTime and a clickable one.
                if (item.state.equals(RuiNiuContent.STATE_APPINTMENT)) {//预约单
                    holder.mDay.setBackground(mContext.getDrawable(R.drawable.ic_yuyue));
                    holder.mDay.setText(mContext.getString(R.string.appintment));
                    holder.mAppintment.setTextColor(mContext.getColor(R.color.appointment_txt));
                    // Must stay after the setOnClickListener call above, which on Android makes
                    // the view clickable again.
                    holder.mAppintment.setClickable(false);
                } else {
                    holder.mDay.setBackground(mContext.getDrawable(R.drawable.ic_today));
                    holder.mDay.setText(item.showTime);
                    holder.mAppintment.setTextColor(mContext.getColor(R.color.toolbar));
                    holder.mAppintment.setClickable(true);
                }
            }
            // Divides distance by 1000 and prints one decimal, e.g. 1520 becomes "1.5" inside the
            // km format; %.1f needs a floating result, and the decimal separator follows the
            // device's default locale.
            holder.mDistance.setText(String.format(mContext.getString(R.string.km), String.format("%.1f", item.distance / 1000)));
            if (item.nickName != null) {
                holder.mPersonName.setText(item.nickName);
            } else {
                holder.mPersonName.setText("");
            }

            // Without a head photo, the image view shows the default picture instead of whatever
            // was loaded for the previous order in this row.
            if (!TextUtils.isEmpty(item.headPhoto)) {
                ImageUtil.loadImage(mContext, item.headPhoto, holder.mPersonNav);
            } else {
                ImageUtil.loadImage(mContext, null, holder.mPersonNav);
            }
            holder.mDutyType.setText(RuiNiuContent.serviceTypeDes(item.serviceType, mContext));

        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView time;
        @BindView(R.id.tv_order_location)
        TextView location;//地址
        @BindView(R.id.tv_appintment)
        TextView mAppintment;//预约时间
        @BindView(R.id.bt_call_custom)
        Button mCallCustom;//联系顾客
        @BindView(R.id.tv_order_write_in)
        TextView mWrite;//填单
        @BindView(R.id.rl_adress)
        RelativeLayout mAdress;//地址
        @BindView(R.id.ll_distance)
        LinearLayout mLLDistance;//距离
        @BindView(R.id.iv_day)
        TextView mDay;//是否是预约单
        @BindView(R.id.tv_distance)
        TextView mDistance;//目的地距离
        @BindView(R.id.iv_person_nav)
        ImageView mPersonNav;//头像
        @BindView(R.id.tv_person_name)
        TextView mPersonName;//昵称
        @BindView(R.id.tv_duty_type)
        TextView mDutyType;//服务类型
        @BindView(R.id.rl_pay_money)
        RelativeLayout mPayMoney;//支付款项
        @BindView(R.id.tv_order_pay_money)
        TextView mTvTotalPay;//订单价钱
        @BindView(R.id.rl_goods_type)
        RelativeLayout mRlGoodsType;//服务类型区域

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks receive the list position the row had at its last bind.
     */
    public interface OrderListener {
        void appointment(int position);

        void tallCustom(int position);
    }

}
