/*
 * Rewrites ASCII digits as Arabic-Indic digits when the context's first configured locale is
 * Arabic, leaving all other characters as they are.
 */
package com.here.app.wego.auto.common

import android.content.Context
import java.util.Locale

private const val zeroAscii = 48
private val arabicNumbers = listOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')

private fun getCurrentLocale(context: Context): Locale =
    context.resources.configuration.locales[0]

private fun String.toArabic(): String {
    var string = this

    val indexOfNumbers = Regex("\\d").findAll(string)

    var mappedNumber: Char
    indexOfNumbers.forEach { regexNumbers ->
        regexNumbers.value.forEach {
            // The char code minus 48 indexes the table, so '3' gives index 3; replace swaps every
            // occurrence, turning "12 km" into "١٢ km".
            mappedNumber = arabicNumbers[it.code - zeroAscii]
            string = string.replace(it, mappedNumber, ignoreCase = false)
        }
    }
    return string
}

fun String.toDirectionalNumber(context: Context): String {
    val currentLocale = getCurrentLocale(context)
    // Any locale whose tag starts with ar, such as ar_EG, counts.
    val isRtl = currentLocale.toString().startsWith("ar")
    return if (isRtl) this.toArabic() else this
}
