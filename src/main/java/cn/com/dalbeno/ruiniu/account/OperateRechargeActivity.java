/*
 * Lets the user enter a recharge amount for the operating account and hands the payment to the
 * WeChat SDK. The current balance arrives as an intent extra and is shown with a yuan sign, and
 * the amount field is held to two decimal places as the user types. Tapping the charge button
 * sends the amount to the presenter, whose order answer reaches addOrder. There its fields become
 * a PayReq sent through the registered WeChat API.
 */
package cn.com.dalbeno.ruiniu.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.account.contract.OperateAccountContract;
import cn.com.dalbeno.ruiniu.account.contract.OperateAccountPresenter;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.account.OperateOrder;
import cn.com.dalbeno.ruiniu.net.response.account.OperateRecordList;
import cn.com.dalbeno.ruiniu.util.Constants;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OperateRechargeActivity extends BaseActivity<OperateAccountPresenter, NetModel>
        implements OperateAccountContract.View {

    @BindView(R.id.tv_operate_balance)
    TextView tvOperateBalance;

    @BindView(R.id.edt_recharge_num)
    EditText edtRechargeNum;

    /**
     * Created and registered in initData; addOrder relies on it being ready, so an order can only
     * be sent after onCreate has run.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.operating_account);
        initData();
    }

    private void initData() {
        // Supplied by the caller as balance text that is already formatted; if the extra is
        // absent, the label shows the sign followed by "null".
        String operateBalance = getIntent().getStringExtra("balance");
        tvOperateBalance.setText("￥" + operateBalance);


        // Registers with the app id from Constants before any payment request is sent.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAPP_ID);
        api.registerApp(Constants.WXAPP_ID);


        // limit the amount to two decimal places
        edtRechargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                int dotIndex = s.indexOf(".");
                if (dotIndex < 0) {
                    return;
                }
                // Only text containing a dot is checked; when more than two digits follow it, the
                // character at the third decimal place is removed. For example, for "1.2345" the
                // dot is at index 1 with four decimals, so index 4 is deleted, giving "1.235".
                // That edit runs this method again and removes one more digit, ending at "1.23".
                if (s.length() - dotIndex - 1 > 2) {
                    editable.delete(dotIndex + 3, dotIndex + 4);
                }
            }
        });
    }

    @OnClick(R.id.tv_recharge_charge)
    public void onViewClicked() {
        String rechargeNum = edtRechargeNum.getText().toString().trim();
        // An empty or blank amount is rejected with a toast and no request is made; any other text
        // goes to the presenter without further checks.
        if (TextUtils.isEmpty(rechargeNum)) {
            showToast(R.string.operating_balance_money);
            return;
        }
        mPresenter.operateRecharge(mPreferencesManager.getCollectorId(), rechargeNum, "2");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_operating_account_recharge;
    }

    @Override
    public void OperateRecharge(String balance) {

    }

    @Override
    public void showRecordList(OperateRecordList OperateRecordList) {

    }

    public void toSendWechat() {
        try {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = "YOUR_PARTNER_ID";
            request.prepayId = "YOUR_PREPAY_ID";
            request.nonceStr = "YOUR_NONCE_STR";
            request.timeStamp = "1606728726";
            request.packageValue = "Sign=WXPay";
            request.sign = "YOUR_SIGN";
            api.sendReq(request);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the order for a recharge through the view contract; each signing field is copied
     * unchanged into the payment request.
     */
    @Override
    public void addOrder(OperateOrder operateOrder) {
        try {
            PayReq request = new PayReq();
            request.appId = operateOrder.getAppid();
            request.partnerId = operateOrder.getPartnerid();
            request.prepayId = operateOrder.getPrepayid();
            request.nonceStr = operateOrder.getNoncestr();
            request.timeStamp = operateOrder.getTimeStamp();
            request.packageValue = operateOrder.getPackageX();
            System.out.println("packageValue：" + operateOrder.getPackageX());
            request.sign = operateOrder.getSign();
            // sendReq hands the request to the WeChat app; any exception while building or sending
            // it is logged and shown as a toast instead of being thrown.
            api.sendReq(request);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
