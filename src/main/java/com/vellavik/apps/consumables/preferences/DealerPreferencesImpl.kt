/*
 * Stores the dealer search filter state: the selected country codes persist as a JSON string array
 * in a device-scoped Tray preference module, while the country, service and branch mappings are
 * parsed fresh from bundled raw JSON resources on every read. Selected services and branches live
 * only in this object's memory and start empty. Parse failures reported as IOException are logged
 * and become empty collections.
 */
package com.vellavik.apps.consumables.preferences

import android.content.Context
import com.vellavik.apps.consumables.R
import com.vellavik.apps.frameworks.services.dealers.DealerPreferences
import com.vellavik.common.extension.listAdapter
import com.vellavik.common.extension.openRawResourceAsString
import com.vellavik.common.util.json.Json
import com.vellavik.apps.frameworks.services.Country
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import net.grandcentrix.tray.TrayPreferences
import net.grandcentrix.tray.core.TrayStorage
import timber.log.Timber
import java.io.IOException

class DealerPreferencesImpl(context: Context)
  : TrayPreferences(context, MODULE, VERSION, TrayStorage.Type.DEVICE), DealerPreferences {

  companion object {
    private const val MODULE = "dealer"
    private const val VERSION = 1
    private const val KEY_SELECTED_COUNTRIES = "countries"
  }

  override var selectedCountryList: List<String>
    get() {
      // A missing key and an empty stored string both lead to the empty-list branch below.
      val countryCodes = getString(KEY_SELECTED_COUNTRIES, "")
      return if (countryCodes != null && countryCodes.isNotEmpty()) {
        try {
          // Malformed JSON surfaces from Moshi as an IOException subclass and falls back to an
          // empty list.
          Json.moshi.listAdapter<String>(String::class.java).fromJson(countryCodes)!!
        } catch (e: IOException) {
          Timber.d(e)
          mutableListOf()
        }
      } else {
        mutableListOf()
      }
    }
    set(value) {
      // Writes the list as a JSON array, for example ["DE","AT"], which the getter parses back; it
      // builds its own Moshi instance instead of using Json.moshi.
      val moshi = Moshi.Builder().build()
      val adapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
      put(KEY_SELECTED_COUNTRIES, adapter.toJson(value))
    }

  override val availableCountryList: List<Country>
    get() {
      // The raw resource is reread and reparsed on each access, so repeated reads repeat that
      // work.
      val countryMappingRaw = context.openRawResourceAsString(R.raw.dealer_search_filter_country_mapping)
      return try {
        Json.moshi.listAdapter<Country>(Country::class.java).fromJson(countryMappingRaw)!!
      } catch (e: IOException) {
        Timber.d(e)
        mutableListOf()
      }
    }

  override val servicesMapping: Map<String, List<String>>
    get() {
      val servicesMappingRaw = context.openRawResourceAsString(R.raw.dealer_search_filter_services_codes)
      return try {
        // Each key maps to a list of codes, matching the declared return type.
        Json.moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(Map::class.java, String::class.java, List::class.java))
            .fromJson(servicesMappingRaw)!!
      } catch (e: IOException) {
        Timber.d(e)
        hashMapOf()
      }
    }

  /**
   * Clears only the persisted countries; the in-memory service and branch selections are
   * untouched.
   */
  override fun removeSelectedCountry() = remove(KEY_SELECTED_COUNTRIES)

  /**
   * Held only in memory, so the selection starts empty with each new instance.
   */
  override var selectedServiceList: List<String> = listOf()

  override var selectedBranchList: List<String> = listOf()

  override val branchesMapping: Map<String, List<String>>
    get() {
      val branchesMappingRaw = context.openRawResourceAsString(R.raw.dealer_search_filter_branches_codes)
      return try {
        Json.moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(Map::class.java, String::class.java, List::class.java))
            .fromJson(branchesMappingRaw)!!
      } catch (e: IOException) {
        Timber.d(e)
        hashMapOf()
      }
    }

  override fun removeSelectedBranches() {}

  override fun removeSelectedServices() {}

}
