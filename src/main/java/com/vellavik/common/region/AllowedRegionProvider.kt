/*
 * Supplies the regions the app may offer, as whole-country Raw entries.
 */
package com.vellavik.common.region

interface AllowedRegionProvider {
    val allowedRegionList: List<Region.Raw>
}
