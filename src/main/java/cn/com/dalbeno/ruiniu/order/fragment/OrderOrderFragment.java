/*
 * Shows a refreshable list of orders requested with state STATE_NO_GET_ORDER and lets the user
 * take one from a row. The adapter's OrderListener gives a row position, and the fragment sends
 * that row's orderId to takeOrder with STATE_GET_ORDER. When the presenter reports success through
 * showOrderSuccessTip, the list reloads, a sound plays and a dialog appears. upView replaces the
 * rows with mPresenter.mOrderList, and the swipe spinner stops on upView, stopRefrash or after one
 * second.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.base.BaseFragment;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.GetOrderDlg;
import cn.com.dalbeno.ruiniu.order.contract.OrderContract;
import cn.com.dalbeno.ruiniu.order.contract.OrderPresenter;
import cn.com.dalbeno.ruiniu.order.fragment.adapter.OrderOrderAdapter;

public class OrderOrderFragment extends BaseFragment<OrderPresenter, NetModel> implements SwipeRefreshLayout.OnRefreshListener, OrderContract.View {
    @BindView(R.id.pl_order_list)
    ListView mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Holds at most one player; showTip releases the old one before creating the next.
     */
    private MediaPlayer mediaPlayer;
    OrderOrderAdapter mOrderAdapter;
    /**
     * Created on first use and reused for every later tip.
     */
    private GetOrderDlg mGetOrderDlg;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_order_order;
    }

    @Override
    public void showPayBotom(OrderEntity orderEntity, String balance) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.onStart();
        init();
    }

    private void init() {
        mOrderAdapter = new OrderOrderAdapter(getActivityContext());
        mListView.setAdapter(mOrderAdapter);
        mListView.setOnScrollListener(onScrollListener);
        swipeLayout.setOnRefreshListener(this);
        onRefresh();
        // The listener is attached after the first refresh is requested; rows only become tappable
        // once upView fills the adapter.
        mOrderAdapter.setmOrderlis(new OrderOrderAdapter.OrderListener() {
            @Override
            public void getOrder(int position) {
                // position indexes the list as it is now.
                mPresenter.takeOrder(mOrderAdapter.getItem(position).orderId, RuiNiuContent.STATE_GET_ORDER);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the tab becomes visible after setup, unlike the history fragment, with
        // no text state to restore.
        if (getUserVisibleHint() && isInit) {
            onRefresh();
        }
    }

    private void showTip() {
        // The previous tip's player is released before it is replaced.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns a player that is already prepared, or null on failure, which
        // play checks for.
        mediaPlayer = MediaPlayer.create(getActivityContext(), R.raw.tip);
        play();
        if (mGetOrderDlg == null) {
            mGetOrderDlg = new GetOrderDlg(getActivityContext());
        }
        mGetOrderDlg.show();
    }

    /**
     * 播放提示音
     */
    public void play() {
        try {
            if (mediaPlayer != null) {
                // A prepared player must be stopped before prepareAsync is allowed; the listener
                // then starts playback once preparation ends.
                mediaPlayer.stop();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                        }
                    }
                });
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public void onRefresh() {
        if (isInit) {
            // Empty start and end strings send the request with no date range.
            mPresenter.getOrderList(RuiNiuContent.STATE_NO_GET_ORDER, RuiNiuContent.city, RuiNiuContent.lng, RuiNiuContent.lat, "", "");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            }, 1000);
        }
    }

    @Override
    public void upView() {
        swipeLayout.setRefreshing(false);
        mOrderAdapter.clearData();
        mOrderAdapter.addAllDataAndNorify(mPresenter.mOrderList);
    }

    @Override
    public void showOrderSuccessTip() {
        // Reloads first so the taken order leaves the list while the sound and dialog are shown.
        onRefresh();
        showTip();
    }

    @Override
    public void stopRefrash() {
        swipeLayout.setRefreshing(false);
    }

    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }

        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            View childView = absListView.getChildAt(firstVisibleItem);
            // Swipe-to-refresh is enabled only at the very top of the list; an empty list gives a
            // null child and leaves it enabled.
            if (firstVisibleItem == 0 && (childView == null || childView.getTop() == 0))
                swipeLayout.setEnabled(true);
            else
                swipeLayout.setEnabled(false);
        }
    };
}
