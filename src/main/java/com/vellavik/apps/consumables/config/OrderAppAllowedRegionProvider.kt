/*
 * Lists the regions the app accepts, as a singleton that the injector builds through its empty
 * constructor.
 */
package com.vellavik.apps.consumables.config

import com.vellavik.common.region.AllowedRegionProvider
import com.vellavik.common.region.Region
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderAppAllowedRegionProvider @Inject constructor() : AllowedRegionProvider {
    /**
     * A getter, not a stored list, so each read calls every Region factory again and returns a new
     * 26-entry list in this order. Belgium, Switzerland and Luxembourg each appear twice, once per
     * suffixed factory, so callers should expect more than one entry for those countries.
     */
    override val allowedRegionList: List<Region.Raw>
        get() = listOf(
            Region.germany(),
            Region.austria(),
            Region.denmark(),
            Region.france(),
            Region.unitedKingdom(),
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
