/*
 * Tests sign-up, password reset and the policy pages against the stub server. verify() drives
 * either code screen: it types the phone, asks for a code, waits for the countdown, then types the
 * code the server recorded. setPassword() fills both password fields and confirms. logIn() takes
 * the login screen the flow opened and checks where logging in lands. The screens differ only in
 * view ids, so these helpers take the ids as arguments.
 */
package cn.com.dalbeno.ruiniu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.dalbeno.ruiniu.Harness;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.mine.StationApplyActivity;

import org.junit.Test;

public class RegisterTest extends Harness {

    /** Asks for a code, waits for the countdown, then submits the code the server sent. */
    private void verify(Activity screen, int getCode, int codeField, int next, String phone) {
        // Here next is a view id of the screen's next button, not an activity class.
        type(screen, R.id.edt_account, phone);
        click(screen, getCode);
        // The countdown label ends in "s", and the code button stays unclickable while it runs.
        waitUntil("the countdown", () -> text(screen, getCode).endsWith("s"));
        assertFalse(screen.findViewById(getCode).isClickable());
        // The code is read back from the stub server, so the test never needs to know it.
        type(screen, codeField, server.lastCode(phone));
        click(screen, next);
    }

    private void setPassword(Activity screen, int pwd, int again, int confirm, String password) {
        type(screen, pwd, password);
        type(screen, again, password);
        click(screen, confirm);
    }

    private void logIn(Activity from, String phone, String password, Class<? extends Activity> expected) {
        LoginActivity login = next(from, LoginActivity.class);
        type(login, R.id.edt_account, phone);
        type(login, R.id.edt_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_login_privacy)).setChecked(true);
        click(login, R.id.btn_login);
        next(login, expected);
    }

    @Test
    public void signUpThenLogIn() {
        RegisterVertifyActivity verify = launch(RegisterVertifyActivity.class);
        // The sign-up screen's code field has the id edt_pwd.
        verify(verify, R.id.tv_get_vertify_code, R.id.edt_pwd, R.id.btn_register_next, "13900000009");
        RegisterPasswordActivity password = next(verify, RegisterPasswordActivity.class);
        setPassword(password, R.id.edt_register_pwd, R.id.edt_pwd_again, R.id.btn_register_comfirm, "abc123");
        waitUntil("the sign-up", () -> app.getString(R.string.toast_register_complete).equals(lastToast()));
        // A new account has no station yet, so login goes to the station application; the reset
        // account in the next test goes to Home.
        logIn(password, "13900000009", "abc123", StationApplyActivity.class);
    }

    @Test
    public void resetPasswordThenLogIn() {
        ForgetPwdVertifyActivity verify = launch(ForgetPwdVertifyActivity.class);
        verify(verify, R.id.tv_forget_getVertify, R.id.edt_vertify_code, R.id.btn_forget_next, "13800000001");
        ForgetPwdActivity reset = next(verify, ForgetPwdActivity.class);
        // The reset screen's confirm button has the id btn_login.
        setPassword(reset, R.id.edt_forget_pwd, R.id.edt_forget_pwd_again, R.id.btn_login, "new456");
        waitUntil("the reset", () -> app.getString(R.string.password_forget_complete).equals(lastToast()));
        logIn(reset, "13800000001", "new456", HomeActivity.class);
    }

    @Test
    public void checksBeforeAndAfterTheServer() {
        RegisterVertifyActivity verify = launch(RegisterVertifyActivity.class);
        // An empty phone is refused locally, so the toast is there at once with no wait.
        click(verify, R.id.tv_get_vertify_code);
        assertEquals(app.getString(R.string.tip_phone_num_none), lastToast());
        type(verify, R.id.edt_account, "13800000001");
        click(verify, R.id.btn_register_next);
        assertEquals(app.getString(R.string.hint_vertify_code), lastToast());
        click(verify, R.id.tv_get_vertify_code);
        // A number that is already registered is refused by the server, so this waits for its
        // reply.
        waitUntil("the refusal", () -> "该手机号已注册".equals(lastToast()));

        type(verify, R.id.edt_account, "13900000008");
        click(verify, R.id.tv_get_vertify_code);
        waitUntil("a code", () -> server.lastCode("13900000008") != null);
        // The code chosen always differs from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(verify, R.id.edt_pwd, "000000".equals(server.lastCode("13900000008")) ? "111111" : "000000");
        click(verify, R.id.btn_register_next);
        waitUntil("the wrong-code message", () -> "验证码错误".equals(lastToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());

        // Launched directly, the password screen refuses mismatched passwords locally.
        RegisterPasswordActivity password = launch(RegisterPasswordActivity.class);
        type(password, R.id.edt_register_pwd, "abc123");
        type(password, R.id.edt_pwd_again, "abc124");
        click(password, R.id.btn_register_comfirm);
        assertEquals(app.getString(R.string.password_again_err), lastToast());
    }

    @Test
    public void policyPagesLoadTheirPages() {
        LoginActivity login = launch(LoginActivity.class);
        TextView consent = login.findViewById(R.id.tv_bottom_privacy_policy);
        Spanned link = (Spanned) consent.getText();
        // Calling the first clickable span in the consent text is what tapping its link does, and
        // it opens the policy screen.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(consent);
        PolicyActivity policy = next(login, PolicyActivity.class);
        // The WebView shadow records the last URL loaded, so only the file name at its end is
        // checked.
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.wb_policy)).getLastLoadedUrl().endsWith("App隐私政策和使用条款.html"));
        QyPolicyActivity terms = launch(QyPolicyActivity.class);
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.wb_policy)).getLastLoadedUrl().endsWith(".html"));
        DeclareActivity declare = launch(DeclareActivity.class);
        assertTrue(shadowOf((WebView) declare.findViewById(R.id.wb_declare)).getLastLoadedUrl().endsWith("声明.html"));
    }
}
