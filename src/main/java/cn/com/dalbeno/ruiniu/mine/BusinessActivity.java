/*
 * Plain screen that passes the promotion_business title to initNavigationBack and supplies its
 * layout; it has no other logic.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.os.Bundle;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;

/**
 * 推广业务
 */
public class BusinessActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.promotion_business);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_promotion_business;
    }
}
