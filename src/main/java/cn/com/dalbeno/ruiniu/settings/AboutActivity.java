/*
 * Shows the about screen with a back-navigation title, and opens the policy or declaration screen
 * when the matching text is tapped.
 */
package cn.com.dalbeno.ruiniu.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.login.DeclareActivity;
import cn.com.dalbeno.ruiniu.login.PolicyActivity;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getContentViewResId() {
        // Layout for this screen; it must contain each view id bound for onViewClicked, or binding
        // fails.
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.nav_about);


    }

    /**
     * Reads versionName from the installed package's info; flag 0 asks for no extra data, and an
     * unknown package name makes getPackageInfo throw.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    @OnClick({R.id.tv_about_policy, R.id.tv_about_special, R.id.tv_use_course})
    public void onViewClicked(View view) {
        // Dispatch goes by view id, and ids with no case of their own fall to default.
        switch (view.getId()) {
            case R.id.tv_about_policy:
                startActivity(new Intent(this,PolicyActivity.class));
                break;
            case R.id.tv_about_special:
                startActivity(new Intent(this, DeclareActivity.class));
                break;
            default:
                break;
        }
    }
}
