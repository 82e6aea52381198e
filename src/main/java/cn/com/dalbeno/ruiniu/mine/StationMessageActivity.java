/*
 * Screen where a collector enters a name and ID number for a chosen station and submits a sign-up
 * through the presenter. The station id arrives as an intent extra set by open. applySuccess, the
 * contract callback, closes the screen with a result.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.mine.contract.ScrapStationContract;
import cn.com.dalbeno.ruiniu.mine.contract.ScrapStationPresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.RespContract;
import cn.com.dalbeno.ruiniu.net.response.wastefront.RespWasteFrontList;

/**
 * 入驻报废站：填写姓名、身份证号后提交签约申请，成功后返回结果码20001
 */
public class StationMessageActivity extends BaseActivity<ScrapStationPresenter, NetModel> implements ScrapStationContract.View {
    private static final String STATION_ID = "stationId";
    private EditText mName;
    private EditText mIdNumber;

    /**
     * Returns the intent without starting it, so callers can start it for a result.
     */
    public static Intent open(Context context, String stationId) {
        Intent intent = new Intent(context, StationMessageActivity.class);
        intent.putExtra(STATION_ID, stationId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.signup_apply);
        mName = (EditText) findViewById(R.id.et_station_apply_name);
        mIdNumber = (EditText) findViewById(R.id.et_station_apply_idnumber);
        findViewById(R.id.btn_station_apply_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // The checks run in order and stop at the first blank field, so an empty name hides a
        // missing ID number.
        String name = mName.getText().toString().trim();
        String idNumber = mIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.tip_apply_name_none);
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            showToast(R.string.tip_apply_idnumber_none);
            return;
        }
        // Arguments go in this order: collector id from preferences, ID number, station id, then
        // name. A missing extra passes null as the station id.
        mPresenter.signContract(mPreferencesManager.getCollectorId(), idNumber, getIntent().getStringExtra(STATION_ID), name);
    }

    @Override
    public void applySuccess() {
        // The data intent is empty, so callers learn only the code.
        setResult(20001, new Intent());
        finish();
    }

    @Override
    public void getMineStation(RespContract contract) {
    }

    @Override
    public void getAllStation(RespWasteFrontList list) {
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_station_message;
    }
}
