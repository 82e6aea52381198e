/*
 * RxJavaRequest calls observabler on an io thread, then on the main thread calls subsriber with
 * the emitted value or subsriberFail with the failure's code and message.
 */
package cn.com.dalbeno.commonlib.net.request;

import android.app.Activity;

import cn.com.dalbeno.commonlib.net.response.RxJavaResponse;

import io.reactivex.ObservableEmitter;

/**
 * 一次请求的三个环节：在子线程发起请求，主线程处理成功或失败
 */
public abstract class RxJavaScehedule<T> {
    public abstract void observabler(ObservableEmitter<T> e);

    public abstract void subsriber(T result, int code);

    public abstract void subsriberFail(Activity act, RxJavaResponse<T> response);
}
