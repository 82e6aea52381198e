/*
 * Renders GoodEntity items as goods rows in one of two modes fixed at construction. In order mode
 * the row shows hsPrice and number with unit-specific formats and always shows the chosen icon. In
 * the other mode it shows the price with a unit suffix and picks the icon from the oneself flag.
 * Rows are recycled through a ViewHolder kept in the view tag.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodEntity;

public class GoodsDetailAdapter extends BaseAdapter<GoodEntity> {

    //标志是否下单页面进入
    private boolean isOrder=true;

    private Context context;

    public GoodsDetailAdapter(Context context, boolean isOrder) {
        super(context);
        this.context = context;
        this.isOrder = isOrder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodEntity bean = getItem(position);
        ViewHolder viewHodler = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods_details, null);
            viewHodler = new ViewHolder(convertView);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHolder) convertView.getTag();
        }
        // For a null item the row is returned without setting any text or icon.
        if (bean != null) {
            viewHodler.mGoodsName.setText(bean.name);
            if(isOrder){
                viewHodler.mGoodsIsCheck.setImageResource(R.drawable.ic_detail_add_choice);
                viewHodler.mgoodsManoey.setVisibility(View.GONE);
                viewHodler.llPriceNum.setVisibility(View.VISIBLE);
                // A unit of "0" picks the money_gj and number_gj formats and any other value picks
                // the _jian pair; for example, unit "0" formats hsPrice through money_gj.
                if(bean.unit.equals("0")){
                    viewHodler.tvYezhuGoodsMoney.setText(String.format(mContext.getString(R.string.money_gj), bean.hsPrice));
                    viewHodler.tvGoosNum.setText(String.format(mContext.getString(R.string.number_gj), bean.number));
                }else{
                    viewHodler.tvYezhuGoodsMoney.setText(String.format(mContext.getString(R.string.money_jian), bean.hsPrice));
                    viewHodler.tvGoosNum.setText(String.format(mContext.getString(R.string.number_jian), bean.number));
                }
            }else {
                viewHodler.mgoodsManoey.setVisibility(View.VISIBLE);
                viewHodler.llPriceNum.setVisibility(View.GONE);
                // The price text is the manoey_desc format applied to price, followed by unit_gj
                // for unit "0" or unit_jian otherwise.
                viewHodler.mgoodsManoey.setText(String.format(mContext.getString(R.string.manoey_desc), bean.price) + (bean.unit.equals("0") ? mContext.getString(R.string.unit_gj) : mContext.getString(R.string.unit_jian)));

                // An oneself value of "0" shows the not-chosen icon; any other value shows the
                // chosen one.
                if (bean.oneself.equals("0")) {
                    viewHodler.mGoodsIsCheck.setImageResource(R.drawable.ic_detail_add_no_choice);
                } else {
                    viewHodler.mGoodsIsCheck.setImageResource(R.drawable.ic_detail_add_choice);
                }
            }

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView mGoodsName;
        @BindView(R.id.tv_goods_manoey)
        TextView mgoodsManoey;
        @BindView(R.id.iv_goods_is_choice)
        ImageView mGoodsIsCheck;
        @BindView(R.id.tv_yezhu_goods_money)
        TextView tvYezhuGoodsMoney;
        @BindView(R.id.tv_goos_num)
        TextView tvGoosNum;
        @BindView(R.id.ll_price_num)
        LinearLayout llPriceNum;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
