package com.vellavik.apps.consumables.myproducts.edit;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

/**
 * Operations the edit presenter of my products calls on its view.
 */
public interface MyProductsEditView extends ObserveAuthStateView {

	void finish();

	void openChooseFolder(String currentFolderId, ArrayList<String> folderIds, ArrayList<String> productIds);

	@DistinctUntilChanged
	void setItems(List<MyProductsSection> sections);
}
