/*
 * Tests the login screen against the stub server. loginWith() fills the form, ticks the consent
 * box and taps login, and leaves the waiting to next() or to the toast checks. It covers routing
 * by sign-up state, the server's failure message, the local form checks, the remembered-account
 * popup, and automatic login on a later launch.
 */
package cn.com.dalbeno.ruiniu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.dalbeno.ruiniu.Harness;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.WelcomeActivity;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.mine.StationApplyActivity;

import org.junit.Test;

public class LoginTest extends Harness {

    /**
     * Each call launches a fresh login screen and does not wait for the reply.
     */
    private LoginActivity loginWith(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_account, phone);
        type(login, R.id.edt_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_login_privacy)).setChecked(true);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void loginGoesWhereTheContractStateSays() {
        // The target follows the sign-up state the server returns: state 1 goes to Home, and
        // states 0 and 5 go to the station application. Login also stores the collector id, state,
        // station name and consent.
        next(loginWith("13800000001", PASSWORD), HomeActivity.class);
        PreferencesManager prefs = PreferencesManager.getInstance(app);
        assertEquals(server.collectorId("13800000001"), prefs.getCollectorId());
        assertEquals(1, prefs.getSignUpState());
        assertEquals("裕华回收站", prefs.getSignUpStationName());
        assertTrue(prefs.isCheckPlicy());

        // The same preferences instance is reread after each login, so each later login overwrites
        // the stored state.
        next(loginWith("13800000000", PASSWORD), StationApplyActivity.class);
        assertEquals(0, prefs.getSignUpState());
        next(loginWith("13800000005", PASSWORD), StationApplyActivity.class);
        assertEquals(5, prefs.getSignUpState());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = loginWith("13800000001", "654321");
        waitUntil("the failure toast", () -> lastToast() != null);
        assertEquals("手机号或密码错误", lastToast());
        // On failure no screen opens and no collector id is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(PreferencesManager.getInstance(app).getCollectorId());
    }

    @Test
    public void formControlsAndChecks() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_account, "13800000001");
        // The login button is enabled only once both fields hold text; clearing the password with
        // the delete icon disables it again.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.edt_pwd, PASSWORD);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.img_delete_pwd);
        assertEquals("", text(login, R.id.edt_pwd));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        // The tap still yields the empty-password toast although the button is disabled, so the
        // check is also made in the click handler.
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.tip_pwd_none), lastToast());
        type(login, R.id.edt_pwd, PASSWORD);
        click(login, R.id.btn_login);
        // With consent unticked, login is refused locally and the consent flag stays false.
        assertEquals(app.getString(R.string.tip_check_policy), lastToast());
        assertFalse(PreferencesManager.getInstance(app).isCheckPlicy());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The first back press shows the exit tip.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.tip_exit), lastToast());
    }

    @Test
    public void historyAccountFillsTheForm() {
        loggedInAs("13800000003");
        LoginActivity login = launch(LoginActivity.class);
        // The account field is emptied before the history popup is opened with the account box.
        type(login, R.id.edt_account, "");
        ((CheckBox) login.findViewById(R.id.cb_account)).setChecked(true);
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        ListView list = window.getContentView().findViewById(R.id.list_window);
        // Position 0 is the first saved account. Picking it fills both phone and saved password,
        // then dismisses the popup.
        list.performItemClick(list, 0, 0);
        assertEquals("13800000003", text(login, R.id.edt_account));
        assertEquals(PASSWORD, text(login, R.id.edt_pwd));
        assertFalse(window.isShowing());
    }

    @Test
    public void laterLaunchLogsInAutomatically() {
        loggedInAs("13800000003");
        next(launch(WelcomeActivity.class), HomeActivity.class);

        // A wrong stored password makes the automatic login fail, so welcome lands on login
        // instead of Home.
        PreferencesManager.getInstance(app).setCurPwd("654321");
        next(launch(WelcomeActivity.class), LoginActivity.class);
    }
}
