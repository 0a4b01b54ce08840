// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch, not served by any registry), written from the app's callers:
// a presenter that lives from create() to destroy(), gets its view attached and detached in between, and queues
// the view actions sent while no view is attached until the next attach.
package net.grandcentrix.thirtyinch;

import java.util.ArrayList;
import java.util.List;

public abstract class TiPresenter<V extends TiView> {

    public enum State { INITIALIZED, VIEW_DETACHED, VIEW_ATTACHED, DESTROYED }

    private State mState = State.INITIALIZED;
    private V mView;
    private final List<ViewAction<V>> mPostponedViewActions = new ArrayList<>();
    private final List<TiLifecycleObserver> mObservers = new ArrayList<>();

    public final void create() {
        if (mState != State.INITIALIZED) return;
        moveTo(State.VIEW_DETACHED, true);
        // No check that an override calls super; ThirtyInch throws SuperNotCalledException when it
        // doesn't.
        onCreate();
        moveTo(State.VIEW_DETACHED, false);
    }

    public void attachView(V view) {
        if (mState == State.DESTROYED) throw new IllegalStateException("The presenter is destroyed");
        if (mState == State.INITIALIZED) create();
        if (mView == view) return;
        if (mView != null) detachView();
        mView = view;
        moveTo(State.VIEW_ATTACHED, true);
        onAttachView(view);
        moveTo(State.VIEW_ATTACHED, false);
        runPostponedViewActions();
    }

    public void detachView() {
        if (mState != State.VIEW_ATTACHED) return;
        moveTo(State.VIEW_DETACHED, true);
        onDetachView();
        mView = null;
        moveTo(State.VIEW_DETACHED, false);
    }

    public final void destroy() {
        if (mState == State.DESTROYED) return;
        detachView();
        moveTo(State.DESTROYED, true);
        onDestroy();
        moveTo(State.DESTROYED, false);
        mPostponedViewActions.clear();
        mObservers.clear();
    }

    protected void onCreate() {
    }

    protected void onAttachView(V view) {
    }

    protected void onDetachView() {
    }

    protected void onDestroy() {
    }

    public State getState() {
        return mState;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    public V getViewOrThrow() {
        if (mView == null) throw new IllegalStateException("No view attached to " + getClass().getSimpleName());
        return mView;
    }

    /** Runs the action on the view now when one is attached, else right after the next attach. */
    public void sendToView(ViewAction<V> action) {
        if (mView != null && mState == State.VIEW_ATTACHED) {
            action.call(mView);
        } else if (mState != State.DESTROYED) {
            mPostponedViewActions.add(action);
        }
    }

    public Runnable addLifecycleObserver(TiLifecycleObserver observer) {
        mObservers.add(observer);
        return () -> mObservers.remove(observer);
    }

    private void runPostponedViewActions() {
        while (!mPostponedViewActions.isEmpty() && mView != null) {
            mPostponedViewActions.remove(0).call(mView);
        }
    }

    private void moveTo(State state, boolean before) {
        if (!before) mState = state;
        for (TiLifecycleObserver observer : new ArrayList<>(mObservers)) {
            // Passes true before the presenter's callback and false after it, the opposite of
            // ThirtyInch's hasLifecycleMethodBeenCalled flag.
            observer.onChange(state, before);
        }
        if (before) mState = state;
    }
}
