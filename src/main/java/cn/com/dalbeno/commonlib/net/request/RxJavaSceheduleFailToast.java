/*
 * Variant of RxJavaScehedule whose failure step shows msg as a short toast, so subclasses
 * implement only the request and success steps; with no Activity or an empty message nothing is
 * shown.
 */
package cn.com.dalbeno.commonlib.net.request;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.dalbeno.commonlib.net.response.RxJavaResponse;

/**
 * 失败时提示返回的msg
 */
public abstract class RxJavaSceheduleFailToast<T> extends RxJavaScehedule<T> {
    @Override
    public void subsriberFail(Activity act, RxJavaResponse<T> response) {
        if (act != null && !TextUtils.isEmpty(response.msg)) {
            Toast.makeText(act, response.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
