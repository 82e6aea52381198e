/*
 * Pull-to-refresh list tab that shows entries in the ENTRYWAITSURE state. It reuses
 * WareWaitInAdapter and its row callback, which sends a state change through the presenter. init
 * wires the adapter, the listeners and the callback, then calls onRefresh. Each refresh requests
 * the list and posts a one-second timer that stops the spinner. The presenter replies through
 * upView, which replaces the rows, or through refrash, which reloads. Reloads also run when the
 * tab becomes visible after setup, and on resume while WASHREFRASH is set.
 */
package cn.com.dalbeno.ruiniu.warehouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.base.BaseFragment;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.downentry.DownEntryEntity;
import cn.com.dalbeno.ruiniu.warehouse.adapter.WareWaitInAdapter;
import cn.com.dalbeno.ruiniu.warehouse.contract.WareContract;
import cn.com.dalbeno.ruiniu.warehouse.contract.WarePresenter;

public class WareWaitSureFragment extends BaseFragment<WarePresenter, NetModel> implements
        SwipeRefreshLayout.OnRefreshListener, WareContract.View {


    @BindView(R.id.pl_order_already)
    ListView mListView;

    /**
     * Typed as WareWaitInAdapter, since this tab shares that adapter and its
     * DealEntryStateListner; created in init before the first request.
     */
    WareWaitInAdapter mWareAdapter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_entry;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before init, whose onRefresh sends the first request through the presenter.
        mPresenter.onStart();
        init();
    }
    private void init() {
        mWareAdapter = new WareWaitInAdapter(getActivityContext());
        mListView.setAdapter(mWareAdapter);
        swipeLayout.setOnRefreshListener(this);
        mListView.setOnScrollListener(onScrollListener);
        mWareAdapter.setmListner(new WareWaitInAdapter.DealEntryStateListner() {
            @Override
            public void entrystate(int position) {
                DownEntryEntity entry = mWareAdapter.getItem(position);
                // Same rule as the wait-in tab: an ENTRYWAITIN state sends ENTRYWAITCACEL, and
                // anything else, including the ENTRYWAITSURE rows listed here, sends ENTRYFINISH.
                // A null state throws here.
                if(entry.state.equals(RuiNiuContent.ENTRYWAITIN)) {
                    mPresenter.comfirmEntry(entry.entryId, RuiNiuContent.ENTRYWAITCACEL);
                }else{
                    mPresenter.comfirmEntry(entry.entryId, RuiNiuContent.ENTRYFINISH);
                }


            }
        });
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // WASHREFRASH is the same shared static WareWaitInFragment reads, and clearing it after
        // one reload means only the first of the two to resume with it set reloads.
        if (RuiNiuContent.WASHREFRASH){
            onRefresh();
            RuiNiuContent.WASHREFRASH=false;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getEntryFrontList(RuiNiuContent.ENTRYWAITSURE);
        // Stops the spinner after 1000 ms even if upView has not run yet; upView stops it as well.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Refreshes each time the tab becomes visible, but only once isInit is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            if (isInit) {
                onRefresh();
            }
        }
    }

    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        // firstVisibleItem is 0 in the enabled branch, so getChildAt reads the top row, and an
        // empty list gives null and still enables. A top row scrolled 10 px up has getTop -10,
        // which disables the swipe.
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 列表滚动到顶部时才允许下拉刷新
            final View childView = view.getChildAt(firstVisibleItem);
            if (firstVisibleItem == 0 && (childView == null || childView.getTop() == 0)) {
                swipeLayout.setEnabled(true);
            } else {
                swipeLayout.setEnabled(false);
            }
        }
    };


    /**
     * The presenter's reload hook from WareContract.View; here it repeats the full refresh, timer
     * included.
     */
    @Override
    public void refrash() {
        onRefresh();
    }

    /**
     * Clears before adding, so each response replaces the rows rather than appending to them.
     */
    @Override
    public void upView() {
        swipeLayout.setRefreshing(false);
        mWareAdapter.clearData();
        mWareAdapter.addAllDataAndNorify(mPresenter.mEntryFrontList);
    }
}
