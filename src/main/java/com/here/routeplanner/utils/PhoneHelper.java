package com.here.routeplanner.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.units.SupportedLocale;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PhoneHelper {
    public static final String PLUS = "+";
    /**
     * A calling code of 0 formats as "+0"; entries whose prefix starts with this are treated as
     * having no valid prefix and are left out of the picker list.
     */
    public static final String INVALID_COUNTRY_CODE_PREFIX = "+0";
    public final PhoneNumberUtil m_phoneNumberUtil;

    public PhoneHelper(@NonNull Context context) {
        m_phoneNumberUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * Every parse error type other than INVALID_COUNTRY_CODE gets the generic invalid-number text.
     */
    @NonNull
    private String formatNumberParsedExceptionMessage(@NonNull NumberParseException.ErrorType errorType,
                                                      @NonNull Resources resources) {
        switch (errorType) {
            case INVALID_COUNTRY_CODE:
                return resources.getString(R.string.rp_mobility_number_verification_invalid_country_code);
            case NOT_A_NUMBER:
            default:
                return resources.getString(R.string.rp_mobility_number_verification_invalid_number);
        }
    }

    /**
     * Returns null only for IS_POSSIBLE or an unlisted result, which validateNumber reports as
     * valid input. IS_POSSIBLE_LOCAL_ONLY is rejected like a wrong length.
     */
    @Nullable
    private String formatValidationResultMessage(@NonNull PhoneNumberUtil.ValidationResult validationResult,
                                                 @NonNull Resources resources) {
        switch (validationResult) {
            case INVALID_COUNTRY_CODE:
                return resources.getString(R.string.rp_mobility_number_verification_invalid_country_code);
            case TOO_SHORT:
            case TOO_LONG:
            case INVALID_LENGTH:
            case IS_POSSIBLE_LOCAL_ONLY:
                return resources.getString(R.string.rp_mobility_number_verification_invalid_number);
            case IS_POSSIBLE:
            default:
                return null;
        }
    }

    /**
     * Keeps only entries with a two-character region code, a non-empty display name and a
     * non-empty prefix not starting with "+0".
     */
    private boolean ifValidCountryPrefix(@NonNull CountryPrefix input) {
        return !TextUtils.isEmpty(input.getCountryCode())
               && input.getCountryCode().length() == 2
               && !TextUtils.isEmpty(input.getCountryName())
               && !TextUtils.isEmpty(input.getPrefix())
               && !input.getPrefix().startsWith(INVALID_COUNTRY_CODE_PREFIX);
    }

    /**
     * Extracts the list of country names and phone prefixes (+xyz) by country code.
     *
     * @param context the context to get the user locale from.
     * @return the list of country prefixes sorted by country name.
     */
    public List<CountryPrefix> getCountryNamePrefixListSortedByName(Context context) {
        // Many locales share a country, so distinct collapses them to one entry each. Locales
        // without a country give an empty code, which the filter drops. Names use the user's
        // supported locale and are sorted ignoring case.
        return Stream.of(Locale.getAvailableLocales())
                           .collect(Collectors.toMap(Locale::getCountry, locale -> locale,
                                                     (first, other) -> first, TreeMap::new))
                           .values().stream()
                           .map(availableLocale -> new CountryPrefix(availableLocale.getCountry(),
                                                                     availableLocale.getDisplayCountry(SupportedLocale.getSupportedLocale(context)),
                                                                     getPrefixNumberFormattedFrom(availableLocale.getCountry())))
                           .filter(this::ifValidCountryPrefix)
                           .sorted((o1, o2) -> o1.getCountryName().compareToIgnoreCase(o2.getCountryName()))
                           .collect(Collectors.toList());
    }

    /**
     * Gets country name from a country code
     *
     * @param countryCode countryCode to be converted to its name
     * @return country name
     */
    public @NonNull String getCountryNameFromCountryCode(int countryCode) {
        return m_phoneNumberUtil.getRegionCodeForCountryCode(countryCode);
    }

    /**
     * Joins country code prefix with a phoneNumber String
     *
     * @param countryCode country code to be prefixed
     * @param phoneNumber the phone number to be prefixed
     * @return the phone number with the prefix calculated based on {@code countryCode} provided.
     */
    public String getNumberWithPrefix(String countryCode, String phoneNumber) {
        // The prefix is joined with no separator, so a "+1" prefix and "5551234" give "+15551234".
        return getPrefixNumberFormattedFrom(countryCode) + phoneNumber;
    }

    /**
     * Gets a country prefix in +xyz format from a country code.
     *
     * @param countryCode country code to be converted in the prefix.
     * @return the prefix (+xyz) from the country code supplied.
     */
    @NonNull
    public String getPrefixNumberFormattedFrom(@NonNull String countryCode) {
        return PLUS + getPrefixNumberFrom(countryCode);
    }

    /**
     * Gets a country prefix from a country code.
     *
     * @param countryCode country code to be converted in the prefix.
     * @return the prefix (xyz) from the country code supplied, or 0 for an invalid or missing country code.
     */
    public int getPrefixNumberFrom(@NonNull String countryCode) {
        return m_phoneNumberUtil.getCountryCodeForRegion(countryCode);
    }

    /**
     * Parses a number from a String and returns the result of the operation
     *
     * @param phoneNumber phone number to be parsed
     * @return the parsed number
     */
    public @NonNull PhoneNumber parseNumber(@Nullable String phoneNumber) throws NumberParseException {
        return m_phoneNumberUtil.parse(phoneNumber, "");
    }

    /**
     * Validates a phone number
     *
     * @param phoneNumber the phone number to be verified
     * @param resources   the current application resources to get the localized strings from
     * @return the validation message or null if the input was valid.
     */
    @Nullable
    public String validateNumber(@NonNull String phoneNumber, @NonNull Resources resources) {
        // Parse failures become messages, so this method never throws NumberParseError. Null means
        // the number parsed and validated as possible.
        try {
            PhoneNumber parsedNumber = parseNumber(phoneNumber);
            PhoneNumberUtil.ValidationResult validationResult = m_phoneNumberUtil.isPossibleNumberWithReason(parsedNumber);
            return formatValidationResultMessage(validationResult, resources);
        } catch (NumberParseException e) {
            return formatNumberParsedExceptionMessage(e.getErrorType(), resources);
        }
    }
}
