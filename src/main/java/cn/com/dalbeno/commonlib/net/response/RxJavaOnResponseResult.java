/*
 * Bridges callback-style results into an Observable: onSuccess emits one item and completes, and
 * onFail signals a ResponseException that carries the RxJavaResponse.
 */
package cn.com.dalbeno.commonlib.net.response;

import io.reactivex.ObservableEmitter;

/**
 * 把网络回调转交给RxJava的发射器
 */
public class RxJavaOnResponseResult<T> {
    private final ObservableEmitter<T> mEmitter;

    public RxJavaOnResponseResult(ObservableEmitter<T> emitter) {
        mEmitter = emitter;
    }

    public void onSuccess(T result) {
        // A null result counts as a parse failure, since RxJava 2 does not accept null in onNext.
        if (result == null) {
            onFail(new RxJavaResponse<T>("", "数据解析失败"));
            return;
        }
        mEmitter.onNext(result);
        mEmitter.onComplete();
    }

    public void onFail(RxJavaResponse<T> response) {
        // If the subscriber is already disposed, tryOnError drops the error instead of passing it
        // to the global RxJava error handler.
        mEmitter.tryOnError(new ResponseException(response));
    }

    /**
     * onError中携带失败信息
     */
    public static class ResponseException extends Exception {
        public final RxJavaResponse<?> response;

        public ResponseException(RxJavaResponse<?> response) {
            super(response.msg);
            this.response = response;
        }
    }
}
