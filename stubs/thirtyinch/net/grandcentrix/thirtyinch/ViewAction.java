// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch, not served by any registry): a command run on the view.
package net.grandcentrix.thirtyinch;

public interface ViewAction<V extends TiView> {
    void call(V view);
}
