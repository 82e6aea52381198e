/*
 * Pull-to-refresh list tab that shows entries in the RuiNiuContent.ENTRYFINISH state. When the
 * activity is created, the presenter is started first. Then init wires the adapter, the scroll
 * listener and the refresh listener, and calls onRefresh, which asks the presenter for the entry
 * list. The presenter answers through upView, which replaces the adapter contents with its
 * mEntryFrontList and stops the spinner.
 */
package cn.com.dalbeno.ruiniu.warehouse;

import android.os.Bundle;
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
import cn.com.dalbeno.ruiniu.warehouse.adapter.WareHistoryAdapter;
import cn.com.dalbeno.ruiniu.warehouse.contract.WareContract;
import cn.com.dalbeno.ruiniu.warehouse.contract.WarePresenter;

public class WareHistoryFragment extends BaseFragment<WarePresenter, NetModel> implements
        SwipeRefreshLayout.OnRefreshListener, WareContract.View {


    @BindView(R.id.pl_order_already)
    ListView mListView;

    /**
     * Created in init; upView dereferences it, so list data must arrive after init has run.
     */
    WareHistoryAdapter mWareAdapter;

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
        mWareAdapter = new WareHistoryAdapter(getActivityContext());
        mListView.setAdapter(mWareAdapter);
        mListView.setOnScrollListener(onScrollListener);
        swipeLayout.setOnRefreshListener(this);
        onRefresh();
    }


    @Override
    public void onRefresh() {
        mPresenter.getEntryFrontList(RuiNiuContent.ENTRYFINISH);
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


    @Override
    public void refrash() {

    }

    /**
     * This tab has no timed spinner stop, so the spinner ends only here.
     */
    @Override
    public void upView() {
        swipeLayout.setRefreshing(false);
        mWareAdapter.clearData();
        mWareAdapter.addAllDataAndNorify(mPresenter.mEntryFrontList);
    }
}
