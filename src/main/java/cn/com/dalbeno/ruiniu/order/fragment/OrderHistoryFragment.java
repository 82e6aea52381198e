/*
 * Shows a refreshable list of orders requested from the presenter with state STATE_CANCEL,
 * optionally limited to a start and end date the user picks. Each date dialog writes its calendar,
 * fills its text view with a "yyyy-MM-dd" string, copies that string into bigTime or endTime, and
 * calls onRefresh, which passes both strings to getOrderList. The presenter answers through
 * upView, which replaces the adapter's rows with mPresenter.mOrderList, or through stopRefrash.
 * The two calendars bound each other: the start dialog's maximum comes from endCalendar and the
 * end dialog's minimum from startCalendar, so a dialog is rebuilt whenever the other side changes.
 */
package cn.com.dalbeno.ruiniu.order.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.base.BaseFragment;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.contract.OrderContract;
import cn.com.dalbeno.ruiniu.order.contract.OrderPresenter;
import cn.com.dalbeno.ruiniu.order.fragment.adapter.OrderHistoryAdapter;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

public class OrderHistoryFragment extends BaseFragment<OrderPresenter, NetModel> implements
        SwipeRefreshLayout.OnRefreshListener, OrderContract.View {
    @BindView(R.id.pl_order_already)
    ListView mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_order_start_time)
    TextView tvOrderStartTime;
    @BindView(R.id.tv_order_end_time)
    TextView tvOrderEndTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.igb_clear_start)
    ImageButton igbClearStart;
    @BindView(R.id.igb_clear_end)
    ImageButton igbClearEnd;
    /**
     * Created in init and refilled in full by upView; it is never appended to.
     */
    OrderHistoryAdapter mOrderAdapter;
    /**
     * Start-date filter for getOrderList: the exact text put on the start view, or empty when no
     * start date is set; endTime follows the same rule for the end date.
     */
    private String bigTime="";
    private String endTime="";
    private DatePickerDialog startDatePicker, endDatePicker;
    /**
     * Calendars for the chosen dates, shared by both dialogs. Only year, month and day are ever
     * set, so the time of day stays at the moment the calendar was created, and that time carries
     * into the picker bounds.
     */
    private Calendar startCalendar, endCalendar;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_order_already;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is started before init issues the first list request.
        mPresenter.onStart();
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before views are bound, so isInit guards it. The stored
        // dates (or, with none chosen, the hints) are put back on the text views, then the list
        // reloads.
        if (getUserVisibleHint() && isInit) {
            tvOrderStartTime.setText(TextUtils.isEmpty(bigTime) ? getString(R.string.start_time) : bigTime);
            tvOrderEndTime.setText(TextUtils.isEmpty(endTime) ? getString(R.string.end_time) : endTime);
            onRefresh();
        }
    }

    private void init() {
        mOrderAdapter = new OrderHistoryAdapter(getActivityContext());
        mListView.setAdapter(mOrderAdapter);
        mListView.setOnScrollListener(onScrollListener);
        swipeLayout.setOnRefreshListener(this);
        // Both calendars must exist before initStartTime and initEndTime, which read them for
        // initial dates and bounds.
        startCalendar = Calendar.getInstance(Locale.CHINA);
        endCalendar = Calendar.getInstance(Locale.CHINA);
        onRefresh();
        llSelectTime.setVisibility(View.VISIBLE);
        // The start dialog's listener uses endDatePicker only when a date is set, and by then
        // initEndTime has assigned it.
        initStartTime();
        initEndTime();
    }

    public void onRefresh() {
        if (isInit) {
            // Empty bigTime or endTime means that side of the range is unset.
            mPresenter.getOrderList(RuiNiuContent.STATE_CANCEL, RuiNiuContent.city, RuiNiuContent.lng, RuiNiuContent.lat,
                    bigTime, endTime);
            // The spinner is stopped after one second whether or not the presenter has answered;
            // upView and stopRefrash may stop it sooner.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            }, 1000);
        }
    }

    @Override
    public void showOrderSuccessTip() {

    }

    @Override
    public void upView() {
        swipeLayout.setRefreshing(false);
        // The old rows are dropped first, so a refresh replaces the list rather than extending it.
        mOrderAdapter.clearData();
        mOrderAdapter.addAllDataAndNorify(mPresenter.mOrderList);
    }

    @Override
    public void stopRefrash() {
        swipeLayout.setRefreshing(false);
    }


    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }

        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // When firstVisibleItem is 0, getChildAt(0) is the top row; it is null for an empty
            // list, which keeps pull-to-refresh enabled.
            View childView = absListView.getChildAt(firstVisibleItem);
            // Swipe is enabled only when the list sits at its very top, so a downward drag
            // mid-list scrolls the list instead of starting a refresh.
            if (firstVisibleItem == 0 && (childView == null || childView.getTop() == 0))
                swipeLayout.setEnabled(true);
            else
                swipeLayout.setEnabled(false);
        }
    };

    @Override
    public void showPayBotom(OrderEntity orderEntity, String balance) {
    }

    @OnClick({R.id.tv_order_start_time, R.id.tv_order_end_time, R.id.igb_clear_start, R.id.igb_clear_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_start_time:
                // The dialog is rebuilt on each click so its initial date and maximum follow the
                // current calendars.
                initStartTime();
                if (!startDatePicker.isShowing())
                    startDatePicker.show();
                break;
            case R.id.tv_order_end_time:
                initEndTime();
                if (!endDatePicker.isShowing())
                    endDatePicker.show();
                break;
            case R.id.igb_clear_start:
                // Resetting startCalendar to now and rebuilding the end dialog moves the end
                // dialog's minimum to the current moment.
                startCalendar = Calendar.getInstance(Locale.CHINA);
                initEndTime();
                tvOrderStartTime.setText(R.string.start_time);
                igbClearStart.setVisibility(View.GONE);
                bigTime="";
                onRefresh();
                break;
            case R.id.igb_clear_end:
                // Resetting endCalendar to now and rebuilding the start dialog moves the start
                // dialog's maximum to the current moment.
                endCalendar = Calendar.getInstance(Locale.CHINA);
                initStartTime();
                tvOrderEndTime.setText(R.string.end_time);
                igbClearEnd.setVisibility(View.GONE);
                endTime="";
                onRefresh();
                break;
            default:
                break;
        }
    }

    private void initStartTime() {
        startDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DATE, dayOfMonth);
                DecimalFormat df = new DecimalFormat("00");
                // monthOfYear is zero-based, hence the +1, and "00" pads to two digits:
                // monthOfYear 0 and dayOfMonth 7 give "-01-07".
                tvOrderStartTime.setText(year + "-" + df.format(monthOfYear + 1) + "-" + df.format(dayOfMonth));
                // The filter is read back from the view, so it is the same padded string that was
                // displayed.
                bigTime = tvOrderStartTime.getText().toString();
                onRefresh();
                // Narrows the existing end dialog at once, so a later end pick cannot fall before
                // the new start.
                endDatePicker.getDatePicker().setMinDate(startCalendar.getTime().getTime());
                igbClearStart.setVisibility(View.VISIBLE);
            }
        }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
        // Uses endCalendar's full timestamp, so with no end chosen the start dialog cannot go past
        // the moment endCalendar was created.
        startDatePicker.getDatePicker().setMaxDate(endCalendar.getTime().getTime());
    }

    private void initEndTime() {
        endDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DATE, dayOfMonth);
                DecimalFormat df = new DecimalFormat("00");
                tvOrderEndTime.setText(year + "-" + df.format(monthOfYear + 1) + "-" + df.format(dayOfMonth));
                endTime = tvOrderEndTime.getText().toString();
                onRefresh();
                startDatePicker.getDatePicker().setMaxDate(endCalendar.getTime().getTime());
                igbClearEnd.setVisibility(View.VISIBLE);
            }
        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        // Mirror of the start dialog's bound: no end date may be earlier than startCalendar's
        // timestamp.
        endDatePicker.getDatePicker().setMinDate(startCalendar.getTime().getTime());
    }

}
