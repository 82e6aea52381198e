/*
 * First step of password recovery: the user enters an account, requests a verification code, then
 * submits both for checking. A successful code request starts a 60-second countdown on the request
 * label, which blocks further taps until it ends. A successful check opens ForgetPwdActivity with
 * the same trimmed account. The clear icons beside both fields appear only while their field has
 * text.
 */
package cn.com.dalbeno.ruiniu.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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

public class ForgetPwdVertifyActivity extends BaseActivity<VertifyCodePresenter, NetModel> implements VertifyCodeContract.View {

    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_vertify_code)
    EditText edtVertifyCode;
    @BindView(R.id.tv_forget_getVertify)
    TextView tvForgetGetVertify;
    @BindView(R.id.nav_back)
    LinearLayout navBack;
    @BindView(R.id.img_delete_account)
    ImageView imgDeleteAccount;
    @BindView(R.id.img_delete_code)
    ImageView imgDeleteCode;
    /**
     * Created in onCreate and cancelled in onDestroy. It is started only from getVertifySuccess,
     * so a failed request leaves the label tappable.
     */
    private TimeCount time;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 60000 ms in total with 1000 ms ticks, so the label counts down about once a second until
        // onFinish restores the prompt.
        time = new TimeCount(60000,1000);
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon tracks whether the account field has text; emptying the field
                // through the icon also hides the icon through this watcher.
                imgDeleteAccount.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtVertifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imgDeleteCode.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.nav_back, R.id.tv_forget_getVertify,R.id.img_delete_account,R.id.img_delete_code,R.id.btn_forget_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_forget_getVertify:
                getVertifyCode();
                break;
            case R.id.img_delete_account:
                edtAccount.setText("");
                break;
            case R.id.img_delete_code:
                edtVertifyCode.setText("");
                break;
            case R.id.btn_forget_next:
                String account = edtAccount.getText().toString().trim();
                String vertifyCode = edtVertifyCode.getText().toString().trim();
                // Account and code are trimmed and passed straight to the presenter, with no local
                // check, so empty values reach it as well.
                mPresenter.judgeValidateCode(getActivityContext(),account,vertifyCode);
                break;
        }
    }


    private void getVertifyCode() {
        String account = edtAccount.getText().toString().trim();
        // Requests a code for the trimmed account, passing the string argument through unchanged.
        // The countdown waits for getVertifySuccess.
        mPresenter.getVertifyCode(this,account,"1");
    }

    @Override
    public void getVertifySuccess() {
        time.start();
    }

    @Override
    public void commitSuccess() {
        // The account is read again at success time, so any edit made while the check was pending
        // is the value that gets passed on.
        ForgetPwdActivity.open(getActivityContext(),edtAccount.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would tick on this screen's views after it is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * As an inner class, its callbacks touch the activity's label directly and need the views
     * still bound.
     */
    class TimeCount extends CountDownTimer {
        /*
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the label on every tick keeps it untappable for the whole countdown;
            // onFinish is the only place it becomes tappable again.
            tvForgetGetVertify.setClickable(false);
            // Remaining milliseconds are truncated to whole seconds and followed by 's'. For
            // example, 45500 ms left shows '45s'.
            tvForgetGetVertify.setText(String.format("%ss",(millisUntilFinished/1000)+""));

        }

        @Override
        public void onFinish() {
            tvForgetGetVertify.setText(getString(R.string.get_vertify_again));
            tvForgetGetVertify.setClickable(true);
        }
    }
}
