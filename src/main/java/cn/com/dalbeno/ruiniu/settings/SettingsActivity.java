/*
 * Shows the app version, opens the about screen, runs the inherited update check on demand, and
 * logs out after a confirmation dialog. Its view fields and click handlers are wired by
 * SettingsActivity_ViewBinding, so initView relies on that binding having happened inside
 * super.onCreate.
 */
package cn.com.dalbeno.ruiniu.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.apptoollib.view.dlg.IOSDialogUtils;
import cn.com.dalbeno.commonlib.util.ActUtil;
import cn.com.dalbeno.commonlib.util.PkgUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.update.UpdateActivity;
import cn.com.dalbeno.ruiniu.upush.UPushHelper;

/**
 * 设置
 */
public class SettingsActivity extends UpdateActivity {


    @BindView(R.id.lay_update)
    RelativeLayout rvUpadate;
    @BindView(R.id.tv_about)
    TextView tvAout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_logout)
    Button btnLogout;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_settings;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.nav_settings);
        // Kept after super.onCreate, which must already have bound tvVersion, or initView
        // dereferences null.
        initView();
    }

    private void initView() {

        // The format string needs a placeholder for the version name; one with more arguments than
        // given would make String.format throw.
        tvVersion.setText(String.format(getString(R.string.app_update_version), PkgUtil.getInstance().getVersionName(this)));
    }


    @OnClick(R.id.tv_about)
    public void clickAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.lay_update)
    public void clickUpdate() {
        //检查更新
        checkUpdate();
    }

    @OnClick(R.id.btn_logout)
    public void clickLogout() {
        // The logout work sits in the dialog callback, not in the tap handler itself.
        IOSDialogUtils.getInstance()
                .showIOSDlg(this, getString(R.string.out), getString(R.string.is_logout), getString(R.string.enter),
                        true, true, new IOSDialogUtils.OnClickIOSDialog() {
                            @Override
                            public void whatTodoWhenClick() {
                                // Logout removes the push alias, clears the stored collector id
                                // and password, then finishes every activity. Presenters that read
                                // the id in onStart will find it empty afterwards.
                                UPushHelper.getInstance().deleteAlias();
                                PreferencesManager.getInstance(SettingsActivity.this).setCollectorId("");
                                PreferencesManager.getInstance(SettingsActivity.this).setCurPwd("");
                                ActUtil.finishAll();
                            }
                        });
    }

    /**
     * Hook from UpdateActivity; on this screen the no-update case is reported as a toast.
     */
    @Override
    public void noUpdateTip() {
        showToast(R.string.toast_no_update_msg);
    }

}
