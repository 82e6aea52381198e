/*
 * First registration step: the user enters a phone number, requests a verification code, then
 * submits the phone and code to VertifyCodePresenter for checking. The presenter answers through
 * getVertifySuccess, which starts a 60-second countdown on the request link. It also calls
 * commitSuccess, which opens RegisterPasswordActivity with the phone number. Text watchers show
 * each field's delete icon only while the field holds text, and onDestroy cancels the timer.
 */
package cn.com.dalbeno.ruiniu.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.login.contract.VertifyCodeContract;
import cn.com.dalbeno.ruiniu.login.contract.VertifyCodePresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;

public class RegisterVertifyActivity extends BaseActivity<VertifyCodePresenter, NetModel> implements VertifyCodeContract.View {
    @BindView(R.id.nav_back)
    LinearLayout navBack;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.cb_account)
    CheckBox cbAccount;
    @BindView(R.id.img_delete_account)
    ImageView imgDeleteAccount;
    @BindView(R.id.lay_login_uname)
    View layLoginUname;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.img_delete_pwd)
    ImageView imgDeletePwd;
    @BindView(R.id.tv_get_vertify_code)
    TextView tvGetVertifyCode;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;

    /**
     * Created once in onCreate and started again on each successful code request.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // 60000 ms in total with a tick every 1000 ms, so the label counts down about one step per
        // second.
        time = new TimeCount(60000, 1000);

        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the icon only while there is text. Tapping the icon sets empty text, which
                // lands back here and hides it.
                imgDeletePwd.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });

        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imgDeleteAccount.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
    }

    @OnClick({R.id.tv_get_vertify_code, R.id.btn_register_next, R.id.nav_back, R.id.img_delete_account, R.id.img_delete_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_vertify_code:
                getVertifyCode();
                break;
            case R.id.btn_register_next:
                String telephone = edtAccount.getText().toString().trim();
                String vertifyCode = edtPwd.getText().toString().trim();
                // Phone and code are only trimmed; any check of their content is left to the
                // presenter.
                mPresenter.judgeValidateCode(getActivityContext(), telephone, vertifyCode);
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.img_delete_account:
                edtAccount.setText("");
                break;
            case R.id.img_delete_pwd:
                edtPwd.setText("");
                break;
        }
    }


    private void getVertifyCode() {
        String telephone = edtAccount.getText().toString().trim();
        // The countdown is not started here; it starts only when the presenter calls
        // getVertifySuccess.
        mPresenter.getVertifyCode(this, telephone, "0");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_register;
    }

    @Override
    public void getVertifySuccess() {
        time.start();
    }

    @Override
    public void commitSuccess() {
        // The phone is read from the field again at this point, so an edit made after submitting
        // changes what the next screen receives.
        RegisterPasswordActivity.open(getActivityContext(),edtAccount.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would tick on this screen's views after it is gone.
        time.cancel();
        super.onDestroy();
    }

    // Counts down on the "get code" button and blocks re-requests until it finishes
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetVertifyCode.setText(getString(R.string.get_vertify_again));
            // The link becomes clickable again only here, after the full countdown.
            tvGetVertifyCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick so the link stays disabled for the whole countdown.
            tvGetVertifyCode.setClickable(false);
            // Integer division truncates, so 42300 ms remaining shows as "42s".
            tvGetVertifyCode.setText(String.format("%ss", millisUntilFinished / 1000 + ""));
        }
    }
}
