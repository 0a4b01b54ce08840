/*
 * Declares one method that injects dependencies into a given SearchResultFragment.
 */
package com.vellavik.apps.consumables.pim.searchresult;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
