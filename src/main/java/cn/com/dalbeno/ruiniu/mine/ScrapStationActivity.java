/*
 * Shows the scrap-station signing status for the current collector and lets them request
 * cancellation. onCreate first shows a label based on the sign-up state cached in preferences,
 * then asks the presenter for the contract. getMineStation overwrites the name, the state field
 * and the label from the reply. The state field is shared with onViewClicked, which acts on it.
 * applySuccess moves the screen to the "to cancel" state and saves it.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.login.QyPolicyActivity;
import cn.com.dalbeno.ruiniu.mine.contract.ScrapStationContract;
import cn.com.dalbeno.ruiniu.mine.contract.ScrapStationPresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.RespContract;
import cn.com.dalbeno.ruiniu.net.response.wastefront.RespWasteFrontList;

/**
 * 包名 : cn.com.dalbeno.ruiniu.mine
 * 描述 : 报废站签约
 */
public class ScrapStationActivity extends BaseActivity<ScrapStationPresenter,NetModel> implements ScrapStationContract.View{
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_station_state)
    TextView tvStationState;

    /**
     * -1 means no known state; getMineStation uses 0 to 4 for the contract states, and only 1 and
     * 3 change what a tap on the state label does.
     */
    private int state = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.signup_apply);
        // Using the cached state lets states 1 and 3 show a label before the network reply
        // arrives; other cached values leave the label as the layout defines it.
        state = mPreferencesManager.getSignUpState();
        switch (state) {
            case 1:
                tvStationState.setText(getString(R.string.cancle_agreement));
                break;
            case 3:
                tvStationState.setText(getString(R.string.to_cancle_agreement));
                break;
        }
        mPresenter.getContract(mPreferencesManager.getCollectorId());
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_signup_apply;
    }

    @Override
    public void getAllStation(RespWasteFrontList list) {

    }

    @Override
    public void getMineStation(RespContract contract) {
        tvStationName.setText(contract.salName);
        // The server reply sets the field that onViewClicked acts on.
        state = -1;
        // Any value other than "0" to "4" leaves state at -1, so the label keeps its previous text
        // and a tap on it does nothing.
        switch (contract.state) {
            case "0":
                state = 0;//待审核
                break;
            case "1":
                state = 1;//已签约
                break;
            case "2":
                state = 2;//审核未通过
                break;
            case "3":
                state = 3;//待解约
                break;
            case "4":
                state = 4;//已解约
                break;
        }
        // States 1 and 3 share the string resources used in onCreate and applySuccess, so the
        // cached and server-driven labels match; the other states use inline text.
        switch (state) {
            case 0:
                tvStationState.setText("待审核");
                break;
            case 1:
                tvStationState.setText(getString(R.string.cancle_agreement));
                break;
            case 2:
                tvStationState.setText("未通过");
                break;
            case 3:
                tvStationState.setText("待解约");
                break;
            case 4:
                tvStationState.setText("已解约");
                break;
        }

    }

    @Override
    public void applySuccess() {
        // Saving state 3 to preferences means a later onCreate shows the "to cancel" label
        // immediately, before the contract reply arrives.
        tvStationState.setText(getString(R.string.to_cancle_agreement));
        state = 3;
        mPreferencesManager.setSignUpState(state);
    }

    @OnClick({R.id.tv_station_state, R.id.tv_signup_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_station_state:
                // Only state 1 sends the cancellation request; state 3 shows a tip instead, which
                // keeps a second request from being sent while one is pending; every other state
                // ignores the tap.
                if (state == 1) {
                    mPresenter.unSignContract(mPreferencesManager.getCollectorId());
                } else if (state == 3) {
                    showToast(R.string.tip_cancle_agreement);
                }
                break;
            case R.id.tv_signup_agreement:
                // Opens the agreement screen regardless of state.
                startActivity(new Intent(this, QyPolicyActivity.class));
                break;
        }
    }
}
