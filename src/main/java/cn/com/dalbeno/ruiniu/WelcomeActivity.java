/*
 * Serves as the launch screen: it requests a fixed set of runtime permissions, then decides where
 * to go. in runs whether or not the permissions are granted. A first launch goes to the
 * FlashActivity guide. Otherwise, a stored phone and password trigger an automatic login through
 * LoginPresenter, and the presenter answers through commitSuccess or commiFaild. Success routes by
 * the stored sign-up state, while failure or missing credentials lead to LoginActivity. Each route
 * finishes this activity.
 */
package cn.com.dalbeno.ruiniu;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbeno.commonlib.permisson.IPermissionOKHandler;
import cn.com.dalbeno.commonlib.permisson.PermissionHelper;
import cn.com.dalbeno.commonlib.permisson.PermissionUtil;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.login.LoginActivity;
import cn.com.dalbeno.ruiniu.login.contract.LoginContract;
import cn.com.dalbeno.ruiniu.login.contract.LoginPresenter;
import cn.com.dalbeno.ruiniu.mine.StationApplyActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;

public class WelcomeActivity extends BaseActivity<LoginPresenter, NetModel> implements LoginContract.View {

    private static final String TAG = "WelcomeActivity";

    public static final String KEY_NEED_CHECK_UPDATE = "NEED_CHECK_UPDATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPermission();
    }

    private void in() {
        // The presenter is started before any login call is made through it.
        mPresenter.onStart();
        if (mPreferencesManager.isFirstLoad()) {
            // The first-launch flag is cleared before leaving, so the guide is shown only once.
            mPreferencesManager.setFirstLoad();
            startActivity(new Intent(this, FlashActivity.class));
            finish();
        } else {
            // Auto-login needs a saved user with a non-empty phone and a non-empty saved password.
            // If any of these is missing, the user goes straight to the login screen.
            if (mPreferencesManager.getUserInfo() != null && !TextUtils.isEmpty(mPreferencesManager.getUserInfo().phone)
                    && !TextUtils.isEmpty(mPreferencesManager.getCurPwd())) {
                mPresenter.commitLogin(this, mPreferencesManager.getUserInfo().phone, mPreferencesManager.getCurPwd());
            } else {
                goToLogin();
            }
        }
    }

    @Override
    public void commiFaild() {
        goToLogin();
    }

    @Override
    public void commitSuccess() {
        // States 0, 2 and 5 open StationApplyActivity with the state passed along, and states 1
        // and 3 open HomeActivity. Any other value matches no case, so nothing opens and this
        // activity stays.
        switch (mPreferencesManager.getSignUpState()) {
            case 0:
                StationApplyActivity.open(getActivityContext(), mPreferencesManager.getSignUpState());
                finish();
                break;
            case 1:
            case 3:
                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                finish();
                break;
            case 2:
            case 5:
                StationApplyActivity.open(getActivityContext(), mPreferencesManager.getSignUpState());
                finish();
                break;
        }
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        Intent pushMsg = getIntent();
        if (pushMsg != null) {
            Log.e(TAG, "goToLogin: pushMsg");
            // Copies any launch extras, such as push-message data, onto the login intent so
            // LoginActivity receives them.
            if (pushMsg.getExtras() != null) {
                intent.putExtras(pushMsg.getExtras());
            }
        }
        startActivity(intent);
        finish();
    }

    private void getPermission() {
        // Both callbacks call in, so a denied permission never blocks startup.
        PermissionUtil.checkPermissions(this, new IPermissionOKHandler() {
            @Override
            public void permissionOkHandler() {
                in();
            }

            @Override
            public void permissionFailHandler() {
                in();
            }
        }, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's grant results to the shared PermissionHelper after the base class
        // has handled them.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_welcome;
    }
}
