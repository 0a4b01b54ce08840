/*
 * Builds a firmware title and subtitle resource from optional version numbers. Each factory uses
 * the versions it has and hands any less complete case down the chain from TwoModules to
 * SingleModule to Legacy. The subtitle always comes from the update flag alone, and the title
 * falls back to "V -" when no version is known.
 */
package com.vellavik.multiplatform.utils.format

import com.vellavik.multiplatform.utils.resources.StringResFormat

data class FirmwareVersionFormat(val title: String, val subtitleRes: StringResFormat) {

  sealed interface Factory {

    fun create(): FirmwareVersionFormat

    class Legacy(private val firmwareVersion: Int?, private val firmwareUpdateAvailable: Boolean) : Factory {

      /**
       * A null version gives "V -"; for example, 12 gives "V 12".
       */
      override fun create(): FirmwareVersionFormat = FirmwareVersionFormat(
        title = firmwareVersion?.let { version -> "V $version" } ?: "V -",
        subtitleRes = getSubtitleRes(firmwareUpdateAvailable)
      )
    }

    class SingleModule(
      private val selectedModuleVersion: Int?,
      private val firmwareVersion: Int?,
      private val firmwareUpdateAvailable: Boolean
    ) : Factory {

      /**
       * Without a module version, firmwareVersion decides the title through Legacy.
       */
      override fun create(): FirmwareVersionFormat = if (selectedModuleVersion != null) {
        FirmwareVersionFormat(
          title = "V $selectedModuleVersion",
          subtitleRes = getSubtitleRes(firmwareUpdateAvailable)
        )
      } else {
        Legacy(
          firmwareVersion = firmwareVersion,
          firmwareUpdateAvailable = firmwareUpdateAvailable
        ).create()
      }
    }

    class TwoModules(
      private val firstModuleVersion: Int?,
      private val secondModuleVersion: Int?,
      private val firmwareVersion: Int?,
      private val firmwareUpdateAvailable: Boolean
    ) : Factory {

      /**
       * When both versions are known, 3 and 7 give "V 3 / 7". When only one is known, it becomes
       * the single module. When neither is known, firmwareVersion is passed to Legacy.
       */
      override fun create(): FirmwareVersionFormat = if (firstModuleVersion != null && secondModuleVersion != null) {
        FirmwareVersionFormat(
          title = "V $firstModuleVersion / $secondModuleVersion",
          subtitleRes = getSubtitleRes(firmwareUpdateAvailable)
        )
      } else if (firstModuleVersion != null) {
        SingleModule(
          selectedModuleVersion = firstModuleVersion,
          firmwareVersion = firmwareVersion,
          firmwareUpdateAvailable = firmwareUpdateAvailable
        ).create()
      } else if (secondModuleVersion != null) {
        SingleModule(
          selectedModuleVersion = secondModuleVersion,
          firmwareVersion = firmwareVersion,
          firmwareUpdateAvailable = firmwareUpdateAvailable
        ).create()
      } else {
        Legacy(
          firmwareVersion = firmwareVersion,
          firmwareUpdateAvailable = firmwareUpdateAvailable
        ).create()
      }
    }
  }

  companion object {
    /**
     * Always yields "V -" with the current-version subtitle.
     */
    fun placeholder() = Factory.Legacy(
      firmwareVersion = null,
      firmwareUpdateAvailable = false
    ).create()
  }
}
