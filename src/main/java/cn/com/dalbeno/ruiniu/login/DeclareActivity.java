/*
 * Shows a screen with a back navigation bar titled with the user declaration string, and loads a
 * fixed web page into its web view as soon as the activity is created.
 */
package cn.com.dalbeno.ruiniu.login;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;

public class DeclareActivity extends BaseActivity {
    @BindView(R.id.wb_declare)
    WebView wbDeclare;
    private String url = "https://declare.example/声明.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.user_declare);
        initView();
    }

    private void initView() {
        wbDeclare.loadUrl(url);
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.acitivity_declare;
    }

}
