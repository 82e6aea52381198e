/*
 * Runs one request described by a RxJavaScehedule. observabler is called on an RxJava io thread to
 * do the work and emit into the emitter. subsriber or subsriberFail then run on the Android main
 * thread. The loading indicator is shown before subscribing and hidden on both outcomes. The
 * subscription is registered with the presenter so that its destroy cancels it, and results reach
 * the screen only while the view is still attached.
 */
package cn.com.dalbeno.commonlib.net.request;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.RxJavaResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 在子线程发起请求，在主线程回调；按需显示加载框；Presenter销毁时取消
 */
public class RxJavaRequest<T> {

    public Disposable createSubscribe(final BasePresenter presenter, final boolean showLoading, final RxJavaScehedule<T> scehedule) {
        // presenter must not be null; the loading indicator is only used when a view is attached.
        if (showLoading && presenter.isViewAttached()) {
            presenter.getView().showLoading();
        }
        // Observable.create calls observabler once per subscription; once the disposable is
        // cancelled, later emissions are dropped.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) {
                scehedule.observabler(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) {
                        // Hiding comes first, so the loading state is cleared before subsriber
                        // runs.
                        hideLoading(presenter, showLoading);
                        if (presenter.isViewAttached()) {
                            // The code argument is always 0 on this path.
                            scehedule.subsriber(result, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void accept(Throwable throwable) {
                        hideLoading(presenter, showLoading);
                        if (!presenter.isViewAttached()) {
                            return;
                        }
                        // Failures coming from RxJavaOnResponseResult carry the server's code and
                        // msg. Any other throwable becomes an empty code plus its own message,
                        // which may be null.
                        RxJavaResponse<T> response = throwable instanceof RxJavaOnResponseResult.ResponseException
                                ? (RxJavaResponse<T>) ((RxJavaOnResponseResult.ResponseException) throwable).response
                                : new RxJavaResponse<T>("", throwable.getMessage());
                        scehedule.subsriberFail(presenter.getView().getActivityContext(), response);
                    }
                });
        // Registered so BasePresenter.destroy cancels the request; the disposable is also returned
        // so a caller can cancel earlier.
        presenter.addDisposable(disposable);
        return disposable;
    }

    private void hideLoading(BasePresenter presenter, boolean showLoading) {
        if (showLoading && presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }
}
