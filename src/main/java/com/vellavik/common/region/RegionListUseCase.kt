/*
 * Holds the regions the app will actually show: the provider's list reduced to those also in the
 * fixed supported list, computed once for the singleton. It hands that list out through an Rx
 * Single, checks Raw or Selected regions against it, and reads the phone's region without checking
 * it.
 */
package com.vellavik.common.region

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionListUseCase @Inject constructor(
    allowedRegionProvider: AllowedRegionProvider,
    @ApplicationContext
    private val context: Context
) {
    /**
     * A provider region is kept only if an equal Raw is in availableRegionList, which means the
     * same country and the same language order; the provider's order is kept.
     */
    private val allowedRegionList: List<Region.Raw> =
        allowedRegionProvider.allowedRegionList.filter { availableRegionList.contains(it) }

    /** All regions the app supports; the provider's allowed regions are filtered against this list. */
    @Suppress("MaxLineLength")
    companion object {
        val availableRegionList: List<Region.Raw> = listOf(
            Region.unitedKingdom(),
            Region.unitedStates(),
            Region.canada(),
            Region.germany(),
            Region.austria(),
            Region.denmark(),
            Region.france(),
            Region.ireland(),
            Region.theNetherlands(),
            Region.sweden(),
            Region.belgiumNL(),
            Region.belgiumFR(),
            Region.italy(),
            Region.slovakRepublic(),
            Region.spain(),
            Region.czechRepublic(),
            Region.portugal(),
            Region.poland(),
            Region.switzerlandDE(),
            Region.switzerlandFR(),
            Region.andorra(),
            Region.liechtenstein(),
            Region.faroeIslands(),
            Region.luxembourgFR(),
            Region.luxembourgNL(),
            Region.sanMarino(),
            Region.finland(),
            Region.hungary(),
        )
    }

    /**
     * Emits the precomputed list on each subscription; nothing is recomputed.
     */
    fun getRegionList(): Single<List<Region.Raw>> = Single.fromCallable { allowedRegionList }

    fun isRegionValid(region: Region): Boolean {
        // A Selected passes if any allowed region has its catalog locale. A Raw passes only if a
        // single allowed region holds all of its locales, in any order, so switzerlandFR passes
        // when only switzerlandDE is allowed.
        return allowedRegionList.any { allowedRegion: Region.Raw ->
            when (region) {
                is Region.Selected -> allowedRegion.catalogLocaleList.contains(region.catalogLocale)
                is Region.Raw -> allowedRegion.catalogLocaleList.containsAll(region.catalogLocaleList)
            }
        }
    }

    fun getPhoneRegion(): Region.Selected {
        return Region.byPhoneLocale(context)
    }
}
