/*
 * Screen-side contract that presenters call: loading indicator, toasts by text or string resource,
 * and the host Activity.
 */
package cn.com.dalbeno.commonlib.mvpbase;

import android.app.Activity;

/**
 * MVP中的View层接口
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showToast(int resId);

    Activity getActivityContext();
}
