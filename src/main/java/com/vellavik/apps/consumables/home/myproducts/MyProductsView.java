/*
 * View contract for the home My Products tab that adds app bar action toggling; a repeated
 * identical value is not re-delivered.
 */
package com.vellavik.apps.consumables.home.myproducts;

import com.vellavik.apps.consumables.myproducts.MyProductsBaseView;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface MyProductsView extends MyProductsBaseView {

    @DistinctUntilChanged
    void setShowAppBarActions(boolean showAppBarActions);
}
