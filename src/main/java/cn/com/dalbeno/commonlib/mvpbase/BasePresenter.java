/*
 * Base class for MVP presenters. attatchModelView must be called first; it stores the view behind
 * a weak reference and the model directly. RxJava subscriptions are gathered in one
 * CompositeDisposable, and destroy cancels them and drops both references, after which getView
 * returns null.
 */
package cn.com.dalbeno.commonlib.mvpbase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * MVP中的Presenter基类：持有View（弱引用）和Model，destroy时取消未完成的请求。
 * onStart由View自己调用。
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    private WeakReference<V> mViewRef;
    private M mModel;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attatchModelView(V view, M model) {
        mViewRef = new WeakReference<>(view);
        mModel = model;
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public M getModel() {
        return mModel;
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public abstract void onStart();

    /**
     * 记录请求，destroy时一并取消
     */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void destroy() {
        // clear(), unlike dispose(), disposes the current entries and keeps the container usable,
        // so disposables added after destroy are still tracked.
        mDisposables.clear();
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        mModel = null;
    }
}
