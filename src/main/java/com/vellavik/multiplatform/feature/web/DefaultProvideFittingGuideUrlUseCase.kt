/*
 * Builds the HTTPS fitting-guide URL from a catalog locale and the global app config. The
 * live-build flag picks the host, and the path is fixed. The query carries app mode, locale, a
 * height unit, the normalized app version and the operating system. The unit comes from a
 * case-insensitive match against a short list of imperial locales.
 */
package com.vellavik.multiplatform.feature.web

import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.service.machine.fitting_guide.HeightUnit
import com.vellavik.multiplatform.service.settings.SemanticVersion

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class DefaultProvideFittingGuideUrlUseCase : ProvideFittingGuideUrlUseCase {

    override fun getFittingGuideUrl(catalogLocale: String) = URLBuilder().apply {
        protocol = URLProtocol.HTTPS
        // Qualified because inside apply a bare host would mean URLBuilder's own property.
        host = this@DefaultProvideFittingGuideUrlUseCase.host
        path(PATH)
        parameters.apply {
            append(PARAM_APPMODE, "true")
            append(PARAM_LOCALE, catalogLocale)
            append(PARAM_UNIT, getUnit(catalogLocale))
            // The version goes through SemanticVersion and its toString instead of being sent as
            // the raw versionName.
            append(
                PARAM_VERSION,
                SemanticVersion(GlobalDependencies.appConfigProvider.appConfig.versionName).toString()
            )
            append(PARAM_PLATFORM, GlobalDependencies.appConfigProvider.appConfig.operatingSystem)
        }
    }.build().toString()

    /**
     * For example, "en-us" equals "en-US" ignoring case and gives the inch unit, while "de-DE"
     * matches nothing, so the elvis operator gives centimeters.
     */
    private fun getUnit(catalogLocale: String): String = IMPERIAL_LOCALES.firstOrNull {
        it.equals(catalogLocale, true)
    }?.let {
        HeightUnit.Inch.unit
    } ?: HeightUnit.Centimeter.unit

    /**
     * A getter, so the live flag is read again on every URL build.
     */
    private val host
        get() = if (GlobalDependencies.appConfigProvider.appConfig.liveBuild) {
            BASE_URL_LIVE
        } else {
            BASE_URL_DEBUG
        }

    companion object {
        private const val BASE_URL_DEBUG = "fitting-guide-debug.example"
        private const val BASE_URL_LIVE = "fitting-guide-live.example"
        private const val PATH = "exo-fitting-guide"

        private const val PARAM_VERSION = "v"
        private const val PARAM_PLATFORM = "p"
        private const val PARAM_LOCALE = "locale"
        private const val PARAM_UNIT = "unit"
        private const val PARAM_APPMODE = "appmode"

        private val IMPERIAL_LOCALES = arrayOf("en-US", "en-CA", "fr-CA")
    }
}
