/*
 * Implemented by both the activity and the fragment for one application category, so the same
 * presenter can drive either one.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

/**
 * Operations the application category's presenter calls on its view.
 */
public interface ApplicationCategoryView extends ObserveAuthStateView {

	void openMachineChapter(MachineChapter machineChapter);

	/**
	 * ThirtyInch drops a call whose list matches the one passed last time.
	 */
	@DistinctUntilChanged
	void setItems(List<MachineChapter> machineChapters);

	void setTitle(CharSequence title);
}
