/*
 * Shows a second policy page in a WebView. It reuses PolicyActivity's layout but has its own
 * navigation title and url, and the page loads once from onCreate through initView.
 */
package cn.com.dalbeno.ruiniu.login;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;

public class QyPolicyActivity extends BaseActivity {

    @BindView(R.id.wb_policy)
    WebView wbPolicy;

    private String url="https://docs.app-host.example/%E7%AD%BE%E7%BA%A6%E6%9D%A1%E6%AC%BE.html";

    @Override
    protected int getContentViewResId() {
        return R.layout.acitivity_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.privacy_qypolicy_text);
        initView();
    }

    private void initView() {
        wbPolicy.loadUrl(url);
    }
}
