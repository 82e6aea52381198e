/*
 * Shows the operating account's records one page of 15 at a time, filtered by an income/expense
 * type and a yyyy-MM month. Every query goes through getData to the presenter, and the presenter
 * answers in showRecordList. The pageNo field is the shared state that decides whether an answer
 * replaces the list (page 1) or is appended to it. Changing the type in the bottom popup, picking
 * a month, or swiping to refresh all reset pageNo to 1 before requesting, while the scroll
 * listener raises it to load later pages. The income and expense totals are rewritten from each
 * response.
 */
package cn.com.dalbeno.ruiniu.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.account.adapter.OperateRecordAdapter;
import cn.com.dalbeno.ruiniu.account.contract.OperateAccountContract;
import cn.com.dalbeno.ruiniu.account.contract.OperateAccountPresenter;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.account.OperateOrder;
import cn.com.dalbeno.ruiniu.net.response.account.OperateRecordList;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * mPresenter and mPreferencesManager are inherited from the base class, and the collector id read
 * from preferences scopes every record query made here.
 */
public class OperateAccountRecordActivity extends BaseActivity<OperateAccountPresenter, NetModel>
        implements OperateAccountContract.View {

    @BindView(R.id.tv_select_type)
    TextView tvSelectType;

    @BindView(R.id.ll_operate_parent)
    LinearLayout ll_operate_parent;

    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    @BindView(R.id.pl_record_list)
    ListView plRecordList;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tv_account_income)
    TextView tvAccountIncome;

    @BindView(R.id.tv_account_payout)
    TextView tvAccountPayout;

    /**
     * Created on the first type selection and reused on later ones; its dismiss listener undoes
     * the window dimming.
     */
    private PopupWindow mPopWindow;
    private OperateRecordAdapter operateRecordAdapter;

    /**
     * Sent as the type argument of every query and kept across refreshes and paging, so a swipe
     * refresh repeats the current filter.
     */
    private String type = "0";//	0 全部  1 收入  2 支出
    /**
     * Stays null only until initData sets it to the current month, which happens before the first
     * request is sent.
     */
    private String month = null;
    /**
     * Page of the most recent request, starting at 1; showRecordList reads it to tell a first page
     * from a later one, so it must be updated before getData is called.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which uses the bound list and refresh layout.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initNavigationBack(R.string.operating_account_record);
        operateRecordAdapter = new OperateRecordAdapter(this);

        plRecordList.setOnScrollListener(onScrollListener);
        plRecordList.setAdapter(operateRecordAdapter);

        // The month filter starts at the current month, so the first load shows only this month's
        // records.
        month = getTime(Calendar.getInstance().getTime());
        getData(pageNo);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes showRecordList clear the adapter instead of appending
                // to it.
                pageNo = 1;
                getData(pageNo);
            }
        });
    }

    /**
     * Requests one page with a fixed page size of 15; the scroll listener's full-page check uses
     * the same 15, so the two must change together. The page argument goes out as a string, while
     * the pageNo field decides how the result is merged.
     */
    public void getData(int pageno) {
        mPresenter.getOperateRecord(mPreferencesManager.getCollectorId(), type, month, pageno + "", "15");
    }

    @OnClick({R.id.tv_select_type, R.id.tv_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_type:
                selectOperateType();
                break;
            case R.id.tv_select_time:
                // Opens a year-and-month picker whose choice updates both this label and the month
                // filter.
                initLunarPicker(tvSelectTime, this);
                break;
        }
    }

    private void selectOperateType() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_operate_type, null);
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(popView);
        }
        mPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // Focusable so the popup takes key focus and the back key can dismiss it.
        mPopWindow.setFocusable(true);

        // Anchored to the bottom of the parent layout and stretched to full width by the
        // MATCH_PARENT width set above.
        mPopWindow.showAtLocation(ll_operate_parent, Gravity.BOTTOM, 0, 0);

        TextView cancelView = popView.findViewById(R.id.pop_operate_cancle);

        RadioGroup rgType = popView.findViewById(R.id.rg_operate_type);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_operate_all:
                        tvSelectType.setText("全部");
                        type = "0";
                        break;
                    case R.id.rb_operate_in:
                        tvSelectType.setText("收入");
                        type = "1";
                        break;
                    case R.id.rb_operate_out:
                        tvSelectType.setText("支出");
                        type = "2";
                        break;
                }
                // A new type restarts at page 1 so the adapter is cleared for the filtered
                // results.
                pageNo = 1;
                getData(pageNo);
                // Dismissing also runs the dismiss listener, which restores full opacity.
                mPopWindow.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // dim the background while the popup is shown
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);

        // Opacity is restored on every way of closing: a choice, the cancel text, or the back key.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    /**
     * Builds a dialog-style picker with only the year and month wheels, limited to the span from
     * the start of 1900 to the present. Confirming writes the label, stores the month filter and
     * reloads from page 1. The tvDate argument is the label that receives the selection.
     */
    public void initLunarPicker(TextView tvDate, Context context) {

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(getTime(date));
                month = getTime(date);

                pageNo = 1;
                getData(pageNo);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(16)
                .setTextColorCenter(context.getColor(R.color.toolbar))
                .setTitleSize(20)
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // The dialog exists only in dialog mode. Its container is stretched to full width at the
        // bottom, and its window slides in with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }


    // formats the date as yyyy-MM
    private String getTime(final Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // SimpleDateFormat uses the default time zone, which decides which month an instant falls
        // in; for example, any day in March formats as the year followed by "-03", which is the
        // month value sent to the presenter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_operating_account_record;
    }

    @Override
    public void OperateRecharge(String balance) {

    }

    @Override
    public void addOrder(OperateOrder operateOrder) {

    }

    @Override
    public void showRecordList(OperateRecordList OperateRecordList) {
        // Stops the spinner whether or not this response came from a swipe refresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Page 1 replaces the list; later pages are appended because the scroll listener raised
        // pageNo before requesting them.
        if (pageNo == 1) {
            operateRecordAdapter.clearData();
        }

        operateRecordAdapter.addAllDataAndNorify(OperateRecordList.list);
        // The totals come from each response, so loading a later page overwrites them with the
        // values that page reports.
        tvAccountIncome.setText(getString(R.string.account_income, OperateRecordList.income));
        tvAccountPayout.setText(getString(R.string.account_payout, OperateRecordList.expense));
    }

    /**
     * Registered on the list in initData; it both controls when swipe-to-refresh is allowed and
     * triggers paging.
     */
    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only used when firstVisibleItem is 0, where the child index and the list position
            // are the same.
            View firstView = view.getChildAt(firstVisibleItem);
            // Refresh is allowed only when the list is at its very top or empty, so a downward
            // swipe in the middle of the list scrolls it instead of refreshing.
            if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }

            // The next page loads once the last row shows and every page so far came back full.
            // pageNo is incremented before the request, so the response is appended rather than
            // replacing the list.
            if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount == pageNo * 15) {
                // For example, with pageNo 2 and 30 rows loaded, reaching the end asks for page 3;
                // if page 2 had returned only 12 rows, the total of 27 would not equal 30 and
                // paging would stop.
                pageNo++;
                getData(pageNo);
            }
        }
    };
}
