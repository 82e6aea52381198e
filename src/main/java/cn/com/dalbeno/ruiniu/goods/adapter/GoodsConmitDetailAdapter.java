/*
 * Feeds an expandable list where each group is a GoodsChildAndParentMsg showing its parentName,
 * and each child is one goods entry from that group's child list. The isOrder flag, fixed at
 * construction, picks between two layouts: an order layout with price, quantity and total, and a
 * recycle layout with a single price line. Both row kinds reuse recycled views through holders
 * kept in the view tag. Tapping a child's remove icon reports its group and child positions to the
 * RemoveGoodsListener set through setmRemoveListener.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodsChildAndParentMsg;

import java.util.List;

public class GoodsConmitDetailAdapter extends BaseExpandableListAdapter {
    private List<GoodsChildAndParentMsg> details;
    private Activity activity;
    private boolean isOrder;
    private RemoveGoodsListener mRemoveListener;

    /**
     * Replaces the list reference without notifying the list view, so callers must call
     * notifyDataSetChanged for the rows to refresh.
     */
    public void setDetails(List<GoodsChildAndParentMsg> details) {
        this.details = details;
    }

    public GoodsConmitDetailAdapter(Activity activity, List<GoodsChildAndParentMsg> details, boolean isOrder) {
        this.activity = activity;
        this.details = details;
        this.isOrder = isOrder;
    }

    @Override
    public int getGroupCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when ListUtil reports the list empty, when groupPosition is past the end, or
        // when the group's child list is null. For example, with two groups, asking for group 2
        // gives 0 instead of throwing.
        return ListUtil.isEmpty(details) ? 0 : (details.size() > groupPosition ? (details.get(groupPosition).child == null ? 0 : details.get(groupPosition).child.size()) : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group ids equal positions, so the base class helper packs the group and child positions
        // into one long id.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderParent holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_detail_parent, null);
            holder = new ViewHolderParent(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderParent) convertView.getTag();
        }

        holder.mParentName.setText(details.get(groupPosition).parentName);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChildren holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_goods_detail_children, null);
            holder = new ViewHolderChildren(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChildren) convertView.getTag();
        }
        // Order mode shows the detail block with price, quantity and total and hides the
        // recycle-price line; the other mode shows only the name and the recycle price.
        if (isOrder) {
            holder.goodsDetail.setVisibility(View.VISIBLE);
            holder.mTvRecycleMoney.setVisibility(View.GONE);
            holder.mChildName.setText(details.get(groupPosition).child.get(childPosition).name);
            // A unit of "0" appends the unit_gj text and any other value appends unit_jian. For
            // example, hsPrice formatted through detail_price is followed by the unit_gj text when
            // unit is "0".
            holder.mPrice.setText(String.format(activity.getString(R.string.detail_price), details.get(groupPosition).child.get(childPosition).hsPrice) + (details.get(groupPosition).child.get(childPosition).unit.equals("0") ? activity.getString(R.string.unit_gj) : activity.getString(R.string.unit_jian)));
            // The unit also picks the format for number: detail_weight for "0", detail_number
            // otherwise.
            holder.mWeight.setText(String.format(details.get(groupPosition).child.get(childPosition).unit.equals("0") ? activity.getString(R.string.detail_weight) : activity.getString(R.string.detail_number)
                    , details.get(groupPosition).child.get(childPosition).number));
            holder.mMoney.setText(String.format(activity.getString(R.string.detail_money), details.get(groupPosition).child.get(childPosition).totalPrice));
        } else {
            holder.goodsDetail.setVisibility(View.GONE);
            holder.mTvRecycleMoney.setVisibility(View.VISIBLE);
            holder.mChildName.setText(details.get(groupPosition).child.get(childPosition).name);
            holder.mTvRecycleMoney.setText(String.format(activity.getString(R.string.manoey_desc), details.get(groupPosition).child.get(childPosition).price) + (details.get(groupPosition).child.get(childPosition).unit.equals("0") ? activity.getString(R.string.unit_gj) : activity.getString(R.string.unit_jian)));
        }
        // The used marker stays hidden only when used is exactly "0" and any other value shows it;
        // both branches set visibility so a recycled row does not keep the previous child's state.
        if (details.get(groupPosition).child.get(childPosition).used.equals("0")) {
            holder.mIsused.setVisibility(View.GONE);
        } else {
            holder.mIsused.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind so the captured positions match the child now
        // shown, not the one the recycled view showed before. mRemoveListener must be set before a
        // tap, as it is called without a null check.
        holder.mGoodsRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemoveListener.goodsRemove(groupPosition, childPosition);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report no selection; the remove icon reacts through its own click listener
        // instead.
        return false;
    }

    public void setmRemoveListener(RemoveGoodsListener mRemoveListener) {
        this.mRemoveListener = mRemoveListener;
    }

    static class ViewHolderParent {
        @BindView(R.id.tv_detail_parent_name)
        TextView mParentName;

        public ViewHolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderChildren {
        @BindView(R.id.tv_detail_price)
        TextView mPrice;
        @BindView(R.id.tv_detail_weight)
        TextView mWeight;
        @BindView(R.id.tv_detail_money)
        TextView mMoney;
        @BindView(R.id.tv_detail_childname)
        TextView mChildName;
        @BindView(R.id.tv_isused)
        TextView mIsused;
        @BindView(R.id.ib_goods_remove)
        ImageView mGoodsRemove;
        @BindView(R.id.rl_goods_detail)
        RelativeLayout goodsDetail;
        @BindView(R.id.tv_recycle_money)
        TextView mTvRecycleMoney;

        public ViewHolderChildren(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the group and child positions captured when the row was bound, which the caller can
     * use to find that entry in the details list.
     */
    public interface RemoveGoodsListener {
        void goodsRemove(int groupPosition, int childPosition);
    }

}
