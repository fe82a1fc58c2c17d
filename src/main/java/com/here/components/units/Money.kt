/*
 * Creates a java.util.Currency from an ISO code. Null or empty codes, and codes that Currency
 * rejects with IllegalArgumentException, are both reported as InvalidCurrencyException.
 */
package com.here.components.units

import android.text.TextUtils
import java.util.Currency

/**
 * Creates Currency object, checks the argument before creating a Currency object
 */
@Throws(InvalidCurrencyException::class)
internal fun createCurrency(code: String?): Currency {
    // TextUtils.isEmpty treats null as empty, so Currency.getInstance never receives null.
    if (TextUtils.isEmpty(code)) {
        throw InvalidCurrencyException("Currency code can not be an empty string")
    }

    try {
        return Currency.getInstance(code)
    } catch (ex: IllegalArgumentException) {
        throw InvalidCurrencyException("The ISO code for currency is invalid. Iso currency code: $code")
    }
}
