/*
 * Lets a user pick a scrap station and go on to apply to it, with behaviour driven by a state int
 * passed in through open. onCreate shows a label for the submitted and rejected states. The next
 * button either shows a toast or, in state 5 with a station chosen, opens the station message
 * screen for a result. onActivityResult stores the chosen station's id and name, and when the
 * application screen reports code 20001, switches this screen to the submitted state. The logout
 * button finishes all activities through ActUtil and returns to login.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.commonlib.util.ActUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.login.LoginActivity;
import cn.com.dalbeno.ruiniu.login.QyPolicyActivity;

/**
 * 描述 : 选择入驻报废站界面
 */

public class StationApplyActivity extends BaseActivity {
    /**
     * The extra key is used both by open and by getIntExtra in onCreate, so both must go through
     * this constant for the value to arrive.
     */
    private static String STATION_STATE = " station_state";
    /**
     * Request code used both when starting StationsListActivity and when matching its result in
     * onActivityResult.
     */
    private int CHOOSE_STATION = 10000;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.btn_station_next)
    TextView btnStationNext;
    @BindView(R.id.btn_station_logout)
    TextView btnStationLogout;
    private String stationId = null;
    private int station_state;

    /**
     * Starting this screen through open is the only way the state extra gets set; starting it
     * another way leaves station_state at -1.
     */
    public static void open(Context context, int station_state) {
        Intent intent = new Intent(context, StationApplyActivity.class);
        intent.putExtra(STATION_STATE, station_state);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initNavigationBack(R.string.signup_apply);
        // A missing extra gives -1, so no label changes and the next button does nothing.
        station_state = getIntent().getIntExtra(STATION_STATE, -1);
        switch (station_state) {
            case 0:
                btnStationNext.setText("申请已提交");
                break;
            case 2:
                // In state 2 the station name is made unclickable, so no new station can be
                // picked.
                tvStationName.setClickable(false);
                btnStationNext.setText("审核未通过");
                break;
        }
    }

    @OnClick({R.id.tv_station_name, R.id.btn_station_next, R.id.btn_station_logout, R.id.tv_signup_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_station_name:
                startActivityForResult(new Intent(getActivityContext(), StationsListActivity.class), CHOOSE_STATION);
                break;
            case R.id.btn_station_next:
                // States 2 and 0 only show a toast; state 5 proceeds once a station is chosen; any
                // other value falls through to break and does nothing.
                if (station_state == 2) {
                    showToast("审核未通过");
                    return;
                } else if (station_state == 0) {
                    showToast("申请已提交");
                    return;
                } else if (station_state == 5) {
                    if (TextUtils.isEmpty(stationId)) {
                        showToast(R.string.choose_scrap_station);
                        return;
                    }
                    // StationMessageActivity.open returns an Intent here, and its result is
                    // matched as request 20000 in onActivityResult.
                    startActivityForResult(StationMessageActivity.open(getApplicationContext(), stationId), 20000);
                }
                break;
            case R.id.btn_station_logout:
                // Every activity is finished before login starts, and the stored password is
                // cleared so it is not reused.
                ActUtil.finishAll();
                startActivity(new Intent(this, LoginActivity.class));
                mPreferencesManager.setCurPwd(null);
                this.finish();
                break;
            case R.id.tv_signup_agreement:
                startActivity(new Intent(this, QyPolicyActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an Intent are ignored for both request codes, so a result
        // code of 20001 without data does not change the screen.
        if (data == null) return;
        if (requestCode == CHOOSE_STATION) {
            // The extra keys "stationId" and "stationName" must match what the list screen puts in
            // its result; a missing id leaves stationId null, and the next button then asks the
            // user to choose again.
            stationId = data.getStringExtra("stationId");
            String stationName = data.getStringExtra("stationName");
            tvStationName.setText(stationName);
        } else if (requestCode == 20000) {
            // Only result code 20001 applies the change. It then mirrors onCreate's state-0 setup
            // and also locks the name, so later taps on the next button show the submitted toast.
            if (resultCode == 20001) {
                tvStationName.setClickable(false);
                btnStationNext.setText("申请已提交");
                station_state = 0;
            }
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_signup_other_one;
    }
}
