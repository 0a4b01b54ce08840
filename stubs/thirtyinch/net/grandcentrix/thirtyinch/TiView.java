// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch, not served by any registry): marker type of a presenter's view.
package net.grandcentrix.thirtyinch;

public interface TiView {
}
