/*
 * Shows the collector's taken orders in a pull-to-refresh list backed by OrderPresenter. Refreshes
 * come from init, from becoming visible, from the ORDERREFRASH flag on resume and from a
 * successful take; each asks for STATE_GET_ORDER orders at the shared RuiNiuContent location, and
 * upView copies mPresenter.mOrderList into the adapter. Row buttons either change an order's
 * state, start the balance-then-pay flow for orders awaiting payment, or open a call dialog.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.account.OperatingAccountActivity;
import cn.com.dalbeno.ruiniu.base.BaseFragment;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.PaySureDlg;
import cn.com.dalbeno.ruiniu.order.PhoneCallDlg;
import cn.com.dalbeno.ruiniu.order.contract.OrderContract;
import cn.com.dalbeno.ruiniu.order.contract.OrderPresenter;
import cn.com.dalbeno.ruiniu.order.fragment.adapter.OrderAlreadyAdapter;

public class OrderAlreadyFragment extends BaseFragment<OrderPresenter, NetModel> implements SwipeRefreshLayout.OnRefreshListener,OrderContract.View {

    @BindView(R.id.pl_order_already)
    ListView mListView;

    OrderAlreadyAdapter mOrderAdapter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_order_already;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onStart must come before init, because init's first refresh sends a request that needs
        // the collector id.
        mPresenter.onStart();
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes each time the page becomes visible, but only once isInit is set, so a hint
        // arriving before the views exist does nothing.
        if (getUserVisibleHint()){
            if (isInit&&getUserVisibleHint()){
                onRefresh();
            }
        }
    }

    private void init() {
        mOrderAdapter = new OrderAlreadyAdapter(getActivityContext());
        mListView.setAdapter(mOrderAdapter);
        mListView.setOnScrollListener(onScrollListener);
        swipeLayout.setOnRefreshListener(this);
        llSelectTime.setVisibility(View.GONE);
        onRefresh();
        mOrderAdapter.setOrderListener(new OrderAlreadyAdapter.OrderListener() {
            @Override
            public void appointment(int position) {
                mPresenter.takeOrder(mOrderAdapter.getItem(position).orderId, RuiNiuContent.STATE_APPINTMENT);
            }

            @Override
            public void tallCustom(int position) {
                // Orders in STATE_WAIT_PAY go to the pay flow, where the balance is fetched first
                // and showPayBotom opens the dialog; any other state opens a call dialog for the
                // order's phone.
                if(mOrderAdapter.getItem(position).state.equals(RuiNiuContent.STATE_WAIT_PAY)){
                    mPresenter.getOperateBalance(mOrderAdapter.getItem(position));
                }else{
                    mPhoneCallDlg = null;
                    mPhoneCallDlg = new PhoneCallDlg(getActivityContext(),mOrderAdapter.getItem(position).phone);
                    mPhoneCallDlg.show();
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        if (isInit) {
            mPresenter.getOrderList(RuiNiuContent.STATE_GET_ORDER,RuiNiuContent.city,RuiNiuContent.lng,RuiNiuContent.lat,"","");

            // The spinner is stopped after one second whether or not the reply has arrived; upView
            // also stops it when a reply comes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            }, 1000);
        }

    }

    @Override
    public void upView() {
        swipeLayout.setRefreshing(false);
        // Clearing first makes the adapter mirror the presenter's list exactly, including when it
        // is empty.
        mOrderAdapter.clearData();
        mOrderAdapter.addAllDataAndNorify(mPresenter.mOrderList);
    }

    @Override
    public void showOrderSuccessTip() {//抢单成功
        onRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is shared through RuiNiuContent; it is reset after the refresh so each setting
        // triggers one reload.
        if(RuiNiuContent.ORDERREFRASH){
            onRefresh();
            RuiNiuContent.ORDERREFRASH = false;
        }
    }

    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Swipe-to-refresh is enabled only when the first visible row is index 0 and its top
            // sits at the list's edge (or no child exists), so pulling down mid-list scrolls
            // instead of refreshing.
            View firstChild = view.getChildAt(firstVisibleItem);
            if (firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() == 0)) {
                swipeLayout.setEnabled(true);
            } else {
                swipeLayout.setEnabled(false);
            }
        }
    };

    @Override
    public void stopRefrash() {
        swipeLayout.setRefreshing(false);
    }
    public PaySureDlg mPaySureDlg;
    public PhoneCallDlg mPhoneCallDlg;

    @Override
    public void showPayBotom(OrderEntity orderEntity, String balance) {
        mPaySureDlg = null;
        mPaySureDlg = new PaySureDlg(getActivityContext(), orderEntity.totalPrice,balance, new PaySureDlg.PayClickLister() {
            @Override
            public void pay() {
                // Prices are parsed as doubles: with totalPrice 30.5 and balance 20, 30.5 > 20 so
                // the account screen opens instead of paying; equal values pay.
                if(Double.valueOf(orderEntity.totalPrice) <=Double.valueOf(balance) ){
                    mPresenter.orderPay(orderEntity.orderId,"1",orderEntity.userId,orderEntity.totalPrice);

                }else{
                    startActivity(new Intent(getActivityContext(), OperatingAccountActivity.class));
                }
            }

            @Override
            public void dismissClick() {

            }
        });
        mPaySureDlg.show();

    }
}
