package com.here.components.units;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Immutable class representing a money value
 */
public final class Money implements Parcelable {

    public static final String simpleName = Money.class.getSimpleName();

    public static final Creator CREATOR = new MoneyCreator();

    @NonNull
    public final MoneyRange amount;

    @NonNull
    public final Currency currency;

    /**
     * True if fraction digits of the amount are enabled
     */
    public final boolean fractionEnabled;

    /**
     * @param amount A money range
     * @param isoCurrencyCode The ISO currency code of amount
     * @param fractionEnabled True if fraction digits of the amount are enabled
     * @throws InvalidCurrencyException If isoCurrencyCode is empty or not a valid ISO currency code
     */
    public Money(@NonNull MoneyRange amount, @NonNull String isoCurrencyCode, boolean fractionEnabled)
            throws InvalidCurrencyException {
        // An empty code is rejected before the lookup, so callers only ever see InvalidCurrencyException.
        if (TextUtils.isEmpty(isoCurrencyCode)) {
            throw new InvalidCurrencyException("Currency code can not be an empty string");
        }
        Currency currencyS;
        // Currency.getInstance throws IllegalArgumentException for an unknown code; it is rethrown
        // as the checked InvalidCurrencyException.
        try {
            currencyS = Currency.getInstance(isoCurrencyCode);
        } catch (IllegalArgumentException iae) {
            throw new InvalidCurrencyException("The ISO code for currency is invalid. "
                    + "Iso currency code: " + isoCurrencyCode);
        }
        this.amount = amount;
        this.currency = currencyS;
        this.fractionEnabled = fractionEnabled;
    }

    /**
     * The currency is used as given, with no validation; the parcel creator uses this constructor.
     */
    public Money(@NonNull final MoneyRange amount, @NonNull final Currency currency,
          boolean fractionEnabled) {
        this.amount = amount;
        this.currency = currency;
        this.fractionEnabled = fractionEnabled;
    }

    /**
     * The sum of both ranges, bound by bound; fraction digits stay enabled if either has them.
     *
     * @throws InvalidCurrencyException If the currencies differ
     */
    @NonNull
    public Money add(@NonNull Money other) throws InvalidCurrencyException {
        if (!currency.equals(other.currency)) {
            throw new InvalidCurrencyException("Can not add " + other.currency + " to " + currency);
        }
        return new Money(new MoneyRange(amount.lower.add(other.amount.lower),
                amount.upper.add(other.amount.upper)), currency,
                fractionEnabled || other.fractionEnabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Write order is range, currency, flag. MoneyCreator reads in the same order, so both
        // sides must change together.
        amount.writeToParcel(parcel, 0);
        parcel.writeSerializable(currency);
        parcel.writeInt(fractionEnabled ? 1 : 0);
    }

    public static final class MoneyCreator implements Parcelable.Creator {
        @Override
        @NonNull
        public Money createFromParcel(Parcel in) {
            return new Money((MoneyRange) MoneyRange.CREATOR.createFromParcel(in),
                    (Currency) in.readSerializable(), in.readInt() != 0);
        }

        @NonNull
        @Override
        public Money[] newArray(int size) {
            return new Money[size];
        }
    }

    @NonNull
    public String getFormattedText(@NonNull Context context) {
        return getFormattedText(context, Locale.getDefault());
    }

    /**
     * The amount in its currency, or the range's two bounds when they differ. Without fraction
     * digits the bounds are rounded to whole units.
     */
    @NonNull
    public String getFormattedText(@NonNull Context context, @NonNull Locale locale) {
        BigDecimal lower = fractionEnabled ? amount.lower : amount.lower.setScale(0, RoundingMode.HALF_UP);
        BigDecimal upper = fractionEnabled ? amount.upper : amount.upper.setScale(0, RoundingMode.HALF_UP);
        String lowerText = formatAmount(lower, currency, locale);
        if (lower.compareTo(upper) == 0) {
            return lowerText;
        }
        return context.getString(R.string.comp_money_range, lowerText,
                formatAmount(upper, currency, locale));
    }

    /**
     * Uses only its parameters, never this instance's fields.
     */
    @NonNull
    public String formatAmount(@NonNull BigDecimal amount, @NonNull Currency currency, @NonNull Locale locale)
    {
        double value = amount.doubleValue();
        // A positive fractional part forces two decimals and a whole value allows none: 12.5 gives
        // "12.50", 12.0 gives "12".
        int fractionDigits = value - (int) value > 0 ? 2 : 0;
        // Prefer a locale whose country code matches the first two letters of the currency code
        String countryCode = currency.getCurrencyCode().substring(0, 2);
        // The first available locale whose country matches wins, for example "US" from "USD". If
        // none matches, the passed locale is kept.
        for (Locale loc : Locale.getAvailableLocales()) {
            try {
                if (loc.getCountry().equalsIgnoreCase(countryCode)) {
                    locale = loc;
                    break;
                }
            } catch (MissingResourceException mre) {
                continue;
            }
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        // Amounts are capped at two decimals whatever the currency's own digit count is, so 12.345
        // is rounded.
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(fractionDigits);
        // The symbol follows the given currency rather than the chosen locale's default.
        format.setCurrency(currency);
        return format.format(amount);
    }
}
