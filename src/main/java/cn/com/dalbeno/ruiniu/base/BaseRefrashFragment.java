/*
 * Adds pull-to-refresh to BaseFragment. After the activity is created, it starts the presenter,
 * registers itself as the refresh listener and calls onRefresh once for the first load. When a
 * subclass attaches onScrollListener to its list, the swipe gesture is enabled only while the list
 * is at its very top.
 */
package cn.com.dalbeno.ruiniu.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.ruiniu.R;

/**
 * Pull-to-refresh fragment that starts the presenter and triggers a first refresh once the
 * activity is created. Subclasses name their presenter and model types, from which BaseFragment
 * creates mPresenter.
 */
public abstract class BaseRefrashFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment<P, M> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the first onRefresh, so the presenter is started when loading begins.
        mPresenter.onStart();
        swipeLayout.setOnRefreshListener(this);
        onRefresh();
    }

    public OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //判断滚动到顶部:
            View childView = view.getChildAt(firstVisibleItem);
            // At top means the first visible item is position 0 and its view, if any, starts at y
            // 0; for example, after scrolling 5px down that view's top is -5, so refresh is
            // disabled.
            if(firstVisibleItem == 0 && (childView == null || childView.getTop()==0)){
                //滚动到了顶部
                swipeLayout.setEnabled(true);
            }else{
                swipeLayout.setEnabled(false);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }
    };

}
