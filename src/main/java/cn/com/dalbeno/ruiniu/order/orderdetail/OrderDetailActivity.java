/*
 * Shows the details of either an order or an entry, picking the mode from which id extra the
 * launching intent carries. onCreate reads the extras and sets the title. initView then sets the
 * mode's visible widgets and asks the presenter to load data. upView later reads the presenter's
 * loaded mOrderListDetails or mGoodsDetails fields into the text views and the expandable goods
 * list. Every finish call, including the presenter's finishView, opens HomeActivity and sets a
 * static refresh flag chosen by the mode.
 */
package cn.com.dalbeno.ruiniu.order.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.dalbeno.commonlib.util.ImageUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.goodsdetails.GoodsDetailsEntity;
import cn.com.dalbeno.ruiniu.order.orderdetail.contract.OrderDetailContract;
import cn.com.dalbeno.ruiniu.order.orderdetail.contract.OrderDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, NetModel> implements OrderDetailContract.View {
  /**
   * Extra keys: getOrderIntent sets ORDERID alone, while getEntryIntent sets ENTRYID together with
   * ENTRYSTATE.
   */
  public static final String ORDERID = "orderid";
  public static final String ENTRYID = "entryid";
  public static final String ENTRYSTATE = "entrystate";
  public static final String REFRASH = "isrefrash";
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R.id.tv_recycle_money)
  TextView tvRecycleMoney;
  @BindView(R.id.tv_order_number)
  TextView tvOrderNumber;
  @BindView(R.id.tv_order_start_time)
  TextView tvOrderStartTime;
  @BindView(R.id.tv_order_get_time)
  TextView tvOrderGetTime;
  @BindView(R.id.tv_order_end_time)
  TextView tvOrderEndTime;
  @BindView(R.id.tv_order_pay)
  TextView tvOrderPay;
  @BindView(R.id.exlv_goods_details)
  ExpandableListView mExLv;
  @BindView(R.id.bt_cancel)
  Button mBtCancel;
  @BindView(R.id.iv_detail_pic)
  ImageView mPic;
  @BindView(R.id.tv_wait_in)
  TextView mWaitIn;
  @BindView(R.id.ll_pic_cont)
  LinearLayout mPicCont;
  private OrderDetailAdapter mAdapter;

  /**
   * Mode flags: a non-null mOrderId means order mode and a non-null mEntryId means entry mode.
   * initView, upView and finish all branch on them. mEntryState is compared only against the
   * RuiNiuContent entry constants.
   */
  private String mOrderId, mEntryId, mEntryState;

  public static Intent getOrderIntent(Context context, String orderId) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra(ORDERID, orderId);
    return intent;
  }

  /**
   * The state string decides the button label, the status text and what a click sends. A state
   * matching none of the constants hides the button and shows the wait_in text.
   */
  public static Intent getEntryIntent(Context context, String entryId, String entryState) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra(ENTRYID, entryId);
    intent.putExtra(ENTRYSTATE, entryState);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each extra is checked on its own, so an intent carrying both ids sets both fields, and the
    // entry title is applied after the order title.
    if (getIntent().getStringExtra(ORDERID) != null) {
      mOrderId = getIntent().getStringExtra(ORDERID);
      initNavigationBack(R.string.nav_order_details);
    }
    if (getIntent().getStringExtra(ENTRYID) != null) {
      mEntryId = getIntent().getStringExtra(ENTRYID);
      mEntryState = getIntent().getStringExtra(ENTRYSTATE);
      initNavigationBack(R.string.nav_entry_order_details);
    }
    // Must run after the ids are read, because initView picks the mode from them.
    initView();
  }


  @Override
  protected int getContentViewResId() {
    return R.layout.activity_order_detail;
  }

  private void initView() {
    // Called before either detail request below is issued.
    mPresenter.onStart();
    // The else-if makes order mode win in initView when both ids are set.
    if (mOrderId != null) {
      // Order mode hides the status text and the action button, and shows the picture container
      // that upView fills from the order image.
      mWaitIn.setVisibility(View.GONE);
      mBtCancel.setVisibility(View.GONE);
      mPicCont.setVisibility(View.VISIBLE);
      mPresenter.getOrderDetails(mOrderId);
    } else if (mEntryId != null) {
      mWaitIn.setVisibility(View.VISIBLE);
      mBtCancel.setVisibility(View.VISIBLE);
      mPicCont.setVisibility(View.GONE);
      mPresenter.getGoodsDetails(mEntryId);
      // Button label: ENTRYWAITIN gives "cancel" and ENTRYWAITSURE gives "sure". Any other state
      // hides the button again, although it was made visible just above.
      if (mEntryState.equals(RuiNiuContent.ENTRYWAITIN)) {
        mBtCancel.setVisibility(View.VISIBLE);
        mBtCancel.setText(getString(R.string.cancel));
      } else if (mEntryState.equals(RuiNiuContent.ENTRYWAITSURE)) {
        mBtCancel.setVisibility(View.VISIBLE);
        mBtCancel.setText(getString(R.string.sure));
      } else {
        mBtCancel.setVisibility(View.GONE);
      }
      // Status text: ENTRYWAITSURE gives wait_sure, ENTRYFINISH gives order_state_finish and
      // ENTRYWAITCACEL gives order_state_cancel. Everything else, ENTRYWAITIN included, falls to
      // wait_in.
      if (mEntryState.equals(RuiNiuContent.ENTRYWAITSURE)) {
        mWaitIn.setText(getString(R.string.wait_sure));
      } else if (mEntryState.equals(RuiNiuContent.ENTRYFINISH)) {
        mWaitIn.setText(getString(R.string.order_state_finish));
      } else if (mEntryState.equals(RuiNiuContent.ENTRYWAITCACEL)) {
        mWaitIn.setText(getString(R.string.order_state_cancel));
      } else {
        mWaitIn.setText(getString(R.string.wait_in));
      }
      // mEntryState is read when the click happens; this class never changes it after onCreate.
      mBtCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The click sends ENTRYWAITCACEL for a waiting-in entry and ENTRYFINISH for a
          // waiting-sure one. Other states send nothing.
          if (mEntryState.equals(RuiNiuContent.ENTRYWAITIN)) {
            mPresenter.comfirmEntry(mEntryId, RuiNiuContent.ENTRYWAITCACEL);
          } else if (mEntryState.equals(RuiNiuContent.ENTRYWAITSURE)) {
            mPresenter.comfirmEntry(mEntryId, RuiNiuContent.ENTRYFINISH);
          }
        }
      });
    }
  }

  /**
   * Fills the screen from whichever presenter result matches the mode, so that result must already
   * be loaded. Each row is only ever made visible here, and only when its value is non-empty; it
   * is never hidden.
   */
  @Override
  public void upView() {
    // Starts as an empty list, so the adapter and the expand loop get a non-null list even when no
    // detail list came back.
    List<GoodsDetailsEntity> details = new ArrayList<>();
    if (mOrderId != null) {

      if (mPresenter.mOrderListDetails.details != null)
        details = mPresenter.mOrderListDetails.details;
      // In order mode the total price feeds two views: tvTotalPrice through money_fomart and
      // tvOrderPay through order_pay.
      if (!TextUtils.isEmpty(mPresenter.mOrderListDetails.totalPrice)) {
        tvTotalPrice.setVisibility(View.VISIBLE);
        tvOrderPay.setVisibility(View.VISIBLE);
        tvTotalPrice.setText(String.format(getString(R.string.money_fomart), mPresenter.mOrderListDetails.totalPrice));
        tvOrderPay.setText(String.format(getString(R.string.order_pay), mPresenter.mOrderListDetails.totalPrice));
      }
      if (!TextUtils.isEmpty(mPresenter.mOrderListDetails.orderNumber)) {
        tvOrderNumber.setVisibility(View.VISIBLE);
        tvOrderNumber.setText(String.format(getString(R.string.order_number), mPresenter.mOrderListDetails.orderNumber));
      }
      if (!TextUtils.isEmpty(mPresenter.mOrderListDetails.createTime)) {
        tvOrderStartTime.setVisibility(View.VISIBLE);
        tvOrderStartTime.setText(String.format(getString(R.string.order_creat_time), mPresenter.mOrderListDetails.createTime));
      }
      if (!TextUtils.isEmpty(mPresenter.mOrderListDetails.orderTime)) {
        tvOrderGetTime.setVisibility(View.VISIBLE);
        tvOrderGetTime.setText(String.format(getString(R.string.order_get_time), mPresenter.mOrderListDetails.orderTime));
      }
      if (!TextUtils.isEmpty(mPresenter.mOrderListDetails.finshTime)) {
        tvOrderEndTime.setVisibility(View.VISIBLE);
        tvOrderEndTime.setText(String.format(getString(R.string.order_finish_time), mPresenter.mOrderListDetails.finshTime));
      }
      if (!TextUtils.isEmpty(mPresenter.mOrderListDetails.image)) {
        ImageUtil.loadImage(getActivityContext(), mPresenter.mOrderListDetails.image, mPic);
      }
    }
    // This is a separate if rather than an else, so with both ids set both blocks run and the
    // entry data overwrites the shared views and the details list.
    if (mEntryId != null) {

      if (mPresenter.mGoodsDetails.details != null)
        details = mPresenter.mGoodsDetails.details;

      // Entry mode adds the recovery cost and reuses tvOrderNumber and tvOrderStartTime for the
      // entry number and entry time.
      if (!TextUtils.isEmpty(mPresenter.mGoodsDetails.costRecover)) {
        tvRecycleMoney.setVisibility(View.VISIBLE);
        tvRecycleMoney.setText(String.format(getString(R.string.recycle_money), mPresenter.mGoodsDetails.costRecover));
      }
      if (!TextUtils.isEmpty(mPresenter.mGoodsDetails.totalPrice)) {
        tvTotalPrice.setVisibility(View.VISIBLE);
        tvTotalPrice.setText(String.format(getString(R.string.money_fomart), mPresenter.mGoodsDetails.totalPrice));
      }
      if (!TextUtils.isEmpty(mPresenter.mGoodsDetails.entryNum)) {
        tvOrderNumber.setVisibility(View.VISIBLE);
        tvOrderNumber.setText(String.format(getString(R.string.order_number), mPresenter.mGoodsDetails.entryNum));
      }
      if (!TextUtils.isEmpty(mPresenter.mGoodsDetails.entryTime)) {
        tvOrderStartTime.setVisibility(View.VISIBLE);
        tvOrderStartTime.setText(String.format(getString(R.string.order_creat_time), mPresenter.mGoodsDetails.entryTime));
      }
    }

    // Each call builds a new adapter that replaces the one from any earlier call.
    mAdapter = new OrderDetailAdapter(this, details);
    mExLv.setAdapter(mAdapter);
    // Expands every group so all child rows show, e.g. three groups lead to expandGroup(0),
    // expandGroup(1) and expandGroup(2).
    for (int i = 0; i < details.size(); i++) {
      mExLv.expandGroup(i);
    }
    // Consume group clicks so the groups stay expanded
    mExLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
      }
    });
  }

  @Override
  public void finishView() {
    finish();
  }

  @Override
  public void finish() {
    Intent intent = new Intent(this, HomeActivity.class);
    if (mEntryId != null) {
      RuiNiuContent.WASHREFRASH = true;
    } else {
      RuiNiuContent.ORDERREFRASH = true;
    }
    startActivity(intent);
    super.finish();
  }
}
