/*
 * Shows the operating account balance and leads to the recharge and record screens. The balance is
 * requested from the presenter on every resume, so it is refreshed after returning from a
 * recharge. It arrives in OperateRecharge, which puts it in the label. Any call to finish goes
 * through the override, which raises a refresh flag and opens the home screen before closing this
 * one.
 */
package cn.com.dalbeno.ruiniu.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.account.contract.OperateAccountContract;
import cn.com.dalbeno.ruiniu.account.contract.OperateAccountPresenter;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.account.OperateOrder;
import cn.com.dalbeno.ruiniu.net.response.account.OperateRecordList;

public class OperatingAccountActivity extends BaseActivity<OperateAccountPresenter, NetModel>
        implements OperateAccountContract.View {

    @BindView(R.id.tv_operating_account)
    TextView tvOperatingAccount;


    @BindView(R.id.tv_operating_record)
    TextView tvOperatingRecord;

    @BindView(R.id.tv_operating_recharge)
    TextView tvOperatingRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initNavigationBack(R.string.operating_account);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation; the collector id from preferences identifies
        // the account to query.
        mPresenter.getOperateBalance(mPreferencesManager.getCollectorId());
    }

    @OnClick({R.id.tv_operating_recharge, R.id.tv_operating_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operating_recharge:
                Intent intent = new Intent(getApplicationContext(), OperateRechargeActivity.class);
                // Passes the label's current text, so the recharge screen shows the last loaded
                // balance, or the layout's initial text if the balance has not arrived yet.
                intent.putExtra("balance", tvOperatingAccount.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_operating_record:
                startActivity(new Intent(getApplicationContext(), OperateAccountRecordActivity.class));
                break;
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_operating_account;
    }

    @Override
    public void OperateRecharge(String balance) {
        tvOperatingAccount.setText(balance);
    }

    @Override
    public void showRecordList(OperateRecordList OperateRecordList) {

    }

    @Override
    public void finish() {
        // Set before HomeActivity is started, so the flag is already raised when the home screen
        // starts.
        RuiNiuContent.ORDERREFRASH = true;
        startActivity(new Intent(this, HomeActivity.class));
        super.finish();
    }

    @Override
    public void addOrder(OperateOrder operateOrder) {

    }
}
