/*
 * Lets a user change their password through three password rows: the old password, the new
 * password and the new password typed again. Each row has an input, a clear icon and an eye
 * checkbox. initView wires each input to show its clear icon only while it holds text, and each
 * checkbox to switch its input between masked and plain text. Clicks arrive through onViewClicked.
 * A clear icon empties its own input, and the confirm button runs submitModify, which validates
 * the three trimmed values before handing the change to the presenter.
 */
package cn.com.dalbeno.ruiniu.mine;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.mine.contract.UserContract;
import cn.com.dalbeno.ruiniu.mine.contract.UserPresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;

/**
 * 描述 : 修改密码
 */
public class ModifyPsdActivity extends BaseActivity<UserPresenter, NetModel> implements UserContract.View {

    /**
     * The three rows mirror each other field for field, and initView and onViewClicked pair them
     * by row, so adding a row means wiring its input, clear icon and checkbox in both places.
     */
    @BindView(R.id.edt_old_psd)
    EditText edtOldPsd;
    @BindView(R.id.img_old_clear)
    ImageView imgOldClear;
    @BindView(R.id.img_old_check)
    CheckBox imgOldCheck;
    @BindView(R.id.layout_old_psd)
    LinearLayout layoutOldPsd;
    @BindView(R.id.edt_new_psd)
    EditText edtNewPsd;
    @BindView(R.id.img_new_clear)
    ImageView imgNewClear;
    @BindView(R.id.img_new_check)
    CheckBox imgNewCheck;
    @BindView(R.id.layout_new_psd)
    LinearLayout layoutNewPsd;
    @BindView(R.id.edt_new_psd_again)
    EditText edtNewPsdAgain;
    @BindView(R.id.img_new_clear_again)
    ImageView imgNewClearAgain;
    @BindView(R.id.img_new_check_again)
    CheckBox imgNewCheckAgain;
    @BindView(R.id.layout_new_pad_again)
    LinearLayout layoutNewPadAgain;
    @BindView(R.id.tv_comfirm_modify)
    TextView tvComfirmModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView dereferences the bound views;
        // calling it later would throw a NullPointerException on the first listener registration.
        ButterKnife.bind(this);
        initNavigationBack(R.string.modify_psd);
        initView();
    }

    @Override
    protected int getContentViewResId() {
        // The layout must contain every id bound above, or binding fails in onCreate.
        return R.layout.activity_modify_pwd;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // onTextChanged fires after each edit, so the clear icon tracks the current content,
        // including programmatic edits such as setText("") from onViewClicked.
        edtOldPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check is on the raw, untrimmed text, so a single space still shows the clear
                // icon even though submitModify would treat that field as empty.
                if (TextUtils.isEmpty(s)) {
                    imgOldClear.setVisibility(View.GONE);
                } else {
                    imgOldClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtNewPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    imgNewClear.setVisibility(View.GONE);
                } else {
                    imgNewClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtNewPsdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    imgNewClearAgain.setVisibility(View.GONE);
                } else {
                    imgNewClearAgain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // isChecked true means the password is revealed; the drawable is swapped in the same
        // branch so the icon always matches the masking state.
        imgOldCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod in the else branch masks them.
                    edtOldPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgOldCheck.setButtonDrawable(R.drawable.ic_eye_open);
                } else {
                    edtOldPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgOldCheck.setButtonDrawable(R.drawable.ic_eye_close);
                }
            }
        });
        imgNewCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtNewPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgNewCheck.setButtonDrawable(R.drawable.ic_eye_open);
                } else {
                    edtNewPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgNewCheck.setButtonDrawable(R.drawable.ic_eye_close);
                }
            }
        });
        imgNewCheckAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtNewPsdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgNewCheckAgain.setButtonDrawable(R.drawable.ic_eye_open);
                } else {
                    edtNewPsdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgNewCheckAgain.setButtonDrawable(R.drawable.ic_eye_close);
                }
            }
        });
    }


    @OnClick({R.id.img_old_clear, R.id.img_new_clear, R.id.img_new_clear_again, R.id.tv_comfirm_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_old_clear:
                // Setting empty text triggers the row's TextWatcher, which hides this same clear
                // icon, so no explicit setVisibility call is needed here.
                edtOldPsd.setText("");
                break;
            case R.id.img_new_clear:
                edtNewPsd.setText("");
                break;
            case R.id.img_new_clear_again:
                edtNewPsdAgain.setText("");
                break;
            case R.id.tv_comfirm_modify:
                submitModify();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitModify() {
        // Values are trimmed before validation and submission, so leading and trailing spaces are
        // never sent, and an input of only spaces counts as empty.
        String oldPsd = edtOldPsd.getText().toString().trim();
        String newPsd = edtNewPsd.getText().toString().trim();
        String newPsdAgain = edtNewPsdAgain.getText().toString().trim();
        // Checks run in order (old, new, confirmation, match), and the first failure shows its
        // toast and returns, so only one error message appears per tap.
        if (TextUtils.isEmpty(oldPsd)) {
            showToast(R.string.old_password_err);
            return;
        }
        if (TextUtils.isEmpty(newPsd)) {
            showToast(R.string.new_password_err);
            return;
        }
        if (TextUtils.isEmpty(newPsdAgain)) {
            showToast(R.string.comfirm_password_err);
            return;
        }
        // The comparison uses the trimmed strings, so "abc " and "abc" match and pass, while "abc"
        // and "abd" stop here with password_again_err.
        if (!newPsd.equals(newPsdAgain)) {
            showToast(R.string.password_again_err);
            return;
        }
        // The collector id is read from preferences at submit time, not cached, so it reflects
        // whatever account is stored when the button is tapped.
        mPresenter.mofidyPassword(PreferencesManager.getInstance(this).getCollectorId(), oldPsd, newPsd);
    }
}
