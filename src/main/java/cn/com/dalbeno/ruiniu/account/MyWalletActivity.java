/*
 * Shows the wallet screen. It inflates the wallet layout and sets up a back-navigation title bar
 * that uses the wallet string as its title.
 */
package cn.com.dalbeno.ruiniu.account;

import android.os.Bundle;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;

public class MyWalletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initNavigationBack(R.string.mine_wallet);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_mine_wallet;
    }
}
