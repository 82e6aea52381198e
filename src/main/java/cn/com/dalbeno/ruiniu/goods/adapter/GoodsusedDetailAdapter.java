/*
 * Backs a two-level expandable list in which each group is a GoodsChildAndParentMsg showing its
 * parentName and each child shows a name with a checkbox for its used flag. Row views are inflated
 * once, and their holders ride in the view tag for reuse. Tapping a child row flips the checkbox
 * and the model's used value between "0" and "1", unless the item's unit is "0", then redraws the
 * list, so the list passed in is edited in place.
 */
package cn.com.dalbeno.ruiniu.goods.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.gaode.ToastUtil;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodsChildAndParentMsg;

import java.util.List;

public class GoodsusedDetailAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference, so the used values changed by row taps are visible to whoever supplied
     * the list.
     */
    private List<GoodsChildAndParentMsg> details;

    private Activity activity;

    public GoodsusedDetailAdapter(Activity activity, List<GoodsChildAndParentMsg> list) {
        this.activity = activity;
        details = list;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the list simply draws empty.
        return details == null ? 0 : details.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children.
        return details.get(groupPosition).child == null ? 0 : details.get(groupPosition).child.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null; the view methods read details by position instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderParent holder;
        // Only a new row is inflated and given a holder; a recycled convertView already carries
        // its holder in its tag.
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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        final ViewHolderChildren holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_goods_detail_isused_children, null);
            holder = new ViewHolderChildren(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChildren) convertView.getTag();
        }
        holder.mChildName.setText(details.get(groupPosition).child.get(childPosition).name);
        // Any used value other than "0", such as "1", shows as checked; a null used throws here.
        if (details.get(groupPosition).child.get(childPosition).used.equals("0")) {
            holder.mCbIsused.setChecked(false);
        } else {
            holder.mCbIsused.setChecked(true);
        }
        // A fresh listener is set on every bind and replaces the one from the row's earlier
        // position, so the captured positions always match the shown item.
        holder.mRlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果单位是0，不让用
                if (details.get(groupPosition).child.get(childPosition).unit.equals("0")) {
                    ToastUtil.show(activity, activity.getString(R.string.no_select_able));
                } else {
                    if (holder.mCbIsused.isChecked()) {
                        holder.mCbIsused.setChecked(false);
                        details.get(groupPosition).child.get(childPosition).used = "0";
                    } else {
                        holder.mCbIsused.setChecked(true);
                        details.get(groupPosition).child.get(childPosition).used = "1";
                    }
                }
                // Runs on every tap, including the blocked case, so all rows re-bind from the
                // model and each checkbox again matches used.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; toggling happens only through the mRlus click
        // listener.
        return false;
    }

    static class ViewHolderParent {
        @BindView(R.id.tv_detail_parent_name)
        TextView mParentName;

        public ViewHolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderChildren {
        @BindView(R.id.tv_detail_childname)
        TextView mChildName;
        @BindView(R.id.rl_es)
        RelativeLayout mRlus;
        @BindView(R.id.cb_isused)
        CheckBox mCbIsused;

        public ViewHolderChildren(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
