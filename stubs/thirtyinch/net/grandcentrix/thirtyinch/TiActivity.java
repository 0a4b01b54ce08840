// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch, not served by any registry): an AppCompatActivity that
// creates its presenter in onCreate, attaches itself as the view from onStart to onStop and destroys the presenter
// in onDestroy.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChangedViewWrapper;

public abstract class TiActivity<P extends TiPresenter<V>, V extends TiView> extends AppCompatActivity {

    private P mPresenter;
    private V mView;

    public abstract P providePresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    public V provideView() {
        return (V) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = providePresenter();
        mPresenter.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mView == null) mView = DistinctUntilChangedViewWrapper.wrap(provideView());
        mPresenter.attachView(mView);
    }

    @Override
    protected void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Destroys the presenter on every onDestroy; ThirtyInch keeps it across configuration
        // changes unless the activity is finishing.
        mPresenter.destroy();
        super.onDestroy();
    }
}
