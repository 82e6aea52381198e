/*
 * Shows a daily attendance screen. It reads the user's name from preferences, asks the presenter
 * for the clock records of a date, and sets up a sign-in or sign-out layout from how many records
 * come back. A location client fills the address label, and that label's text is what the clock-in
 * button sends to the presenter; signSuc then reloads the records for the date on screen. A
 * background thread ticks mHandler once a second so the clock text is refreshed on the main
 * thread. The date label opens a bottom date picker that also reloads records for the chosen day,
 * and onDestroy shuts down the location client, pending ticks and the thread.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.mine.contract.ClockInContract;
import cn.com.dalbeno.ruiniu.mine.contract.ClockInPresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.ClockRecordEntity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the contract's view callbacks updateData and signSuc; mPresenter and
 * mPreferencesManager are inherited from BaseActivity and are used from initView onward.
 */
public class ClockInActivity extends BaseActivity<ClockInPresenter, NetModel> implements ClockInContract.View {

  @BindView(R.id.nav_title) TextView navTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_header_img) TextView tvHeaderImg;
  @BindView(R.id.tv_clock_name) TextView tvClockName;
  @BindView(R.id.tv_clock_date) TextView tvClockDate;
  @BindView(R.id.tv_clock_go_work_addr) TextView tvClockGoWorkAddr;
  @BindView(R.id.rl_clock_go_work) LinearLayout rlClockGoWork;
  @BindView(R.id.tv_clock_out_work_addr) TextView tvClockOutWorkAddr;
  @BindView(R.id.rl_clock_out_work) LinearLayout rlClockOutWork;
  @BindView(R.id.ll_in_work_message) LinearLayout llInWorkMessage;
  @BindView(R.id.ll_out_work_message) LinearLayout llOutWorkMessage;
  @BindView(R.id.tv_now_time) TextView tvNowTime;
  @BindView(R.id.tl_btn_clock_in) LinearLayout tlBtnClockIn;
  @BindView(R.id.tv_clock_addr) TextView tvClockAddr;
  private String selectDate;
  @BindView(R.id.ll_work_message) LinearLayout llWorkMessage;
  @BindView(R.id.tv_clock_go_work_time) TextView tvClockGoWorkTime;
  @BindView(R.id.tv_clock_go_work_state) TextView tvClockGoWorkState;
  @BindView(R.id.tv_clock_out_work_time) TextView tvClockOutWorkTime;
  @BindView(R.id.tv_clock_out_work_state) TextView tvClockOutWorkState;
  /**
   * Created in initLocation during onCreate, then stopped and destroyed in onDestroy.
   */
  private AMapLocationClient mLocationClient;
  //获取时间的Handler
  private Handler mHandler = new Handler() {
    public void handleMessage(android.os.Message msg) {
      super.handleMessage(msg);
      // The text is read fresh from the system clock on each tick rather than counted, so a
      // delayed message still shows the real time, e.g. "09:05:07".
      if (msg.what == 1) {//定时器时间到
        CharSequence charSequence = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
        tvNowTime.setText(charSequence);
      }
    }
  };
  /**
   * Started in onCreate and interrupted in onDestroy, which makes its sleep throw and its loop
   * return.
   */
  private TimeThread timeThread;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    System.out.println(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    // The thread sleeps before its first send, so tvNowTime keeps its layout text for about one
    // second after the screen opens.
    timeThread = new TimeThread();
    timeThread.start();
  }

 /**
  * Runs the presenter's onStart before the first record request and starts locating before the
  * name and date are filled in.
  */
 private void initView() {
    initNavigationBack(R.string.clock_in);
    mPresenter.onStart();
    initLocation();
    String nick = mPreferencesManager.getmName();
    tvClockName.setText(nick);
    // Uses the last character of the stored name as avatar text, e.g. "Alice" gives "e".
    tvHeaderImg.setText(nick.substring(nick.length() - 1));
    tvClockDate.setText(getSimpleTimeInfo());
    // The label and the request use the same yyyy-MM-dd string, so signSuc can later reread the
    // label to reload the same day.
    mPresenter.clockRecord(getSimpleTimeInfo());
  }

  /**
   * Hides all five sections first, then reveals them by record count: 0 shows the sign-in section
   * with an active button, 1 shows the first record as sign-in with a sign-out section, and 2
   * shows both records. Three or more leave everything hidden; in cases 2 and default the button
   * keeps whatever background and clickable state it already had. A null list is handled as empty.
   */
  @Override public void updateData(ArrayList<ClockRecordEntity> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    rlClockGoWork.setVisibility(View.GONE);
    rlClockOutWork.setVisibility(View.GONE);
    llInWorkMessage.setVisibility(View.GONE);
    llOutWorkMessage.setVisibility(View.GONE);
    llWorkMessage.setVisibility(View.GONE);
    switch (list.size()) {
      case 0: { //全空 显示按钮
        llInWorkMessage.setVisibility(View.VISIBLE);
        llWorkMessage.setVisibility(View.VISIBLE);
        tlBtnClockIn.setBackgroundResource(R.drawable.ic_clock_sign);
        tlBtnClockIn.setClickable(true);
        break;
      }
      //有上班记录
      case 1:
        llOutWorkMessage.setVisibility(View.VISIBLE);
        llWorkMessage.setVisibility(View.VISIBLE);
        // Checks the device's current hour, not the selected date: at 17:59 HOUR_OF_DAY is 17, so
        // the button is grey and inert; from 18:00 it is 18 and enabled.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) {//<18 不给签退，取消按钮
          tlBtnClockIn.setBackgroundResource(R.drawable.ic_clock_sign_gray);
          tlBtnClockIn.setClickable(false);
        } else {
          tlBtnClockIn.setBackgroundResource(R.drawable.ic_clock_sign);
          tlBtnClockIn.setClickable(true);
        }
        rlClockGoWork.setVisibility(View.VISIBLE);
        // Treats the records positionally, index 0 as sign-in and index 1 as sign-out, in the
        // order the presenter delivers them.
        setIntoWork(list.get(0));
        break;
      //有下班记录
      case 2:
        rlClockOutWork.setVisibility(View.VISIBLE);
        rlClockGoWork.setVisibility(View.VISIBLE);
        setIntoWork(list.get(0));
        setOutWork(list.get(1));
        break;
      default:
        break;
    }
  }

  /**
   * Maps the state code to label text, badge background and text colour. For "2" the time label
   * shows a no-clock text and the address is hidden without being rewritten. Any other code leaves
   * the views exactly as a previous call set them.
   */
  private void setIntoWork(ClockRecordEntity clockRecordEntity) {
    switch (clockRecordEntity.getClockState()) {
      case "0": //正常
        tvClockGoWorkAddr.setText(clockRecordEntity.getClockAddress());
        tvClockGoWorkTime.setText(String.format(getString(R.string.clock_in_time), clockRecordEntity.getClockTime()));
        tvClockGoWorkState.setText(getString(R.string.clock_in_normal));
        tvClockGoWorkState.setBackgroundResource(R.drawable.ic_work_status_suc);
        tvClockGoWorkAddr.setVisibility(View.VISIBLE);
        tvClockGoWorkState.setTextColor(getResources().getColor(R.color.clock_time));
        break;
      case "1"://迟到
        tvClockGoWorkAddr.setText(clockRecordEntity.getClockAddress());
        tvClockGoWorkState.setText(getString(R.string.clock_in_late));
        tvClockGoWorkTime.setText(String.format(getString(R.string.clock_in_time), clockRecordEntity.getClockTime()));
        tvClockGoWorkState.setBackgroundResource(R.drawable.ic_work_status_fail);
        tvClockGoWorkAddr.setVisibility(View.VISIBLE);
        tvClockGoWorkState.setTextColor(getResources().getColor(R.color.text_red));
        break;
      case "2": //缺勤
        tvClockGoWorkState.setText(getString(R.string.clock_in_absent));
        tvClockGoWorkState.setBackgroundResource(R.drawable.ic_work_status_absent);
        tvClockGoWorkTime.setText(getString(R.string.clock_in_no_click));
        tvClockGoWorkAddr.setVisibility(View.GONE);
        tvClockGoWorkState.setTextColor(getResources().getColor(R.color.text_yellow));
        break;
      default:
        break;
    }
  }

  /**
   * Mirrors setIntoWork for the sign-out views, with the same three codes and the same handling of
   * unknown codes.
   */
  private void setOutWork(ClockRecordEntity clockRecordEntity) {
    switch (clockRecordEntity.getClockState()) {
      case "0":
        tvClockOutWorkAddr.setText(clockRecordEntity.getClockAddress());
        tvClockOutWorkTime.setText(String.format(getString(R.string.clock_in_time), clockRecordEntity.getClockTime()));
        tvClockOutWorkState.setText(getString(R.string.clock_in_normal));
        tvClockOutWorkState.setBackgroundResource(R.drawable.ic_work_status_suc);
        tvClockOutWorkAddr.setVisibility(View.VISIBLE);
        tvClockOutWorkState.setTextColor(getResources().getColor(R.color.clock_time));
        break;
      case "1"://迟到
        tvClockOutWorkAddr.setText(clockRecordEntity.getClockAddress());
        tvClockOutWorkState.setText(getString(R.string.clock_in_late));
        tvClockOutWorkTime.setText(String.format(getString(R.string.clock_in_time), clockRecordEntity.getClockTime()));
        tvClockOutWorkState.setBackgroundResource(R.drawable.ic_work_status_fail);
        tvClockOutWorkAddr.setVisibility(View.VISIBLE);
        tvClockOutWorkState.setTextColor(getResources().getColor(R.color.text_red));
        break;
      case "2": //缺勤
        tvClockOutWorkState.setText(getString(R.string.clock_in_absent));
        tvClockOutWorkState.setBackgroundResource(R.drawable.ic_work_status_absent);
        tvClockOutWorkTime.setText(getString(R.string.clock_in_no_click));
        tvClockOutWorkAddr.setVisibility(View.GONE);
        tvClockOutWorkState.setTextColor(getResources().getColor(R.color.text_yellow));
        break;
      default:
        break;
    }
  }

  /**
   * Reloads by the date label, which may be a day picked in the picker rather than today.
   */
  @Override public void signSuc() {
    showToast(R.string.clock_in_suc);
    //签到成功后重新拉取当前日期的打卡记录
    mPresenter.clockRecord(tvClockDate.getText().toString());
  }

  @OnClick({
    R.id.toolbar, R.id.tv_clock_date, R.id.tl_btn_clock_in
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar:
        finish();
        break;
      case R.id.tv_clock_date:
        initLunarPicker(tvClockDate, ClockInActivity.this);
        break;
      case R.id.tl_btn_clock_in:
        // Sends whatever the address label holds at tap time; before the first successful location
        // fix this is the layout's initial text.
        mPresenter.clockWork(tvClockAddr.getText().toString());
        break;
    }
  }

  /**
   * Builds a year-month-day-only picker ranging from 1900 up to the current moment, preselected to
   * now, and shows it as a dialog pinned to the bottom at full width. On confirm it writes the
   * yyyy-MM-dd string into the given label and requests that day's records.
   */
  public void initLunarPicker(final TextView textView, Context context) {
    //时间选择器
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    //时间范围
    startDate.set(1900, Calendar.JANUARY, 1);
    final TimePickerView picker = new TimePickerBuilder(context, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
        textView.setText(getTime(date));
        // Formats the same Date again, so the request string matches the label text.
        mPresenter.clockRecord(getTime(date));
      }
    })
        .setType(new boolean[] {
            true, true, true, false, false, false
        })
        .setCancelText("取消")
        .setSubmitText("确认")
        .setContentTextSize(16)
        .setTextColorCenter(context.getResources().getColor(R.color.toolbar))
        .setTitleSize(20)
        .setSubCalSize(20)
        .setOutSideCancelable(true)
        .isCyclic(false)
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(false)
        .isDialog(true)
        .build();

    // The picker exposes a dialog here because it was built with isDialog(true); the null check
    // only guards the layout and window tweaks, and show() runs either way.
    Dialog mDialog = picker.getDialog();
    if (mDialog != null) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
      params.leftMargin = 0;
      params.rightMargin = 0;
      picker.getDialogContainerLayout().setLayoutParams(params);
      Window dialogWindow = mDialog.getWindow();
      if (dialogWindow != null) {
        //设置Dialog弹出动画
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
        //设置弹窗位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        //减弱背景变暗程度
        dialogWindow.setDimAmount(0.1f);
      }
    }
    picker.show();
  }

  /**
   * Drops the time of day and formats with the default locale, e.g. a selection on the fifth of
   * March gives "...-03-05".
   */
  private String getTime(Date date) {
    Log.d("getTime()", "choice date millis: " + date.getTime());
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(date);
  }

  /**
   * Asks for high-accuracy fixes with address text and posts the label update through
   * runOnUiThread, so the view is changed on the main thread whatever thread the callback arrives
   * on. Fixes with any error code are ignored, and the label keeps its previous text.
   */
  private void initLocation() {
    //初始化定位
    mLocationClient = new AMapLocationClient(getActivityContext());
    //定位参数
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //返回地址描述信息
    mLocationOption.setNeedAddress(true);
    //设置定位参数
    mLocationClient.setLocationOption(mLocationOption);
    // 异步获取定位结果
    mLocationClient.setLocationListener(new AMapLocationListener() {
      @Override public void onLocationChanged(final AMapLocation amapLocation) {
        Log.e("location:", "" + amapLocation.getCity() + amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet()
            + amapLocation.getStreetNum());
        if (amapLocation != null) {
          if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //回到主线程
            runOnUiThread(new Runnable() {
              @Override public void run() {//在主线程里面修改主界面，比如说text
                //可在其中解析amapLocation获取相应内容。
                if (TextUtils.isEmpty(amapLocation.getAddress())) {
                  tvClockAddr.setText(amapLocation.getProvince()
                      + amapLocation.getCity()
                      + amapLocation.getDistrict()
                      + amapLocation.getStreet()
                      + amapLocation.getStreetNum());
                } else {
                  tvClockAddr.setText(amapLocation.getAddress());
                }
              }
            });
          }
        }
      }
    });
    //启动定位
    mLocationClient.startLocation();
  }

  @Override protected int getContentViewResId() {
    return R.layout.activity_clock_in;
  }

  /**
   * Gives today's date as yyyy-MM-dd in the default locale, the same pattern getTime produces, so
   * labels and requests stay comparable.
   */
  @SuppressLint("SimpleDateFormat") public String getSimpleTimeInfo() {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    return formatter.format(curDate);
  }

  /**
   * Releases the location client, then drops any queued tick, then interrupts the thread so it
   * stops posting.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    mLocationClient.stopLocation();//停止定位
    mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
    mHandler.removeMessages(1);
    if (timeThread != null) timeThread.interrupt();
  }

  /**
   * Posts what=1 to mHandler every second until onDestroy interrupts it.
   */
  class TimeThread extends Thread {
    /**
     * Each pass sleeps one second and then sends a fresh what=1 Message; an interrupt during the
     * sleep leaves the loop through the return in the catch.
     */
    @Override public void run() {
      do {
        try {
          Thread.sleep(1000);
          Message msg = new Message();
          msg.what = 1;  //消息(一个整型值)
          mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
        } catch (InterruptedException e) {
          return;
        }
      } while (true);
    }
  }
}
