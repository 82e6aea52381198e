/*
 * Second registration step: takes the phone number passed in its launch Intent, collects a
 * password twice and, when both trimmed entries match, asks LoginPresenter to register the
 * account. ButterKnife.bind in onCreate fills the view fields. initView then adds eye toggles that
 * unmask each field, and text watchers that show each clear icon only while its field holds text.
 * Every tap goes through onViewClicked. When the presenter reports success it calls commitSuccess,
 * which opens the login screen.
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

public class RegisterPasswordActivity extends BaseActivity<LoginPresenter, NetModel> implements LoginContract.View {
    /**
     * Extra key shared by open and initView; a caller that starts this screen another way gets a
     * null telephone unless it uses the same key.
     */
    public static String USER_PHONE = "telephone";
    @BindView(R.id.edt_register_pwd)
    EditText edtRegisterPwd;
    @BindView(R.id.edt_pwd_again)
    EditText edtPwdAgain;
    @BindView(R.id.img_register_check)
    CheckBox imgRegisterCheck;
    @BindView(R.id.img_check_again)
    CheckBox imgCheckAgain;
    @BindView(R.id.img_register_clear)
    ImageView imgRegisterClear;
    @BindView(R.id.img_clear_again)
    ImageView imgClearAgain;

    /**
     * Phone number for the account, read once in initView and passed unchanged to commitRegister.
     */
    private String telephone;

    /**
     * Starts this screen with the phone stored under USER_PHONE, the key initView reads it from.
     */
    public static void open(Context context, String phone) {
        Intent intent = new Intent(context, RegisterPasswordActivity.class);
        intent.putExtra(USER_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, whose listeners dereference the bound views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The presenter is started before any listener exists that could trigger a commit.
        mPresenter.onStart();

        telephone = getIntent().getStringExtra(USER_PHONE);

        // Eye toggles switch between plain and masked password input
        imgRegisterCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // HideReturnsTransformationMethod only hides carriage returns, so when checked the
                // password characters appear as typed.
                if (isChecked) {
                    edtRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgRegisterCheck.setButtonDrawable(R.drawable.ic_eye_open);
                } else {
                    edtRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgRegisterCheck.setButtonDrawable(R.drawable.ic_eye_close);
                }
            }
        });

        imgCheckAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgCheckAgain.setButtonDrawable(R.drawable.ic_eye_open);
                } else {
                    edtPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgCheckAgain.setButtonDrawable(R.drawable.ic_eye_close);
                }
            }
        });

        edtRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so clearing the field by any means, including the clear
                // icon, hides the icon again.
                imgRegisterClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imgClearAgain.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
    }

    /**
     * The two CheckBox ids are listed but have no case below, so their clicks do nothing here;
     * their state changes are handled by the checked-change listeners in initView.
     */
    @OnClick({R.id.nav_back, R.id.btn_register_comfirm,R.id.img_register_check, R.id.img_check_again, R.id.img_register_clear, R.id.img_clear_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.btn_register_comfirm:
                // Both entries are trimmed before comparing, so "abc " and "abc" match and the
                // trimmed value is what gets sent; two empty fields are also equal, so this check
                // alone does not reject an empty password.
                String pwdagain = edtPwdAgain.getText().toString().trim();
                if (!pwdagain.equals(edtRegisterPwd.getText().toString().trim())) {
                    showToast(R.string.password_again_err);
                } else {
                    mPresenter.commitRegister(getActivityContext(), telephone, pwdagain, "0");
                }
                break;
            case R.id.img_register_clear:
                // Setting empty text fires the watcher in initView, which hides this icon.
                edtRegisterPwd.setText("");
                break;
            case R.id.img_clear_again:
                edtPwdAgain.setText("");
                break;
        }
    }

    @Override
    protected int getContentViewResId() {
        // Layout that must hold every id bound for this screen, or binding fails when the screen
        // starts.
        return R.layout.activity_register_pwd;
    }

    @Override
    public void commitSuccess() {
        showToast(R.string.toast_register_complete);
        // This screen is not finished here, so it stays beneath the login screen on the back
        // stack.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void commiFaild() {

    }
}
