/*
 * Lets a user fill in an attendance request (a leave or rest type, remarks, and start and end
 * dates) and sends it through the presenter. The type is picked from a drop-down popup that sets
 * both the shown label and the numeric code in attendanceType. The dates come from two
 * DatePickerDialogs that store the chosen day in startCalendar and endCalendar. The end picker is
 * rebuilt on every tap so its earliest selectable day follows the current start, and picking a new
 * start clears the end label. Submitting checks the four text values in order and stops at the
 * first empty one with a toast.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.mine.contract.AttendanceContract;
import cn.com.dalbeno.ruiniu.mine.contract.AttendancePresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.AttendanceEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 考勤申请
 */

public class AttendanceApplyActivity extends BaseActivity<AttendancePresenter, NetModel> implements AttendanceContract.View {


    @BindView(R.id.tv_attendance_type)
    TextView tvAttendanceType;
    @BindView(R.id.ll_attendance_type)
    LinearLayout llAttendanceType;
    @BindView(R.id.et_attendance_remarks)
    EditText etAttendanceRemarks;
    @BindView(R.id.tv_attendance_start_time)
    TextView tvAttendanceStartTime;
    @BindView(R.id.tv_attendance_end_time)
    TextView tvAttendanceEndTime;
    @BindView(R.id.tv_attendace_commit)
    TextView tvAttendaceCommit;


    /**
     * Created on the first tap on the type label and reused afterward, so its content view is the
     * layout inflated on that first call.
     */
    private PopupWindow mPopWindow;
    // 考勤类型，1,请假;2,休息
    private int attendanceType = 0;
    /**
     * Both calendars start at the current moment and change only in the date listeners; the end
     * dialog reads startCalendar for its minimum date.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Each dialog is replaced by a fresh instance every time its label is tapped, so it opens on
     * the last chosen date.
     */
    private DatePickerDialog datePickerDialogStart;
    private DatePickerDialog datePickerDialogEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initNavigationBack(R.string.attendance_apply);
        startCalendar = Calendar.getInstance(Locale.CHINA);
        endCalendar = Calendar.getInstance(Locale.CHINA);
        // Builds both dialogs up front so the dialog fields are non-null; nothing is shown here.
        selectStartTime();
        selectEndTime();

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_attendance_apply;
    }


    @Override
    public void updateData(ArrayList<AttendanceEntity> list) {

    }


    @OnClick({R.id.tv_attendance_type, R.id.tv_attendance_start_time, R.id.tv_attendance_end_time, R.id.tv_attendace_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attendance_type:
                //选择考勤类型
                selecAttendanceType();
                break;
            case R.id.tv_attendance_start_time:
                //选择考勤开始时间
                selectStartTime();
                // The dialog was rebuilt just above, so it opens at startCalendar's current value.
                if (!datePickerDialogStart.isShowing()) {
                    datePickerDialogStart.show();
                }
                break;
            case R.id.tv_attendance_end_time:
                //选择考勤结束时间
                selectEndTime();
                // The end dialog was rebuilt just above, so its minimum date reflects any start
                // chosen since the last tap.
                if (!datePickerDialogEnd.isShowing()) {
                    datePickerDialogEnd.show();
                }
                break;
            case R.id.tv_attendace_commit:
                subcommit();
                break;
        }
    }

    /**
     * Reads the shown texts, not the fields. The checks run type, remarks, start, end, and only
     * the first empty one is reported before returning.
     */
    private void subcommit() {
        String type = tvAttendanceType.getText().toString().trim();
        String startTime = tvAttendanceStartTime.getText().toString().trim();
        String endTime = tvAttendanceEndTime.getText().toString().trim();
        String remarks = etAttendanceRemarks.getText().toString().trim();

        if (TextUtils.isEmpty(type)) {
            showToast(getString(R.string.tips_attendance_type));
            return;
        }
        if (TextUtils.isEmpty(remarks)) {
            showToast(getString(R.string.tips_attendance_remark));
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            showToast(getString(R.string.tips_attendance_start_time));
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            showToast(getString(R.string.tips_attendance_end_time));
            return;
        }

    // The type is sent as the numeric code turned into a string ("1" or "2"), not as the shown
    // label. The dates are sent as the label text, e.g. "year-3-5".
    mPresenter.applyAttendance(mPreferencesManager.getCollectorId(),attendanceType+"", remarks, startTime, endTime);

    }


    //显示选择类型弹框
    private void selecAttendanceType() {

        // A new layout is inflated on every call, and the row lookups and listeners below are
        // attached to this instance.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_attendance_type, null);

        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(popView);
        }
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvAttendanceType);

        final TextView tvLeave = popView.findViewById(R.id.tv_attendance_leave);
        final CheckBox cbLeave = popView.findViewById(R.id.cb_attendance_leave);
        final TextView tvRest = popView.findViewById(R.id.tv_attendance_rest);
        final CheckBox cbRest = popView.findViewById(R.id.cb_attendance_rest);


        // Dims the activity to 70% opacity while the popup is up; the dismiss listener sets alpha
        // back to 1.0, so the screen is restored whenever the popup closes.
        final WindowManager.LayoutParams lp2 = getWindow().getAttributes();
        lp2.alpha = 0.7f;
        getWindow().setAttributes(lp2);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                lp2.alpha = 1.0f;
                getWindow().setAttributes(lp2);
            }
        });
        popView.findViewById(R.id.ll_attendance_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the leave row as chosen and unmarks the rest row, so at most one row shows
                // the check icon.
                tvLeave.setTextColor(getColor(R.color.toolbar));
                cbLeave.setButtonDrawable(R.drawable.ic_attendance_dui);
                clearSelect(tvRest, cbRest);
                tvAttendanceType.setText(getString(R.string.leave));
                // Code 1 is what subcommit sends for leave; the rest row below uses 2.
                attendanceType = 1;
                mPopWindow.dismiss();

            }
        });
        popView.findViewById(R.id.ll_attendance_rest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelect(tvLeave, cbLeave);
                tvRest.setTextColor(getColor(R.color.toolbar));
                cbRest.setButtonDrawable(R.drawable.ic_attendance_dui);
                tvAttendanceType.setText(getString(R.string.rest));
                attendanceType = 2;
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Puts a row back to the unselected look: black text and no check drawable.
     */
    private void clearSelect(TextView tv, CheckBox cb) {
        tv.setTextColor(getColor(R.color.black_text));
        cb.setButtonDrawable(null);
    }

    private void selectStartTime() {
        datePickerDialogStart = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, month);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // DatePicker months are zero-based, hence the +1. Nothing is zero-padded, so month
                // index 2 and day 5 show as "year-3-5".
                tvAttendanceStartTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                // The end's minimum date comes from startCalendar, so clearing the end makes the
                // user pick it again against the new start.
                tvAttendanceEndTime.setText("");
            }
        }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));

    }

    private void selectEndTime() {
        datePickerDialogEnd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, month);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tvAttendanceEndTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        // Days before the start day cannot be picked. startCalendar also keeps the time of day it
        // was created with, so the limit is that instant rather than midnight.
        datePickerDialogEnd.getDatePicker().setMinDate(startCalendar.getTime().getTime());
    }
}
