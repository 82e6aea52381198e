/*
 * Drives the user's page and the screens behind it against the stub server: the entry list,
 * password change and its checks, the attendance list and application, clock-in and its ticker
 * thread, the station contract, settings with the version check, about and logout, and the station
 * application gate. Each test seeds a login with loggedInAs, launches the screen and acts through
 * click and type. It waits with waitUntil wherever the screen changes only after a server reply.
 * Two seeded collectors are used: one with a station contract, and one that has not applied to any
 * station. The private helpers at the end drive the gate, the type popup and the date dialogs the
 * way a user would.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import cn.com.dalbeno.commonlib.util.MD5Util;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.login.DeclareActivity;
import cn.com.dalbeno.ruiniu.login.LoginActivity;
import cn.com.dalbeno.ruiniu.login.PolicyActivity;
import cn.com.dalbeno.ruiniu.mine.AttendanceApplyActivity;
import cn.com.dalbeno.ruiniu.mine.AttendanceListActivity;
import cn.com.dalbeno.ruiniu.mine.BusinessActivity;
import cn.com.dalbeno.ruiniu.mine.ClockInActivity;
import cn.com.dalbeno.ruiniu.mine.ModifyPsdActivity;
import cn.com.dalbeno.ruiniu.mine.ScrapStationActivity;
import cn.com.dalbeno.ruiniu.mine.StationApplyActivity;
import cn.com.dalbeno.ruiniu.mine.StationMessageActivity;
import cn.com.dalbeno.ruiniu.mine.StationsListActivity;
import cn.com.dalbeno.ruiniu.mine.UserInfoActivity;
import cn.com.dalbeno.ruiniu.settings.AboutActivity;
import cn.com.dalbeno.ruiniu.settings.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The user's page (issue 10): the screens it opens, and the station application gate. */
public class MineTest extends Harness {
    /**
     * SIGNED is the collector with a contract (c001 on the server) plus seeded attendance and
     * clock-in records. NO_APPLICATION (c005) starts with no station application.
     */
    private static final String SIGNED = "13800000001";
    private static final String NO_APPLICATION = "13800000005";

    @Test
    public void userPageOpensEachScreen() {
        loggedInAs(SIGNED);
        UserInfoActivity mine = launch(UserInfoActivity.class);
        // Parallel arrays: the entry at index i must open the screen at the same index, so both
        // arrays have to change together.
        int[] entries = {R.id.tv_user_modify_psd, R.id.tv_user_attendance, R.id.tv_user_clock_in,
                R.id.tv_user_station_contract, R.id.tv_user_business, R.id.tv_user_settings};
        Class<?>[] screens = {ModifyPsdActivity.class, AttendanceListActivity.class, ClockInActivity.class,
                ScrapStationActivity.class, BusinessActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine, entries[i]);
            assertEquals(screens[i].getName(), nextIntent(mine).getComponent().getClassName());
        }
        // BusinessActivity is also launched on its own to check its title.
        BusinessActivity business = launch(BusinessActivity.class);
        assertEquals("推广业务", text(business, R.id.nav_title));
    }

    @Test
    public void changePasswordStoresTheNewOne() throws Exception {
        PreferencesManager prefs = loggedInAs(SIGNED);
        ModifyPsdActivity modify = launch(ModifyPsdActivity.class);
        // PASSWORD is the seeded login password, entered here as the old one.
        type(modify, R.id.edt_old_psd, PASSWORD);
        type(modify, R.id.edt_new_psd, "654321");
        type(modify, R.id.edt_new_psd_again, "654321");
        click(modify, R.id.tv_comfirm_modify);
        // The screen finishes only after the server accepts the change.
        waitUntil("the change", modify::isFinishing);
        assertEquals("修改成功", lastToast());
        // The new password is stored locally. From now on the server accepts only the new one, and
        // serverLogin sends each hashed as the app does.
        assertEquals("654321", prefs.getCurPwd());
        assertTrue(serverLogin(SIGNED, "654321"));
        assertFalse(serverLogin(SIGNED, PASSWORD));
    }

    @Test
    public void changePasswordChecks() throws Exception {
        PreferencesManager prefs = loggedInAs(SIGNED);
        ModifyPsdActivity modify = launch(ModifyPsdActivity.class);
        // The checks run in order (old password, new password, repeat, then mismatch), and each
        // answers at once with a toast.
        click(modify, R.id.tv_comfirm_modify);
        assertEquals("请输入原密码", lastToast());
        type(modify, R.id.edt_old_psd, "111111");
        click(modify, R.id.tv_comfirm_modify);
        assertEquals("请输入新密码", lastToast());
        type(modify, R.id.edt_new_psd, "654321");
        click(modify, R.id.tv_comfirm_modify);
        assertEquals("请再次输入新密码", lastToast());
        type(modify, R.id.edt_new_psd_again, "654320");
        click(modify, R.id.tv_comfirm_modify);
        assertEquals("两次输入的密码不一致", lastToast());

        // With matching new passwords the request goes out, and the server refuses the wrong old
        // password "111111". The screen stays open, and neither the stored nor the server password
        // changes.
        type(modify, R.id.edt_new_psd_again, "654321");
        click(modify, R.id.tv_comfirm_modify);
        waitUntil("the refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(modify.isFinishing());
        assertEquals(PASSWORD, prefs.getCurPwd());
        assertTrue(serverLogin(SIGNED, PASSWORD));
    }

    @Test
    public void attendanceListAndApplication() {
        loggedInAs(SIGNED);
        AttendanceListActivity list = launch(AttendanceListActivity.class);
        ListView rows = list.findViewById(R.id.pl_attendance_list);
        // The signed collector has two seeded applications, which the list loads asynchronously.
        waitUntil("the seeded applications", () -> rows.getAdapter().getCount() == 2);
        // Row 0 checks the type, result, date-range text and reviewer text of a seeded entry.
        View rest = row(rows, 0);
        assertEquals("调休", text(rest, R.id.tv_attendance_type));
        assertEquals("不通过", text(rest, R.id.tv_attendance_result));
        assertEquals("起止时间：2025-3-12至2025-3-12", text(rest, R.id.tv_attendance_time));
        assertEquals("审核人：王站长", text(rest, R.id.tv_attendance_person));

        click(list, R.id.tv_attendace_apply);
        AttendanceApplyActivity apply = next(list, AttendanceApplyActivity.class);
        // The type is chosen from the popup that the type field opens.
        pickType(apply, R.id.ll_attendance_leave);
        assertEquals("请假", text(apply, R.id.tv_attendance_type));
        type(apply, R.id.et_attendance_remarks, "看病");
        // The dates are tomorrow and the day after, so the range lies ahead and the end follows
        // the start. pickDate returns the screen's text, which the list must repeat later.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String start = pickDate(apply, R.id.tv_attendance_start_time, day);
        day.add(Calendar.DAY_OF_MONTH, 1);
        String end = pickDate(apply, R.id.tv_attendance_end_time, day);
        click(apply, R.id.tv_attendace_commit);
        waitUntil("the application", apply::isFinishing);
        assertEquals("提交成功", lastToast());

        // A fresh list shows three entries. The new one comes first, pending review, with the same
        // range and the reason after its label.
        AttendanceListActivity again = launch(AttendanceListActivity.class);
        ListView newRows = again.findViewById(R.id.pl_attendance_list);
        waitUntil("the new application", () -> newRows.getAdapter().getCount() == 3);
        View leave = row(newRows, 0);
        assertEquals("请假", text(leave, R.id.tv_attendance_type));
        assertEquals("待审核", text(leave, R.id.tv_attendance_result));
        assertEquals("起止时间：" + start + "至" + end, text(leave, R.id.tv_attendance_time));
        assertEquals("申请事由：看病", text(leave, R.id.tv_attendance_remarks));
    }

    @Test
    public void attendanceApplicationChecks() {
        loggedInAs(SIGNED);
        AttendanceApplyActivity apply = launch(AttendanceApplyActivity.class);
        // Submitting checks the type, reason, start and end in that order, one toast each.
        click(apply, R.id.tv_attendace_commit);
        assertEquals("请选择申请类型", lastToast());
        pickType(apply, R.id.ll_attendance_rest);
        click(apply, R.id.tv_attendace_commit);
        assertEquals("请填写申请事由", lastToast());
        type(apply, R.id.et_attendance_remarks, "调休");
        click(apply, R.id.tv_attendace_commit);
        assertEquals("请选择开始时间", lastToast());
        Calendar day = Calendar.getInstance();
        pickDate(apply, R.id.tv_attendance_start_time, day);
        click(apply, R.id.tv_attendace_commit);
        assertEquals("请选择结束时间", lastToast());
        // Picking the start again after an end has been picked empties the end field, even though
        // both are the same day.
        pickDate(apply, R.id.tv_attendance_end_time, day);
        pickDate(apply, R.id.tv_attendance_start_time, day);
        assertEquals("", text(apply, R.id.tv_attendance_end_time));
        assertFalse(apply.isFinishing());
    }

    @Test
    public void clockInRecordsTheDayAndShowsAPickedDay() {
        loggedInAs(SIGNED).setmName("张建国");
        ClockInActivity clock = launch(ClockInActivity.class);
        assertEquals("国", text(clock, R.id.tv_header_img));
        // The date line shows today as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(clock, R.id.tv_clock_date));
        // Today starts with no records, and the screen's own thread keeps the time text ticking as
        // HH:mm:ss.
        waitUntil("today's empty records", () -> clock.findViewById(R.id.ll_in_work_message).isShown());
        waitUntil("the live clock", () -> text(clock, R.id.tv_now_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        // Clocking in adds the start-of-work row. Its state depends on the current hour: normal
        // before 9:00, late from then on.
        click(clock, R.id.tl_btn_clock_in);
        waitUntil("the clock-in row", () -> clock.findViewById(R.id.rl_clock_go_work).isShown());
        assertEquals("打卡成功", lastToast());
        boolean beforeNine = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 9;
        assertEquals(beforeNine ? "正常" : "迟到", text(clock, R.id.tv_clock_go_work_state));
        assertTrue(clock.findViewById(R.id.tv_clock_go_work_state).isShown());
        assertTrue(clock.findViewById(R.id.ll_out_work_message).isShown());
        // After a clock-in the button stays clickable only at or after 18:00.
        boolean evening = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 18;
        assertEquals(evening, clock.findViewById(R.id.tl_btn_clock_in).isClickable());

        // pickDay opens 2025-03-11, a seeded day with a 09:17 clock-in marked late and no
        // clock-out marked absent. The button is hidden on that past day.
        pickDay(clock, 11);
        assertEquals("2025-03-11", text(clock, R.id.tv_clock_date));
        waitUntil("the picked day's records", () -> clock.findViewById(R.id.rl_clock_out_work).isShown());
        assertEquals("打卡时间：09:17", text(clock, R.id.tv_clock_go_work_time));
        assertEquals("迟到", text(clock, R.id.tv_clock_go_work_state));
        assertEquals("缺勤", text(clock, R.id.tv_clock_out_work_state));
        assertEquals("未打卡", text(clock, R.id.tv_clock_out_work_time));
        assertFalse(clock.findViewById(R.id.tl_btn_clock_in).isShown());

        // Before 18:00 today's single record greyed the button; a day with none offers it again.
        pickDay(clock, 13);
        waitUntil("the empty day", () -> clock.findViewById(R.id.ll_in_work_message).isShown());
        assertTrue(clock.findViewById(R.id.tl_btn_clock_in).isClickable());
    }

    @Test
    public void clockInTickerEndsWithTheScreen() throws Exception {
        loggedInAs(SIGNED).setmName("张建国");
        ActivityController<ClockInActivity> controller = Robolectric.buildActivity(ClockInActivity.class).setup();
        // Reads the private timeThread field by reflection, because the screen offers no other
        // handle on its ticker.
        Thread ticker = ReflectionHelpers.getField(controller.get(), "timeThread");
        assertTrue(ticker.isAlive());
        // Taking the screen through destroy must end the thread. join waits up to three seconds
        // before the check.
        controller.pause().stop().destroy();
        ticker.join(3000);
        assertFalse(ticker.isAlive());
    }

    @Test
    public void stationContractRequestsTermination() {
        PreferencesManager prefs = loggedInAs(SIGNED);
        // Stores state 1 locally before launching; the next test shows the screen follows the
        // server's state in any case.
        prefs.setSignUpState(1);
        ScrapStationActivity station = launch(ScrapStationActivity.class);
        waitUntil("the contract", () -> "裕华回收站".equals(text(station, R.id.tv_station_name)));
        assertEquals("申请解约", text(station, R.id.tv_station_state));
        // Tapping the state requests termination. Both the server's contract state and the stored
        // state become 3.
        click(station, R.id.tv_station_state);
        waitUntil("the termination request", () -> "待解约".equals(text(station, R.id.tv_station_state)));
        assertEquals("3", server.contractState("c001"));
        assertEquals(3, prefs.getSignUpState());
        // A second tap only repeats by toast that the request is pending.
        click(station, R.id.tv_station_state);
        assertEquals("解约申请已提交，请等待审核", lastToast());
    }

    @Test
    public void stationContractFollowsTheServersStateNotTheStoredOne() {
        loggedInAs(SIGNED);   // no contract state stored yet
        ScrapStationActivity station = launch(ScrapStationActivity.class);
        // With nothing stored locally, the label can only come from the server's contract.
        waitUntil("the contract", () -> "申请解约".equals(text(station, R.id.tv_station_state)));
        click(station, R.id.tv_station_state);
        waitUntil("the termination request", () -> "待解约".equals(text(station, R.id.tv_station_state)));
        assertEquals("3", server.contractState("c001"));
    }

    @Test
    public void settingsVersionNoUpdateAndAbout() throws Exception {
        loggedInAs(SIGNED);
        // Raises the installed versionCode to 2 while the shown name stays 1.0, and the check
        // still reports nothing newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        SettingsActivity settings = launch(SettingsActivity.class);
        assertEquals("当前版本：1.0", text(settings, R.id.tv_version));
        click(settings, R.id.lay_update);
        waitUntil("the no-update toast", () -> "当前已是最新版本".equals(lastToast()));

        // About links to the policy and declaration screens.
        click(settings, R.id.tv_about);
        AboutActivity about = next(settings, AboutActivity.class);
        click(about, R.id.tv_about_policy);
        assertEquals(PolicyActivity.class.getName(), nextIntent(about).getComponent().getClassName());
        click(about, R.id.tv_about_special);
        assertEquals(DeclareActivity.class.getName(), nextIntent(about).getComponent().getClassName());
    }

    @Test
    public void settingsLogoutClearsTheLoginAndCloses() {
        PreferencesManager prefs = loggedInAs(SIGNED);
        SettingsActivity settings = launch(SettingsActivity.class);
        click(settings, R.id.btn_logout);
        // The latest dialog is the logout confirmation. The true flag is used because the question
        // itself starts with the same text as the confirm button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "确定要退出当前账号吗？", true));
        withText(confirm.getWindow().getDecorView(), "确定", true).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout empties the stored collector id and password and finishes settings.
        assertEquals("", prefs.getCollectorId());
        assertEquals("", prefs.getCurPwd());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void stationGateAppliesWithAChosenStation() {
        loggedInAs(NO_APPLICATION);
        // With state 5 the gate takes a new application, and next is refused until a station is
        // chosen.
        StationApplyActivity apply = openGate(5);
        click(apply, R.id.btn_station_next);
        assertEquals("请选择报废站", lastToast());

        click(apply, R.id.tv_station_name);
        // The station name opens StationsListActivity. Launching it from that intent lets
        // receiveResult below match the request.
        Intent toList = nextIntent(apply);
        StationsListActivity list = launch(StationsListActivity.class, toList);
        ListView rows = list.findViewById(R.id.lv_station);
        // Eight seeded stations load, and searching for "长安" filters them to three.
        waitUntil("the stations", () -> rows.getAdapter().getCount() == 8);
        EditText search = list.findViewById(R.id.et_station_search);
        search.setText("长安");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> rows.getAdapter().getCount() == 3);
        // Clicking position 0 leaves the list open. Position 1 returns station s03 as the result
        // and finishes the list.
        rows.performItemClick(null, 0, 0);
        assertFalse(list.isFinishing());
        rows.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals("s03", chosen.getStringExtra("stationId"));
        // Delivers the list's result intent to the gate, which then shows the chosen station's
        // name.
        shadowOf(apply).receiveResult(toList, Activity.RESULT_OK, chosen);
        assertEquals("长安回收站", text(apply, R.id.tv_station_name));

        click(apply, R.id.btn_station_next);
        Intent toMessage = nextIntent(apply);
        StationMessageActivity message = launch(StationMessageActivity.class, toMessage);
        // The form checks the name, then the ID number, one toast each.
        click(message, R.id.btn_station_apply_commit);
        assertEquals("请输入姓名", lastToast());
        type(message, R.id.et_station_apply_name, "刘强");
        click(message, R.id.btn_station_apply_commit);
        assertEquals("请输入身份证号", lastToast());
        type(message, R.id.et_station_apply_idnumber, "130102199001011234");
        click(message, R.id.btn_station_apply_commit);
        waitUntil("the application", message::isFinishing);
        // Success finishes the form with result code 20001, and the server records the application
        // with contract state "0".
        assertEquals(20001, shadowOf(message).getResultCode());
        assertEquals("0", server.contractState("c005"));

        // Passing that result back switches the gate to submitted: next only toasts, and the
        // station field no longer takes clicks.
        shadowOf(apply).receiveResult(toMessage, 20001, shadowOf(message).getResultIntent());
        assertEquals("申请已提交", text(apply, R.id.btn_station_next));
        click(apply, R.id.btn_station_next);
        assertEquals("申请已提交", lastToast());
        assertFalse(apply.findViewById(R.id.tv_station_name).isClickable());
    }

    @Test
    public void stationGateStatesAndLogout() {
        PreferencesManager prefs = loggedInAs(NO_APPLICATION);
        // State 0 shows submitted and state 2 shows rejected. A rejected gate also locks the
        // station field, and its next button toasts without starting anything.
        StationApplyActivity pending = openGate(0);
        assertEquals("申请已提交", text(pending, R.id.btn_station_next));
        StationApplyActivity rejected = openGate(2);
        assertEquals("审核未通过", text(rejected, R.id.btn_station_next));
        assertFalse(rejected.findViewById(R.id.tv_station_name).isClickable());
        click(rejected, R.id.btn_station_next);
        assertEquals("审核未通过", lastToast());
        assertEquals(null, shadowOf(rejected).getNextStartedActivity());

        // The gate's logout goes to LoginActivity and leaves the stored password null, where
        // settings logout leaves an empty string.
        click(rejected, R.id.btn_station_logout);
        next(rejected, LoginActivity.class);
        assertEquals(null, prefs.getCurPwd());
    }

    /** Opens the gate as login does, through StationApplyActivity.open from an activity. */
    private static StationApplyActivity openGate(int state) {
        // A bare Activity serves as the caller, so open() has a context and the intent it starts
        // can be captured and launched.
        Activity from = launch(Activity.class);
        StationApplyActivity.open(from, state);
        return launch(StationApplyActivity.class, nextIntent(from));
    }

    /** Picks a day of March 2025 in the clock-in screen's date picker. */
    private static void pickDay(ClockInActivity clock, int day) {
        // The clock-in date dialog exposes its wheels by tags, and its month wheel takes 3 for
        // March. Idling afterwards lets the screen load the chosen day.
        click(clock, R.id.tv_clock_date);
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) wheels.findViewWithTag("year")).setValue(2025);
        ((NumberPicker) wheels.findViewWithTag("month")).setValue(3);
        ((NumberPicker) wheels.findViewWithTag("day")).setValue(day);
        withText(wheels, "确认", true).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickType(Activity activity, int option) {
        // The type field opens a popup window. The option is clicked by id, and the looper runs so
        // the screen shows the choice.
        click(activity, R.id.tv_attendance_type);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the day in the date dialog the view opens; returns the text the screen shows. */
    private static String pickDate(Activity activity, int id, Calendar day) {
        click(activity, id);
        // This one is the platform DatePickerDialog, so updateDate takes Calendar's zero-based
        // month directly, and the positive button applies the date.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, id);
    }

    /** Whether the stub server accepts this login, as the app sends it (MD5 of the password). */
    private boolean serverLogin(String phone, String password) throws Exception {
        // A non-null reply from the login endpoint means the server accepted the phone and the MD5
        // of the password.
        return api("collectorFront/login?phone=" + phone + "&password=" + MD5Util.encode(password)) != null;
    }
}
