package com.here.components.packageloader;

import java.util.HashMap;
import java.util.Locale;

/**
 * Class with methods for getting information about the locale used with the map catalog.
 *
 */
public class MapCatalogLocale {

    public static final String LOG_TAG = "MapCatalogLocale";
    public static final boolean DEBUG = false;

    /**
     * Identifiers used in the HERE maps catalog.
     */
    // Format:  Language code <-> Locale id
    public static final HashMap<String, String> CHARCODE_TO_DIGIT_CODE =
            new HashMap<String, String>();

    static {
        // Populate the hash table
        // Format:  Language code <-> Locale id (catalog id)
        CHARCODE_TO_DIGIT_CODE.put("en", "001"); // English ANY (GB)
        CHARCODE_TO_DIGIT_CODE.put("fr", "002"); // French ANY (France)
        CHARCODE_TO_DIGIT_CODE.put("de", "003"); // German
        CHARCODE_TO_DIGIT_CODE.put("es", "004"); // Spanish (Spain)
        CHARCODE_TO_DIGIT_CODE.put("it", "005"); // Italian
        CHARCODE_TO_DIGIT_CODE.put("sv", "006"); // Swedish Sweden
        CHARCODE_TO_DIGIT_CODE.put("da", "007"); // Danish
        CHARCODE_TO_DIGIT_CODE.put("no", "008"); // Norwegian Norway
        CHARCODE_TO_DIGIT_CODE.put("fi", "009"); // Finnish
        CHARCODE_TO_DIGIT_CODE.put("pt", "013"); // Portuguese Portugal
        CHARCODE_TO_DIGIT_CODE.put("tr", "014"); // Turkish
        CHARCODE_TO_DIGIT_CODE.put("is", "015"); // Icelandic
        CHARCODE_TO_DIGIT_CODE.put("ru", "016"); // Russian
        CHARCODE_TO_DIGIT_CODE.put("hu", "017"); // Hungarian
        CHARCODE_TO_DIGIT_CODE.put("nl", "018"); // Dutch Netherlands
        CHARCODE_TO_DIGIT_CODE.put("cs", "025"); // Czech
        CHARCODE_TO_DIGIT_CODE.put("sk", "026"); // Slovak
        CHARCODE_TO_DIGIT_CODE.put("pl", "027"); // Polish
        CHARCODE_TO_DIGIT_CODE.put("sl", "028"); // Slovenian
        CHARCODE_TO_DIGIT_CODE.put("zh", "031"); // Simplified Chinese
        CHARCODE_TO_DIGIT_CODE.put("ja", "032"); // Japanese
        CHARCODE_TO_DIGIT_CODE.put("th", "033"); // Thai
        CHARCODE_TO_DIGIT_CODE.put("af", "034"); // Afrikaans
        CHARCODE_TO_DIGIT_CODE.put("sq", "035"); // Albanian
        CHARCODE_TO_DIGIT_CODE.put("am", "036"); // Amharic
        CHARCODE_TO_DIGIT_CODE.put("ar", "037"); // Arabic
        CHARCODE_TO_DIGIT_CODE.put("hy", "038"); // Armenian
        CHARCODE_TO_DIGIT_CODE.put("tl", "039"); // Tagalog (Filipino)
        CHARCODE_TO_DIGIT_CODE.put("be", "040"); // Belarusian
        CHARCODE_TO_DIGIT_CODE.put("bn", "041"); // Bengali
        CHARCODE_TO_DIGIT_CODE.put("bg", "042"); // Bulgarian
        CHARCODE_TO_DIGIT_CODE.put("my", "043"); // Burmese
        CHARCODE_TO_DIGIT_CODE.put("ca", "044"); // Catalan
        CHARCODE_TO_DIGIT_CODE.put("hr", "045"); // Croatian
        CHARCODE_TO_DIGIT_CODE.put("et", "049"); // Estonian
        CHARCODE_TO_DIGIT_CODE.put("fa", "050"); // Farsi (Iran)
        CHARCODE_TO_DIGIT_CODE.put("gd", "052"); // Scottish Gaelic
        CHARCODE_TO_DIGIT_CODE.put("ka", "053"); // Georgian
        CHARCODE_TO_DIGIT_CODE.put("el", "054"); // Greek (Greece)
        CHARCODE_TO_DIGIT_CODE.put("gu", "056"); // Gujarati
        CHARCODE_TO_DIGIT_CODE.put("he", "057"); // Hebrew
        CHARCODE_TO_DIGIT_CODE.put("iw", "057"); // Hebrew (legacy code)
        CHARCODE_TO_DIGIT_CODE.put("hi", "058"); // Hindi
        CHARCODE_TO_DIGIT_CODE.put("id", "059"); // Indonesian
        CHARCODE_TO_DIGIT_CODE.put("in", "059"); // Indonesian (legacy code)
        CHARCODE_TO_DIGIT_CODE.put("ga", "060"); // Irish
        CHARCODE_TO_DIGIT_CODE.put("kn", "062"); // Kannada
        CHARCODE_TO_DIGIT_CODE.put("kk", "063"); // Kazakh
        CHARCODE_TO_DIGIT_CODE.put("ko", "065"); // Korean Korea
        CHARCODE_TO_DIGIT_CODE.put("lo", "066"); // Laotian
        CHARCODE_TO_DIGIT_CODE.put("lv", "067"); // Latvian
        CHARCODE_TO_DIGIT_CODE.put("lt", "068"); // Lithuanian
        CHARCODE_TO_DIGIT_CODE.put("mk", "069"); // Macedonian
        CHARCODE_TO_DIGIT_CODE.put("ms", "070"); // Malay
        CHARCODE_TO_DIGIT_CODE.put("ml", "071"); // Malayalam
        CHARCODE_TO_DIGIT_CODE.put("mr", "072"); // Marathi
        CHARCODE_TO_DIGIT_CODE.put("mo", "073"); // Moldavian
        CHARCODE_TO_DIGIT_CODE.put("mn", "074"); // Mongolian
        CHARCODE_TO_DIGIT_CODE.put("nn", "075"); // Norwegian Nynorsk
        CHARCODE_TO_DIGIT_CODE.put("pa", "077"); // Punjabi
        CHARCODE_TO_DIGIT_CODE.put("ro", "078"); // Romanian
        CHARCODE_TO_DIGIT_CODE.put("sr", "079"); // Serbian
        CHARCODE_TO_DIGIT_CODE.put("si", "080"); // Sinhalese
        CHARCODE_TO_DIGIT_CODE.put("so", "081"); // Somali
        CHARCODE_TO_DIGIT_CODE.put("sw", "084"); // Swahili
        CHARCODE_TO_DIGIT_CODE.put("ta", "087"); // Tamil
        CHARCODE_TO_DIGIT_CODE.put("te", "088"); // Telugu
        CHARCODE_TO_DIGIT_CODE.put("bo", "089"); // Tibetan
        CHARCODE_TO_DIGIT_CODE.put("ti", "090"); // Tigrinya
        CHARCODE_TO_DIGIT_CODE.put("tk", "092"); // Turkmen
        CHARCODE_TO_DIGIT_CODE.put("uk", "093"); // Ukrainian
        CHARCODE_TO_DIGIT_CODE.put("ur", "094"); // Urdu
        CHARCODE_TO_DIGIT_CODE.put("vi", "096"); // Vietnamese
        CHARCODE_TO_DIGIT_CODE.put("cy", "097"); // Welsh
        CHARCODE_TO_DIGIT_CODE.put("zu", "098"); // Zulu
        CHARCODE_TO_DIGIT_CODE.put("st", "101"); // Sesotho
        CHARCODE_TO_DIGIT_CODE.put("eu", "102"); // Basque
        // HashMap.put replaces the earlier value, so "ga" looks up as "103" and not "060".
        CHARCODE_TO_DIGIT_CODE.put("ga", "103"); // Irish Gaelic
        // Likewise "ms" looks up as "326" and not "070".
        CHARCODE_TO_DIGIT_CODE.put("ms", "326"); // Malay Brunei

        // Format:  Detailed language locale code <-> Locale id (catalog id)
        // Default locale is the in-between (no catalog id) where applicable.
        CHARCODE_TO_DIGIT_CODE.put("en_GB", "001"); // British English
        // Region keys may share an id with a language key: "nb_NO" and "no" both give "008", and
        // "en_GB" and "en" both give "001".
        CHARCODE_TO_DIGIT_CODE.put("nb_NO", "008"); // Norwegian Bokmal
        CHARCODE_TO_DIGIT_CODE.put("en_US", "010"); // English United States
        CHARCODE_TO_DIGIT_CODE.put("fr_CH", "011"); // French-Swiss Switzerland
        CHARCODE_TO_DIGIT_CODE.put("fr_BE", "021"); // French-Belgian Belgium
        CHARCODE_TO_DIGIT_CODE.put("de_CH", "012"); // German-Swiss
        CHARCODE_TO_DIGIT_CODE.put("zh_TW", "029"); // Traditional Chinese Taiwan
        CHARCODE_TO_DIGIT_CODE.put("zh_HK", "030"); // Traditional Chinese Hongkong
        CHARCODE_TO_DIGIT_CODE.put("zh_CN", "031"); // Simplefied Chinese Mainland
        CHARCODE_TO_DIGIT_CODE.put("en_CA", "046"); // English-Canadian
        CHARCODE_TO_DIGIT_CODE.put("en_ZA", "048"); // English South Africa
        CHARCODE_TO_DIGIT_CODE.put("fr_CA", "051"); // French-Canadian
        CHARCODE_TO_DIGIT_CODE.put("el_CY", "055"); // Greek Cyprus
        CHARCODE_TO_DIGIT_CODE.put("it_CH", "061"); // Italian(-Swiss)
        CHARCODE_TO_DIGIT_CODE.put("pt_BR", "076"); // Portuguese (Brazil)
        CHARCODE_TO_DIGIT_CODE.put("es_MX", "083"); // Spanish (Mexico)
        // Locale.toString of a locale with the numeric region 419 is "es_419", which shares "083"
        // with "es_MX".
        CHARCODE_TO_DIGIT_CODE.put("es_419", "083"); // Spanish (Latin America)
        CHARCODE_TO_DIGIT_CODE.put("sv_FI", "085"); // Swedish Finland
        CHARCODE_TO_DIGIT_CODE.put("tr_CY", "091"); // Turkish Cyprus
        CHARCODE_TO_DIGIT_CODE.put("en_TW", "157"); // English Taiwan
        CHARCODE_TO_DIGIT_CODE.put("en_HK", "158"); // English Hongkong
        CHARCODE_TO_DIGIT_CODE.put("en_CN", "159"); // English China
        CHARCODE_TO_DIGIT_CODE.put("en_JP", "160"); // English Japan
        CHARCODE_TO_DIGIT_CODE.put("en_TH", "161"); // English Thailand
    }

    /**
     * Looks up the catalog identifier of the device's default locale, falling back
     * to its language code and then to US English.
     *
     * @return The catalog identifier of the system language.
     */
    public static String getCurrentLocale() {
        // The default locale is read on every call, so a locale change is seen the next time
        // without any cached value.
        Locale deviceLocale = Locale.getDefault();
        // Locale.toString also appends variant and script, e.g. "zh_CN_#Hans"; such names miss the
        // full-name lookup and fall back to the language code, here "zh" giving "031".
        String localeName = deviceLocale.toString(); // get the locale, e.g. "en_US"
        String shortCode = deviceLocale.getLanguage(); // get the language code, e.g. "en"

        String langId = CHARCODE_TO_DIGIT_CODE.get(localeName);

        // Lookup order is full name, then language, then US English. For example "en_US" gives
        // "010" at once, "fr_FR" is not a key and falls back to "fr" for "002", and an unlisted
        // language gets "010".
        if (langId == null) {
            // Fall back to short code lookup
            langId = CHARCODE_TO_DIGIT_CODE.get(shortCode);
            if (langId == null) {
                // We still did not find the language, just use US English
                langId = "010";
            }
        }
        return langId;
    }
}
