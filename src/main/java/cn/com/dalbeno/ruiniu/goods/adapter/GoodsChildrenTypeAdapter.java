/*
 * Renders each GoodsParentsChildren item as a row showing its name, with a white background when
 * the item's isCheck flag is set and a gray one otherwise. getView reuses recycled rows through a
 * ViewHolder stored in the view's tag, so the views are looked up only when a row is first
 * inflated.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.goodsparents.GoodsParentsChildren;

public class GoodsChildrenTypeAdapter extends BaseAdapter<GoodsParentsChildren> {

    private Context context;
    public GoodsChildrenTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsParentsChildren bean = getItem(position);
        ViewHolder viewHodler = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods_children, null);
            viewHodler = new ViewHolder(convertView);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHolder) convertView.getTag();
        }
        if (bean != null) {
            viewHodler.mChildsTypeName.setText(bean.name);
        }

        // Both branches set the color because a recycled row may still show the previous item's
        // background; a null item falls into the gray branch.
        if(bean != null && bean.isCheck){
            viewHodler.mchildsBackgroud.setBackgroundColor(mContext.getColor(R.color.white));
        }else {
            viewHodler.mchildsBackgroud.setBackgroundColor(mContext.getColor(R.color.gray_pressed));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_goods_childs_back)
        LinearLayout mchildsBackgroud;
        @BindView(R.id.tv_goods_children_name)
        TextView mChildsTypeName;
        /**
         * ButterKnife.bind fills the two annotated fields from the row view through the matching
         * _ViewBinding class.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
