package com.here.routeplanner.utils;

import android.content.Context;
import android.text.TextUtils;

import b.b.a.a.g;
import b.b.a.a.h;
import b.b.a.a.i;
import b.b.a.a.j;

import com.b.a.a.d_2;
import com.b.a.d.b_2;
import com.b.a.d.e;
import com.b.a.f;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.regex.Matcher;

/**
 * Helper class to handle mobile prefixs
 */
public class PhonePrefixHelper {

    private final h m_phoneNumberUtil;
    private static final String PLUS = "+";
    /**
     * Evaluates to "+0". getPrefixNumberFrom returns 0 for an unknown region, so the formatted
     * prefix of such a region starts with this.
     */
    private static final String INVALID_COUNTRY_CODE_PREFIX = PLUS + 0;

    /**
     * Creates an implementation of PhonePrefixHelper.
     *
     * @param context application context
     */
    public PhonePrefixHelper(final Context context) {
        m_phoneNumberUtil = h.a(context);
    }

    /**
     * Retrieves the country prefix based on the region code passed
     *
     * @param countryCode 2 digit, case insensitive alpha characters describing a
     *                    country per ISO 3166-1
     * @return number as integer (country prefix without '+' sign)
     */
    public int getPrefixNumberFrom(final String countryCode) {
        if (!m_phoneNumberUtil.a(countryCode)) {
            h.a.log(Level.WARNING,
                    new StringBuilder("Invalid or missing region code (")
                            .append(countryCode == null ? "null" : countryCode)
                            .append(") provided.").toString());
            // An unknown or null region returns 0 after logging, rather than throwing.
            return 0;
        }
        i.b_2 metadata = m_phoneNumberUtil.b(countryCode);
        // Even after the region check passes, missing metadata is treated as an illegal argument.
        if (metadata == null) {
            throw new IllegalArgumentException("Invalid region code: " + countryCode);
        }
        return metadata.l;
    }

    /**
     * Retrieves the country prefix based on the region code passed
     *
     * @param countryCode 2 digit, case insensitive alpha characters describing a
     *                    country per ISO 3166-1
     * @return number as an formatted string (with + prefix)
     */
    public String getPrefixNumberFormattedFrom(final String countryCode) {
        return PLUS + getPrefixNumberFrom(countryCode);
    }

    /**
     * @param countryCode   2 digit, case insensitive alpha characters describing a country per ISO 3166-1
     * @param phoneNumber   local phone number
     * @return Country prefix joined with national phone number.
     */
    public String getNumberWithPrefix(final String countryCode, final String phoneNumber) {
        // Plain concatenation with no separator or normalisation. A prefix number of 49 with
        // "1234" gives "+491234", and an unknown region gives "+01234".
        return getPrefixNumberFormattedFrom(countryCode) + phoneNumber;
    }
    /**
     * Wrapper function for
     * com.google.i18n.phonenumbers.PhoneNumberUtil.parse(java.lang.CharSequence,
     * java.lang.String)
     *
     * @param number the number as string to be parsed
     * @return the result with information on the parsed number
     * @throws g This exception is thrown in the event the number was invalid for
     *                               a specific country or if it's unable to extract number and
     *                               country code.
     */
    public j.a_2 parseNumber(final String number) throws g {
        j.a_2 phoneNumber = new j.a_2();
        if (number == null) {
            throw new g(g.a_2.NOT_A_NUMBER, "The phone number supplied was null.");
        }
        // Input longer than 250 characters is rejected before any scanning.
        if (number.length() > 250) {
            throw new g(g.a_2.TOO_LONG, "The string supplied was too long to parse.");
        }
        StringBuilder numberToParse = new StringBuilder();
        int phoneContextIndex = number.indexOf(";phone-context=");
        if (phoneContextIndex >= 0) {
            // 15 is the length of ";phone-context=", so this points to the first character of the
            // context value.
            int phoneContextStart = phoneContextIndex + 15;
            // The context is used only if it starts with '+' and at least one more character
            // follows it. It is copied up to the next ';', or to the end of the string.
            if (phoneContextStart < number.length() - 1 && number.charAt(phoneContextStart) == '+') {
                int phoneContextEnd = number.indexOf(';', phoneContextStart);
                if (phoneContextEnd > 0) {
                    numberToParse.append(number.substring(phoneContextStart, phoneContextEnd));
                } else {
                    numberToParse.append(number.substring(phoneContextStart));
                }
            }
            int numberStart = number.indexOf("tel:");
            if (numberStart >= 0) {
                // 4 skips "tel:". Without it, the national part is taken from the start of the
                // string.
                numberStart += 4;
            } else {
                numberStart = 0;
            }
            // The local part comes after the context, so the text parsed is the context followed
            // by the local part.
            numberToParse.append(number.substring(numberStart, phoneContextIndex));
        } else {
            // Without a phone-context, parsing starts at the first h.c match, is cut before an h.e
            // match and then before an h.d match. If h.c never matches, the candidate is empty.
            Matcher startMatcher = h.c.matcher(number);
            CharSequence candidate;
            if (startMatcher.find()) {
                candidate = number.subSequence(startMatcher.start(), number.length());
                Matcher trailingMatcher = h.e.matcher(candidate);
                if (trailingMatcher.find()) {
                    candidate = candidate.subSequence(0, trailingMatcher.start());
                }
                Matcher secondNumberMatcher = h.d.matcher(candidate);
                if (secondNumberMatcher.find()) {
                    candidate = candidate.subSequence(0, secondNumberMatcher.start());
                }
            } else {
                candidate = "";
            }
            numberToParse.append(candidate);
        }
        int isubIndex = numberToParse.indexOf(";isub=");
        // Drops ";isub=" and everything after it; a match at index 0 is left in place.
        if (isubIndex > 0) {
            numberToParse.delete(isubIndex, numberToParse.length());
        }
        if (!h.a((CharSequence) numberToParse)) {
            throw new g(g.a_2.NOT_A_NUMBER, "The string supplied did not seem to be a phone number.");
        }
        // without a valid default region the number has to start with a plus sign
        if (!(m_phoneNumberUtil.a("")
                || numberToParse.length() != 0 && h.b_4.matcher(numberToParse).lookingAt())) {
            throw new g(g.a_2.INVALID_COUNTRY_CODE, "Missing or invalid default region.");
        }
        String extension = h.b(numberToParse);
        if (extension.length() > 0) {
            if (extension == null) {
                throw new NullPointerException();
            }
            phoneNumber.d = true;
            phoneNumber.e = extension;
        }
        i.b_2 regionMetadata = m_phoneNumberUtil.b("");
        StringBuilder normalizedNationalNumber = new StringBuilder();
        int countryCode;
        try {
            countryCode = m_phoneNumberUtil.a(numberToParse, regionMetadata, normalizedNationalNumber,
                    false, phoneNumber);
        } catch (g exception) {
            Matcher plusMatcher = h.b_4.matcher(numberToParse);
            // A retry happens only for INVALID_COUNTRY_CODE when h.b_4 matches at the start; every
            // other failure is rethrown with the same error type and message.
            if (exception.a != g.a_2.INVALID_COUNTRY_CODE || !plusMatcher.lookingAt()) {
                throw new g(exception.a, exception.getMessage());
            }
            // The retry parses only the text after the h.b_4 match. A result of 0 means nothing
            // could be read as a country code.
            countryCode = m_phoneNumberUtil.a(numberToParse.substring(plusMatcher.end()), regionMetadata,
                    normalizedNationalNumber, false, phoneNumber);
            if (countryCode == 0) {
                throw new g(g.a_2.INVALID_COUNTRY_CODE, "Could not interpret numbers after plus-sign.");
            }
        }
        if (countryCode != 0) {
            // A nonzero country code switches the metadata to that code's region. "001" is looked
            // up through h_3 and becomes null if i has no entry for the code.
            String regionCode = m_phoneNumberUtil.a(countryCode);
            if (!regionCode.equals("")) {
                if ("001".equals(regionCode)) {
                    if (!m_phoneNumberUtil.i.containsKey(countryCode)) {
                        regionMetadata = null;
                    } else {
                        regionMetadata = m_phoneNumberUtil.h_3.a(countryCode);
                    }
                } else {
                    regionMetadata = m_phoneNumberUtil.b(regionCode);
                }
            }
        } else {
            normalizedNationalNumber.append(h.a(numberToParse));
            phoneNumber.a(regionMetadata.l);
        }
        // At least two digits are required both before and after the prefix-stripping step.
        if (normalizedNationalNumber.length() < 2) {
            throw new g(g.a_2.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
        }
        StringBuilder potentialNationalNumber;
        if (regionMetadata != null) {
            StringBuilder carrierCode = new StringBuilder();
            potentialNationalNumber = new StringBuilder(normalizedNationalNumber);
            m_phoneNumberUtil.a(potentialNationalNumber, regionMetadata, carrierCode);
            h.c_2 lengthValidation = h.a(potentialNationalNumber, regionMetadata);
            // If the stripped number fails these length checks, the unstripped national number is
            // kept instead.
            if (lengthValidation == h.c_2.TOO_SHORT || lengthValidation == h.c_2.IS_POSSIBLE_LOCAL_ONLY
                    || lengthValidation == h.c_2.INVALID_LENGTH) {
                potentialNationalNumber = normalizedNationalNumber;
            }
        } else {
            potentialNationalNumber = normalizedNationalNumber;
        }
        int length = potentialNationalNumber.length();
        if (length < 2) {
            throw new g(g.a_2.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
        }
        // The 17-digit cap keeps the number well inside the range of Long.parseLong, whose maximum
        // has 19 digits.
        if (length > 17) {
            throw new g(g.a_2.TOO_LONG, "The string supplied is too long to be a phone number.");
        }
        h.a(potentialNationalNumber, phoneNumber);
        long nationalNumber = Long.parseLong(potentialNationalNumber.toString());
        phoneNumber.b_4 = true;
        phoneNumber.c = nationalNumber;
        return phoneNumber;
    }

    /**
     * Wrapper function for
     * PhoneNumberUtil.getRegionCodeForCountryCode
     *
     * @param countryCode as integer (country prefix without '+' sign)
     * @return region code, 2 digit, case insensitive alpha characters describing a
     * country as per ISO 3166-1
     */
    public String getCountryNameFromCountryCode(final int countryCode) {
        return m_phoneNumberUtil.a(countryCode);
    }

    /**
     * Returns a list of available CountryPrefix sorted by their country names
     * @return a sorted list of CountryPrefix by their country names
     */
    public List<CountryPrefix> getCountryNamePrefixListSortedByName() {
        f locales = f.a(Locale.getAvailableLocales());
        // Country names are the locale's display country in the current default locale, so the
        // sort order follows the device language.
        d_2 countryOfLocale = (d_2<Locale, String>) Locale::getCountry;
        // one entry per country code
        f validPrefixes = new f<>(locales.b, new b_2<>(locales.a, countryOfLocale))
                .a((d_2<Locale, CountryPrefix>) locale -> new CountryPrefix(locale.getCountry(),
                        locale.getDisplayCountry(Locale.getDefault()),
                        getPrefixNumberFormattedFrom(locale.getCountry())))
                .a((com.b.a.a.f<CountryPrefix>) prefix -> ifValidCountryPrefix(prefix));
        // The comparison ignores case, so "italy" and "Italy" sort together.
        Comparator byCountryName = (Comparator<CountryPrefix>) (prefix, otherPrefix) ->
                prefix.m_countryName.compareToIgnoreCase(otherPrefix.m_countryName);
        return (List) new f<>(validPrefixes.b, new e<>(validPrefixes.a, byCountryName))
                .a(com.b.a.b_2.a());
    }

    /**
     * Locales without a two-letter country, with an empty display name, or whose prefix starts
     * with "+0" (unknown region) are excluded.
     */
    private boolean ifValidCountryPrefix(final CountryPrefix countryPrefix) {
        return !TextUtils.isEmpty(countryPrefix.m_countryCode) &&
                countryPrefix.m_countryCode.length() == 2 &&
                !TextUtils.isEmpty(countryPrefix.m_countryName) &&
                !TextUtils.isEmpty(countryPrefix.m_prefix) &&
                !countryPrefix.m_prefix.startsWith(INVALID_COUNTRY_CODE_PREFIX);
    }

    public class CountryPrefix {
        private String m_countryCode;
        private String m_countryName;
        private String m_prefix;

        public CountryPrefix(final String countryCode, final String countryName, final String prefix) {
            m_countryCode = countryCode;
            m_countryName = countryName;
            m_prefix = prefix;
        }

        public String getCountryCode() {
            return m_countryCode;
        }

        public String getCountryName() {
            return m_countryName;
        }

        public String getPrefix() {
            return m_prefix;
        }
    }
}
