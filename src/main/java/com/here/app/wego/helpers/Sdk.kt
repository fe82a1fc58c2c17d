/*
 * Builds catalog configurations for the SDK engine. defaultConfig picks the HRN: a non-empty
 * custom HRN from context.ocmCatalogConfig wins, otherwise build flags choose HD lanes or the ocm
 * catalog. It then picks a version hint and, for the ocm catalog only, may add a binary patch HRN.
 * japanCatalog yields an extra Japan catalog only when the flags allow it and no custom HRN is
 * set. Both paths share selectVersionByFlag.
 */
package com.here.app.wego.helpers

import android.content.Context
import android.util.Log

import com.here.app.wego.BuildConfig
import com.here.app.wego.ocmCatalogConfig
import com.here.sdk.core.engine.CatalogConfiguration
import com.here.sdk.core.engine.CatalogVersionHint
import com.here.sdk.core.engine.DesiredCatalog
import com.here.time.Duration

private const val catalogJapanHRN = "hrn:here:data::olp-here:ocm-japan"

private const val hdLanesCatalogHRN = "hrn:here:data::olp-here:ocm-lane-polygonal-roads-alpha"

private const val catalogRowHRN = "hrn:here:data::olp-here:ocm"

private const val binaryPatchCatalogHRN = "hrn:here:data::olp-here:ocm-patch"

/**
 * These pinned versions apply only while CATALOG_VERSION_LATEST_FEATURE_ENABLED is off.
 */
private const val catalogJapanDefaultVersion: Long = 102L

private const val catalogHDLanesDefaultVersion: Long = 26L

private const val catalogRowDefaultVersion: Long = 242L

fun defaultConfig(context: Context): CatalogConfiguration {
  val catalogHRN = selectCatalogHRN(context)
  val versionHint = selectCatalogVersion(catalogHRN)

  // Example: with no custom HRN and HD lanes off, this is catalogRowHRN pinned to version 242. It
  // gets patchHrn only if BINARY_PATCHES_ENABLED is set.
  val catalogConfig = CatalogConfiguration(DesiredCatalog(catalogHRN, versionHint)).apply {
    if (shouldApplyBinaryPatch(catalogHRN)) {
      patchHrn = binaryPatchCatalogHRN
    }
  }

  return catalogConfig
}

/**
 * Cached Japan data expires after 24 hours.
 */
private val japanCacheExpiration: Duration = Duration.ofHours(24)

fun japanCatalog(context: Context): CatalogConfiguration? {
  // HD lanes builds never get the Japan catalog, even when the Japan feature is on.
  if (!BuildConfig.JAPAN_FEATURE_ENABLED || BuildConfig.HD_LANES_ENABLED) {
    return null
  }

  val customConfig = context.ocmCatalogConfig
  // A null config gives isNullOrEmpty true, so the code goes on. Any non-empty custom HRN
  // suppresses Japan.
  if (!customConfig?.catalogHRN.isNullOrEmpty()) {
    return null
  }

  val versionHint = selectVersionByFlag(catalogJapanDefaultVersion)

  val japanCatalogConfig =
      CatalogConfiguration(DesiredCatalog(catalogJapanHRN, versionHint)).apply {
        allowDownload = true
        cacheExpirationPeriod = japanCacheExpiration
      }

  return japanCatalogConfig
}

private fun selectCatalogHRN(context: Context): String {
  val customCfg = context.ocmCatalogConfig
  // An empty custom HRN is treated the same as none.
  val customHRN = customCfg?.catalogHRN?.takeIf { it.isNotEmpty() }
  if (customHRN != null) {
    Log.d("defaultConfig", "Using custom catalog HRN: $customHRN")
    return customHRN
  }

  return if (BuildConfig.HD_LANES_ENABLED) {
    Log.d("defaultConfig", "Using HD Lanes catalog")
    hdLanesCatalogHRN
  } else {
    Log.d("defaultConfig", "Using default catalog")
    catalogRowHRN
  }
}

private fun selectCatalogVersion(catalogHRN: String): CatalogVersionHint {
  val defaultVersion: Long? =
      when (catalogHRN) {
        hdLanesCatalogHRN -> catalogHDLanesDefaultVersion
        catalogRowHRN -> catalogRowDefaultVersion
        else -> null
      }
  return selectVersionByFlag(defaultVersion)
}

private fun selectVersionByFlag(fixedVersion: Long?): CatalogVersionHint =
    when {
      // This flag is checked first, so it overrides the pinned defaults as well.
      BuildConfig.CATALOG_VERSION_LATEST_FEATURE_ENABLED -> {
        Log.d("defaultConfig", "Using latest version")
        CatalogVersionHint.latest(true)
      }
      fixedVersion != null -> {
        Log.d("defaultConfig", "Using fixed version: $fixedVersion")
        CatalogVersionHint.specific(fixedVersion)
      }
      else -> {
        Log.d("defaultConfig", "Using latest for custom/unknown HRN")
        CatalogVersionHint.latest(true)
      }
    }

/**
 * HD lanes and custom catalogs never get the patch, even with the flag on.
 */
private fun shouldApplyBinaryPatch(catalogHRN: String): Boolean =
    BuildConfig.BINARY_PATCHES_ENABLED && catalogHRN == catalogRowHRN
