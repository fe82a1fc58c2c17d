/*
 * Picks a political view from the country code of the SIM or the locale, and keeps it in sync with
 * the preferred setting. ensurePoliticalView is the entry point. It copies the preferred view into
 * the current one and records an origin country once. It computes a fresh view only when none is
 * set. The computed view is a listed ISO3 code, or empty.
 */
package com.here.app.wego

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Locale

class PoliticalViewUtils {

    companion object {
        private val TAG = "POLITICAL VIEW"

        /**
         * Only these ISO3 codes produce a non-empty political view; any other country yields an
         * empty string.
         */
        private val countries = setOf(
            "CHN", "ARG", "IND", "PAK", "MAR", "TUR", "GRC", "RUS", "VNM", "CHL", "FLK", "SUR", "GUY", "GUF",
            "ISR", "ARE", "KEN", "EGY", "SDN", "WEB", "PSE", "KOR", "SSD", "KOS", "URY", "ESH", "TZA", "SRB", "SYR",
            "CYP", "UKR", "BRA", "MWI", "NCY", "PLI", "SGS", "SPI", "JPN", "USA"
        )

        private fun calculatePoliticalView(context: Context): String? {
            val pv = lookupCountry(context)?.uppercase(Locale.ROOT)

            // Stays empty when no country is found or the code is not in the set, so an empty
            // value, not null, is returned and stored.
            var result = "";
            if (pv != null && countries.contains(pv)) {
                result = pv;
            }

            Log.i(TAG, "NEW political view calculated for country '$pv' -> '$result'")
            return result;
        }

        @Suppress("DEPRECATION")
        private fun lookupCountry(context: Context): String? {
            try {
                var locale: Locale
                try {
                    val tManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                    // The SIM country is tried first, then the default locale. An empty SIM country
                    // gives an empty ISO3 code and falls through. An unrecognised code makes
                    // isO3Country throw, which also falls through to the locale fallback.
                    locale = Locale("", tManager.simCountryIso)
                    locale.isO3Country?.let { if (!it.isEmpty()) return it }
                } catch (ex: Exception) {
                    Log.w(TAG, "Error processing political view!", ex)
                }

                locale = Locale.getDefault()
                locale.isO3Country?.let { if (!it.isEmpty()) return it }
            } catch (ex: Exception) {
                try {
                    Log.w(TAG, "Error processing political view!", ex)
                } catch (e: Exception) {
                    Log.w(TAG, "Error processing political view! (can't resolve exception)")
                }
            }

            return null
        }

        fun ensurePoliticalView(context: Context): String? {
            var pv = context.politicalView
            var preferred = context.preferredPoliticalView
            var preferredOriginCountry = context.preferredOriginCountry

            // The preferred value always wins, so a changed preference is copied into
            // politicalView before anything else is checked.
            if (pv != preferred) {
                context.politicalView = preferred
                pv = preferred
            }

            // Looked up once only: after this, an empty string, not null, marks a failed lookup,
            // so later calls skip it.
            if (preferredOriginCountry == null) {
                val originCountry = lookupCountry(context)

                context.preferredOriginCountry = originCountry?.uppercase(Locale.ROOT) ?: ""
            }

            // Only reached when the preferred value is also null, because pv was just set to
            // preferred. The new value is then stored in both settings, so later calls take the
            // saved path.
            if (pv == null) {
                val newPv = calculatePoliticalView(context)

                context.politicalView = newPv
                context.preferredPoliticalView = newPv

                return newPv
            } else {
                Log.i(TAG, "Use previously saved political view: '$pv'")
            }

            return pv
        }
    }
}
