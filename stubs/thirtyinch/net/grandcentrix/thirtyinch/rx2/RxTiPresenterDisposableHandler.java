// Stand-in for ThirtyInch rx2 (net.grandcentrix.thirtyinch.rx2, not served by any registry): disposes the managed
// subscriptions when the view detaches (view disposables) or when the presenter is destroyed (all).
package net.grandcentrix.thirtyinch.rx2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import net.grandcentrix.thirtyinch.TiPresenter;

public class RxTiPresenterDisposableHandler {

    private final CompositeDisposable mPresenterDisposables = new CompositeDisposable();
    private CompositeDisposable mViewDisposables;

    public RxTiPresenterDisposableHandler(TiPresenter<?> presenter) {
        presenter.addLifecycleObserver((state, beforeLifecycleEvent) -> {
            if (state == TiPresenter.State.VIEW_DETACHED && beforeLifecycleEvent) {
                if (mViewDisposables != null) {
                    mViewDisposables.dispose();
                    mViewDisposables = null;
                }
            } else if (state == TiPresenter.State.VIEW_ATTACHED && beforeLifecycleEvent) {
                mViewDisposables = new CompositeDisposable();
            } else if (state == TiPresenter.State.DESTROYED && beforeLifecycleEvent) {
                mPresenterDisposables.dispose();
            }
        });
    }

    /** Kept until the presenter is destroyed. */
    public Disposable manageDisposable(Disposable disposable) {
        mPresenterDisposables.add(disposable);
        return disposable;
    }

    /** Kept while the current view is attached; disposed at once when no view is attached. */
    public Disposable manageViewDisposable(Disposable disposable) {
        if (mViewDisposables == null) {
            disposable.dispose();
        } else {
            mViewDisposables.add(disposable);
        }
        return disposable;
    }
}
