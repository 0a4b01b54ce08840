/*
 * Wraps one dealer search result with its distance to the search target and passes the result's
 * fields through its getters. Ordering and equality use different data: compareTo sorts by
 * distance, while equals and hashCode look only at the wrapped result. Sorting a list therefore
 * puts the nearest dealer first, yet two entries for the same dealer at different distances still
 * compare equal.
 */
package com.vellavik.apps.consumables.dealers.viewmodels;

import com.vellavik.apps.frameworks.services.dealers.models.DealerSearchResponse;

import java.util.List;

public class DealerSearchResultItem implements Comparable<DealerSearchResultItem> {
    private final DealerSearchResponse.DealerSearchResult mVellavikDealerSearchResult;
    /**
     * Boxed Float that compareTo unboxes through Float.compareTo, so comparison needs a non-null
     * distance on both items; that method puts NaN after every other value and -0.0 before 0.0.
     */
    private final Float mDistanceToTarget;

    public DealerSearchResultItem(DealerSearchResponse.DealerSearchResult vellavikDealerSearchResult,
                                  Float distanceToTarget) {
        mVellavikDealerSearchResult = vellavikDealerSearchResult;
        mDistanceToTarget = distanceToTarget;
    }

    @Override
    public int compareTo(DealerSearchResultItem that) {
        // Example: distances 2.5 and 7.0 give a negative result, so an ascending sort places the
        // 2.5 item first.
        return mDistanceToTarget.compareTo(that.getDistanceToTarget());
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        DealerSearchResultItem thatItem = (DealerSearchResultItem)that;

        // A null result equals only another null result, which matches hashCode returning 0 for
        // null.
        if (mVellavikDealerSearchResult != null
                ? !mVellavikDealerSearchResult.equals(thatItem.mVellavikDealerSearchResult)
                : thatItem.mVellavikDealerSearchResult != null) {
            return false;
        }

        return true;
    }

    public String getAccountKey() {
        return mVellavikDealerSearchResult.getAccountKey();
    }

    public List<String> getBranches() {
        return mVellavikDealerSearchResult.getBranches();
    }

    public String getCity() {
        return mVellavikDealerSearchResult.getCity();
    }

    public String getCountry() {
        return mVellavikDealerSearchResult.getCountry();
    }

    public Float getDistanceToTarget() {
        return mDistanceToTarget;
    }

    public String getName1() {
        return mVellavikDealerSearchResult.getName1();
    }

    public String getName2() {
        return mVellavikDealerSearchResult.getName2();
    }

    public String getPostalCode() {
        return mVellavikDealerSearchResult.getPostalCode();
    }

    /**
     * Services are read from the result's characteristics list and returned as the result hands
     * them back.
     */
    public List<String> getServices() {
        return mVellavikDealerSearchResult.getCharacteristics();
    }

    public String getStreetAndHouseNumber() {
        return mVellavikDealerSearchResult.getStreetAndHouseNumber();
    }

    @Override
    public int hashCode() {
        return mVellavikDealerSearchResult != null ? mVellavikDealerSearchResult.hashCode() : 0;
    }
}
