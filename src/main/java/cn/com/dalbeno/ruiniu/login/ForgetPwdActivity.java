/*
 * Lets a user set a new password after verification. The phone number arrives in the launch
 * intent, the two password fields must match, and the presenter then submits them. Each field has
 * an eye checkbox that switches between plain and masked text, and a clear icon that shows only
 * while the field holds text. On success the view callback shows a toast and opens the login
 * screen.
 */
package cn.com.dalbeno.ruiniu.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.login.contract.LoginContract;
import cn.com.dalbeno.ruiniu.login.contract.LoginPresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;

public class ForgetPwdActivity extends BaseActivity<LoginPresenter,NetModel> implements LoginContract.View {
    /**
     * Intent extra key shared by open() and initData(); both must use it for the phone number to
     * arrive.
     */
    public static String USER_PHONE = "telephone";
    @BindView(R.id.edt_forget_pwd)
    EditText edtForgetPwd;
    @BindView(R.id.img_forget_check)
    CheckBox imgForgetCheck;
    @BindView(R.id.edt_forget_pwd_again)
    EditText edtForgetPwdAgain;
    @BindView(R.id.img_forget_check_again)
    CheckBox imgForgetCheckAgain;
    @BindView(R.id.img_forget_clear)
    ImageView imgForgetClear;
    @BindView(R.id.img_forget_clear_again)
    ImageView imgForgetClearAgain;
    private String telephone;

    /**
     * Starts this screen for the given phone, which becomes the account that the new password is
     * submitted for.
     */
    public static void open(Context context,String phone){
        Intent intent = new Intent(context,ForgetPwdActivity.class);
        intent.putExtra(USER_PHONE,phone);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, since initData touches the bound views; calling it
        // later would hit null fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mPresenter.onStart();
        Intent intent = getIntent();
        // telephone is null if the screen was started without the USER_PHONE extra, and that value
        // reaches the presenter as-is.
        telephone = intent.getStringExtra(USER_PHONE);

        imgForgetCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the password is shown. HideReturnsTransformationMethod displays
                // the text plainly and the icon becomes an open eye; unchecked masks the text
                // again with a closed eye.
                if (isChecked) {
                    edtForgetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgForgetCheck.setButtonDrawable(R.drawable.ic_eye_open);
                } else {
                    edtForgetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgForgetCheck.setButtonDrawable(R.drawable.ic_eye_close);
                }

            }
        });

        imgForgetCheckAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same toggle for the confirmation field, kept independent so each field can be
                // revealed on its own.
                if (isChecked) {
                    edtForgetPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgForgetCheckAgain.setButtonDrawable(R.drawable.ic_eye_open);
                } else {
                    edtForgetPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgForgetCheckAgain.setButtonDrawable(R.drawable.ic_eye_close);
                }
            }
        });

        edtForgetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text. For example, typing 'a'
                // shows it and deleting back to empty hides it.
                imgForgetClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtForgetPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same visibility rule for the confirmation field's clear icon.
                imgForgetClearAgain.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.nav_back, R.id.btn_login,R.id.img_forget_clear,R.id.img_forget_clear_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.btn_login:
                // Both inputs are trimmed, so leading or trailing spaces never count toward a
                // match or toward the submitted password.
                String password = edtForgetPwd.getText().toString().trim();
                String passwordAgain = edtForgetPwdAgain.getText().toString().trim();
                // A mismatch stops here with a toast and no request. For example, 'abc1' and
                // 'abc2' fail, while ' abc1' and 'abc1 ' match after trimming.
                if (!password.equals(passwordAgain)) {
                    showToast(R.string.password_again_err);
                    return;
                }
                // Submits the phone from the intent and the trimmed first password; the
                // confirmation served only the check above.
                mPresenter.commitRegister(getActivityContext(),telephone,password,"1");
                break;
            case R.id.img_forget_clear:
                // Setting empty text fires the watcher, which hides this clear icon again.
                edtForgetPwd.setText("");
                break;
            case R.id.img_forget_clear_again:
                edtForgetPwdAgain.setText("");
                break;

        }
    }

    @Override
    public void commitSuccess() {
        showToast(R.string.password_forget_complete);
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void commiFaild() {

    }
}
