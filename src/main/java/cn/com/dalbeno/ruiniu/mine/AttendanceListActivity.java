/*
 * Shows the user's attendance records in a list. It reloads them through the presenter on every
 * resume and on pull-to-refresh, both keyed by the collector id from preferences. The presenter
 * answers through updateData, which replaces the adapter contents and stops the refresh spinner. A
 * scroll listener allows pull-to-refresh only when the list is at its very top. The apply button
 * opens AttendanceApplyActivity, and a new entry appears on return because onResume fetches again.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.mine.adapter.AttendanceAdapter;
import cn.com.dalbeno.ruiniu.mine.contract.AttendanceContract;
import cn.com.dalbeno.ruiniu.mine.contract.AttendancePresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.AttendanceEntity;

import java.util.ArrayList;

/**
 * 考勤管理
 */

public class AttendanceListActivity extends BaseActivity<AttendancePresenter, NetModel> implements AttendanceContract.View {

    @BindView(R.id.pl_attendance_list)
    ListView plAttendanceList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    private AttendanceAdapter attendanceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_attendance_management;
    }


    private void initData() {
        initNavigationBack(R.string.attendance_management);
        // The adapter starts empty; rows arrive only through updateData.
        attendanceAdapter = new AttendanceAdapter(getActivityContext());

        plAttendanceList.setAdapter(attendanceAdapter);

        plAttendanceList.setOnScrollListener(onScrollListener);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getAttendanceList(mPreferencesManager.getCollectorId());
            }
        });
    }

    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {

            // Pull-to-refresh stays enabled only when the first visible position is 0 and that
            // child, if present, sits flush with the top. Any scrolled offset disables it, so a
            // downward swipe scrolls the list instead.
            View childView = view.getChildAt(firstVisibleItem);
            if (firstVisibleItem != 0 || (childView != null && childView.getTop() != 0)) {
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setEnabled(true);
            }

        }
    };

    @OnClick(R.id.tv_attendace_apply)
    public void onViewClicked() {
        startActivity(new Intent(getActivityContext(),AttendanceApplyActivity.class));
    }

    @Override
    public void updateData(ArrayList<AttendanceEntity> list) {
        // Clearing first makes each response replace the rows rather than add to them.
        attendanceAdapter.clearData();
        attendanceAdapter.addAllDataAndNorify(list);

        // Runs for both swipe and onResume loads; only a swipe turns the spinner on, so the check
        // skips the call otherwise.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getAttendanceList(mPreferencesManager.getCollectorId());
    }
}
