/*
 * Runs the login screen. Input in the account and password fields updates hasAccount and hasPwd,
 * and the two flags together enable the login button. A login attempt must pass non-blank account,
 * non-blank password and a checked policy box before the presenter gets the trimmed credentials.
 * On success, the saved sign-up state picks the next screen. A popup of sorted saved accounts
 * fills both fields when an item is picked. The back key needs two presses within 2000 ms before
 * ActUtil.finishAll and System.exit(0) run.
 */
package cn.com.dalbeno.ruiniu.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.dalbeno.commonlib.util.ActUtil;
import cn.com.dalbeno.commonlib.util.KeyboardUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.login.contract.LoginContract;
import cn.com.dalbeno.ruiniu.login.contract.LoginPresenter;
import cn.com.dalbeno.ruiniu.login.entity.Account;
import cn.com.dalbeno.ruiniu.login.view.FilterAccountWindow;
import cn.com.dalbeno.ruiniu.login.view.OnFilterWindowClickListener;
import cn.com.dalbeno.ruiniu.mine.StationApplyActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.util.Constants;

import java.util.Collections;
import java.util.List;

/**
 * Implements LoginContract.View, and its commitSuccess callback decides where the user goes after
 * a login.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, NetModel> implements LoginContract.View {

    @BindView(R.id.edt_account)
    EditText accountEditView;
    @BindView(R.id.edt_pwd)
    EditText pwdEditView;
    @BindView(R.id.btn_login)
    Button loginBtn;
    @BindView(R.id.lay_login_uname)
    View lineView;
    @BindView(R.id.cb_account)
    CheckBox accountCheckBox;
    @BindView(R.id.img_delete_account)
    ImageView delAccountImageView;
    @BindView(R.id.img_delete_pwd)
    ImageView delPwdImageView;
    @BindView(R.id.tv_bottom_privacy_policy)
    TextView tvBottomPrivacyPolicy;
    @BindView(R.id.cb_login_privacy)
    CheckBox cbLoginPrivacy;

    /**
     * Built only when saved history accounts exist, so it stays null otherwise, and
     * onClickCkeckAccount checks for that before showing it.
     */
    private FilterAccountWindow accountWindow;//模糊匹配账号展示窗口
    /**
     * Holds the sorted history accounts and is the same list object given to accountWindow, so a
     * position from the window indexes straight into it.
     */
    private List<Account> list;
    private PreferencesManager preferencesManager;

    //两次点击退出程序
    private long exitTime = 0;

    /**
     * Both flags are set by the text watchers and by picking a history item; setLoginBtnStatus
     * enables login only when both are true.
     */
    private boolean hasAccount = false;
    private boolean hasPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 19 and above, the status and navigation bars are made translucent, and the flags
        // are added before super.onCreate runs.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and must come before initData, which reads the history
        // accounts through this manager.
        preferencesManager = getManager();
        mPresenter.onStart();
        // Screen density and pixel size are written into static Constants fields each time this
        // screen is created.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constants.DPI = dm.densityDpi;
        Constants.WINDOW_WIDHT = dm.widthPixels;
        Constants.WINDOW_HEIGHT = dm.heightPixels;

        // Restores the box from the value clickCommitLogin last stored: true after a submit with
        // the box checked, false after a submit blocked by it.
        cbLoginPrivacy.setChecked(preferencesManager.isCheckPlicy());

        initView();
        initData();
    }

    //进行必要的初始化设置
    private void initView() {
        // Both clear icons start hidden, and the text watchers show each one once its field holds
        // non-blank text.
        delAccountImageView.setVisibility(View.INVISIBLE);
        delPwdImageView.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        //初始化历史账号列表
        if (preferencesManager.getHistoryAccounts() != null) {
            list = preferencesManager.getHistoryAccounts().accounts;
            // The list is sorted in place before the window is built, so the window shows the same
            // order that list.get(position) reads in the click listener.
            Collections.sort(list);
            accountWindow = new FilterAccountWindow(this, list);
            accountWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Unchecks the box whenever the popup closes, so checking it again goes
                    // through onClickCkeckAccount and reopens the popup.
                    accountCheckBox.setChecked(false);
                }
            });
            accountWindow.setListener(new OnFilterWindowClickListener() {
                @Override
                public void onWindowItemClick(View view, int position) {
                    Account account = list.get(position);
                    accountEditView.setText(account.uname);
                    pwdEditView.setText(account.pwd);
                    hasAccount = true;
                    hasPwd = true;
                    accountWindow.dismiss();
                    // The cursor goes to the end of the trimmed account text, so for an uname of
                    // "abc " it lands at index 3.
                    if (!TextUtils.isEmpty(accountEditView.getText().toString().trim())) {
                        accountEditView.requestFocus();
                        accountEditView.setSelection(accountEditView.getText().toString().trim().length());
                    }
                }
            });
        }

        // The prompt text is set first and the agreement title appended as a span, so only the
        // appended title responds to taps.
        tvBottomPrivacyPolicy.setText("已阅读并同意");
        SpannableString stringSpan = new SpannableString("《用户使用协议》");
        stringSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, PolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Called after the default link drawing and replaces only the text color with the
                // toolbar color.
                ds.setColor(getColor(R.color.toolbar));
            }
        }, 0, stringSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBottomPrivacyPolicy.append(stringSpan);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        tvBottomPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, a non-empty saved user name overwrites the account field, and an empty
        // one leaves the field as it is.
        String uname = mPreferencesManager.getmUserName();
        if (!TextUtils.isEmpty(uname)) {
            accountEditView.setText(uname);
        }
    }

    @Override
    public void commiFaild() {
    }

    @Override
    public void commitSuccess() {
        // Sign-up state 0, 2 or 5 opens StationApplyActivity with that state, and 1 or 3 opens
        // HomeActivity. Any other value matches no case, so the login screen stays open.
        int state=mPreferencesManager.getSignUpState();
        switch (state) {
            case 0:
                StationApplyActivity.open(getActivityContext(),mPreferencesManager.getSignUpState());
                finish();
                break;
            case 1:
            case 3:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case 5:
            case 2:
                StationApplyActivity.open(getActivityContext(),mPreferencesManager.getSignUpState());
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_login)
    public void clickCommitLogin() {
        // The checks run in this order: blank account, blank password, then the unchecked policy
        // box. Each shows its own toast and returns before the presenter is called. Because the
        // text is trimmed, "  " counts as empty.
        if (TextUtils.isEmpty(accountEditView.getText().toString().trim())) {
            showToast(R.string.tip_account_none);
            return;
        }
        if (TextUtils.isEmpty(pwdEditView.getText().toString().trim())) {
            showToast(R.string.tip_pwd_none);
            return;
        }
        if(!cbLoginPrivacy.isChecked()){
            showToast(R.string.tip_check_policy);
            // Stores the unchecked state so that onCreate shows it unchecked the next time.
            preferencesManager.setCheckPlicy(false);
            return;
        }
        preferencesManager.setCheckPlicy(true);
        mPresenter.commitLogin(this,
                accountEditView.getText().toString().trim(),
                pwdEditView.getText().toString().trim());
    }

    //历史账号确定按钮，弹出账号筛选框
    @OnCheckedChanged(R.id.cb_account)
    void onClickCkeckAccount(boolean checked) {
        // The keyboard is hidden on both check and uncheck.
        KeyboardUtil.hideSoftInput(this);
        if (checked) {
            // The popup needs the window and a non-empty list. Otherwise a toast shows and the box
            // is unchecked, which calls this method again with false and only hides the keyboard.
            if (accountWindow != null && list != null && list.size() > 0) {
                // Anchors the popup to the account input row.
                accountWindow.show(lineView);
            } else {
                showToast(R.string.no_login_history);
                accountCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to exit() and returns false. Every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出程序
     */

    public void exit() {
        // The first press at 10000 ms shows the tip and stores 10000. A press at 11500 is 1500 ms
        // later, so it quits; one at 12500 is 2500 ms later, so it only shows the tip and restarts
        // the interval. exitTime starts at 0, so in practice the first press only shows the tip.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast(getString(R.string.tip_exit));
            exitTime = System.currentTimeMillis();
        } else {
            //关闭所有页面并杀掉进程
            ActUtil.finishAll();
            System.exit(0);
        }
    }

    @OnTextChanged(value = R.id.edt_account, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedAccount(CharSequence text) {
        // Reads the field itself, trimmed, so whitespace-only text keeps the clear icon hidden and
        // the flag false.
        if (accountEditView.getText().toString().trim().length() > 0) {
            hasAccount = true;
            delAccountImageView.setVisibility(View.VISIBLE);
        } else {
            hasAccount = false;
            delAccountImageView.setVisibility(View.INVISIBLE);
        }
        // Refreshes the button after every change, so clearing either field disables login.
        setLoginBtnStatus();
    }

    @OnTextChanged(value = R.id.edt_pwd, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedPwd(CharSequence text) {
        if (pwdEditView.getText().toString().trim().length() > 0) {
            hasPwd = true;
            delPwdImageView.setVisibility(View.VISIBLE);
        } else {
            hasPwd = false;
            delPwdImageView.setVisibility(View.INVISIBLE);
        }
        setLoginBtnStatus();
    }

    private void setLoginBtnStatus() {
        // The non-short-circuit & on two booleans gives the same result as &&.
        loginBtn.setEnabled(hasAccount & hasPwd);
    }

    @OnCheckedChanged(value = R.id.cb_see_pwd)
    void onClickCkeckSeePwd(boolean checked) {
        // Adding VISIBLE_PASSWORD shows the characters, and dropping it masks them again.
        if (checked) {
            pwdEditView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwdEditView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // After the type change, a non-blank field gets focus again and the cursor goes to the end
        // of its trimmed text.
        if (!TextUtils.isEmpty(pwdEditView.getText().toString().trim())) {
            pwdEditView.requestFocus();
            pwdEditView.setSelection(pwdEditView.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.img_delete_account)
    void onClickDelAccount() {
        // Clearing fires onTextChangedAccount, which hides this icon and disables login.
        accountEditView.setText(null);
    }

    @OnClick(R.id.img_delete_pwd)
    void onClickDelPwd() {
        pwdEditView.setText(null);
    }

    @OnClick({R.id.tv_login_register, R.id.tv_login_forget})
    public void onViewClicked(View view) {
        // Only these two ids are wired to this handler, and each opens its own verification
        // screen.
        switch (view.getId()) {
            //注册
            case R.id.tv_login_register:
                startActivity(new Intent(LoginActivity.this, RegisterVertifyActivity.class));
                break;
            //忘记密码
            case R.id.tv_login_forget:
                startActivity(new Intent(LoginActivity.this, ForgetPwdVertifyActivity.class));
                break;
        }
    }
}
