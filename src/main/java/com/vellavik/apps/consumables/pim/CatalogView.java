/*
 * Screen contract for listing application categories under a title; @DistinctUntilChanged makes
 * ThirtyInch skip setItems calls that repeat an equal list.
 */
package com.vellavik.apps.consumables.pim;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface CatalogView extends ObserveAuthStateView {

	String getString(int title);

	void openApplicationCategory(ApplicationCategory category);

	@DistinctUntilChanged
	void setItems(List<ApplicationCategory> data);

	void setTitle(int titleResId);
}
