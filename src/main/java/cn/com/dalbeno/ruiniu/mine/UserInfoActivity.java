/*
 * Shows the logged-in user's name, account and signed station from saved preferences, and wires
 * menu rows to open the related screens.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.settings.SettingsActivity;

/**
 * 我的：当前用户的信息，以及修改密码、考勤、打卡、回收站、推广业务、设置的入口
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.mine);
        ((TextView) findViewById(R.id.tv_user_name)).setText(mPreferencesManager.getmName());
        ((TextView) findViewById(R.id.tv_user_phone)).setText(mPreferencesManager.getmUserName());
        ((TextView) findViewById(R.id.tv_user_station)).setText(mPreferencesManager.getSignUpStationName());
        open(R.id.tv_user_modify_psd, ModifyPsdActivity.class);
        open(R.id.tv_user_attendance, AttendanceListActivity.class);
        open(R.id.tv_user_clock_in, ClockInActivity.class);
        open(R.id.tv_user_station_contract, ScrapStationActivity.class);
        open(R.id.tv_user_business, BusinessActivity.class);
        open(R.id.tv_user_settings, SettingsActivity.class);
    }

    /**
     * Each tap starts a new instance of the given activity class. The row id must exist in the
     * layout, or findViewById returns null.
     */
    private void open(int id, final Class<?> activity) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserInfoActivity.this, activity));
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_user_info;
    }
}
