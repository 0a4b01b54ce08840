/*
 * Lets the options presenter forward click actions and set the search country label from a string
 * resource id.
 */
package com.vellavik.apps.consumables.dealers.search.options;

import com.vellavik.apps.consumables.TiBaseView;

public interface DealerSearchOptionsView extends TiBaseView {

	void onAddDealerFromContactsClicked();

	void onAddDealerManuallyClicked();

	void onChangeSearchCountryClicked();

	void onVicinitySearchClicked();

	void setSearchCountry(int resourceId);
}
