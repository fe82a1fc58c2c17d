package com.here.components.units

import android.content.Context
import java.util.Locale

/**
 * Builds a language-only Locale, with no country, from the language_locale resource.
 */
class SupportedLocale {
    companion object {
        /**
         * Creates a locale with the supported language code taken from the resources.
         *
         * @param context
         * @return the supported locale
         */
        @JvmStatic
        fun getSupportedLocale(context: Context): Locale {
            return Locale(context.resources.getString(R.string.language_locale));
        }
    }
}
