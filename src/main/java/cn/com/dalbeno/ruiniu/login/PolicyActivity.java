/*
 * Shows a policy and terms page in a WebView under a back-navigation title. The login screen's
 * agreement link opens it. onCreate calls initView, which loads the fixed url once.
 */
package cn.com.dalbeno.ruiniu.login;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.wb_policy)
    WebView wbPolicy;

    private String url="https://docs.app-host.example/App隐私政策和使用条款.html";

    @Override
    protected int getContentViewResId() {
        return R.layout.acitivity_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.privacy_policy_text);
        initView();
    }

    private void initView() {
        // Loads the page once per creation of this activity.
        wbPolicy.loadUrl(url);
    }

}
