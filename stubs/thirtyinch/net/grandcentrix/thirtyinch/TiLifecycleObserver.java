// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch, not served by any registry): told of each presenter state change,
// once before and once after the presenter's own callback.
package net.grandcentrix.thirtyinch;

public interface TiLifecycleObserver {
    /**
     * The flag is true before the callback here; ThirtyInch passes true after it.
     */
    void onChange(TiPresenter.State state, boolean beforeLifecycleEvent);
}
