/*
 * Maps an ISO currency code to its display symbol through java.util.Currency, returning the code
 * itself when it is not recognized.
 */
package com.here.components.utils;

import androidx.annotation.NonNull;

import java.util.Currency;

public class CurrencyUtils {

    public static final String LOG_TAG = "CurrencyUtils";

    /**
     * Returns currency symbol if available, otherwise returns same text
     * @param currencyIso ISO currency code
     */
    @NonNull
    public static String getCurrencySymbol(@NonNull final String currencyIso) {
        String symbol = currencyIso;
        try {
            // getSymbol uses the default locale, so the same code can appear as "$" or "US$"
            // depending on device settings. An unknown code throws IllegalArgumentException, and
            // the input is returned unchanged.
            symbol = Currency.getInstance(symbol).getSymbol();
        } catch (IllegalArgumentException e) {
            String message = "The ISO code for currency is invalid, therefore it can not be "
                    + "converted to currency symbol. Original Iso code will be returned. "
                    + "Iso currency code: " + currencyIso;
        }

        return symbol;
    }

}
