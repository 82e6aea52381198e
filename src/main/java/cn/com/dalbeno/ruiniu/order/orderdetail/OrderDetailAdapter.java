/*
 * Adapts a list of GoodsDetailsEntity to an ExpandableListView. Each entity is a group showing its
 * parentName, and each element of its children list is a child row showing name, price with unit,
 * weight or count, and item total. Row views are recycled by keeping a holder in each view's tag.
 * getGroup and getChild return null and every id is 0, which stays consistent with hasStableIds
 * returning false.
 */
package cn.com.dalbeno.ruiniu.order.orderdetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.GoodsDetailsEntity;

import java.util.List;

public class OrderDetailAdapter extends BaseExpandableListAdapter {
  private List<GoodsDetailsEntity> details;
  private Activity activity;

  public OrderDetailAdapter(Activity activity, List<GoodsDetailsEntity> details) {
    this.activity = activity;
    this.details = details;
  }

  @Override
  public int getGroupCount() {
    // A null list gives zero groups, so nothing below is asked for.
    return details == null ? 0 : details.size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return null;
  }

  @Override
  public long getGroupId(int groupPosition) {
    return 0;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    ViewHolderParent holder;
    if (convertView == null) {
      // The holder is stored as the tag so that a recycled row skips the id lookups. Group views
      // only ever hold ViewHolderParent, so the cast below matches.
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
  public int getChildrenCount(int groupPosition) {
    // A null children list gives zero rows, so getChildView is not called for that group.
    return details.get(groupPosition).children == null ? 0 : details.get(groupPosition).children.size();
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return null;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return 0;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    ViewHolderChildren holder;
    if (convertView == null) {
      convertView = View.inflate(parent.getContext(), R.layout.item_detail_children, null);
      holder = new ViewHolderChildren(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolderChildren) convertView.getTag();
    }
    holder.mChildName.setText(details.get(groupPosition).children.get(childPosition).goodName);
    // A unit of "0" appends the unit_gj string to the formatted price, and any other unit, e.g.
    // "1", appends unit_jian.
    holder.mPrice.setText(String.format(activity.getString(R.string.detail_price), details.get(groupPosition).children.get(childPosition).price)
        + (details.get(groupPosition).children.get(childPosition).unit.equals("0") ? activity.getString(R.string.unit_gj) : activity.getString(R.string.unit_jian)));
    // The same unit test picks the format: "0" uses detail_weight and anything else uses
    // detail_number, each filled with the weight value.
    holder.mWeight.setText(String.format(details.get(groupPosition).children.get(childPosition).unit.equals("0") ? activity.getString(R.string.detail_weight) : activity.getString(R.string.detail_number), details.get(groupPosition).children.get(childPosition).weight));
    holder.mMoney.setText(String.format(activity.getString(R.string.detail_money), details.get(groupPosition).children.get(childPosition).itemTotalPrice));
    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return false;
  }

  /**
   * ButterKnife.bind fills mParentName through the matching ViewBinding class.
   */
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

    public ViewHolderChildren(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
