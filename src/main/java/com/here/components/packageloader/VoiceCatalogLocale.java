package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;

/** Marc codes taken from here: http://www.loc.gov/marc/lang c-221.htm (Codes for the Representation of Names of Languages -- Part 2: Alpha-3 Code) */
public class VoiceCatalogLocale {

    /**
     * Maps a marc code to a language-region tag of the form "xx-YY", which VoiceCatalogEntry
     * splits at the hyphen into a Locale.
     */
    public static final HashMap<String, String> MARCCODE_TO_LOCALE = new HashMap<>();
    static {
        MARCCODE_TO_LOCALE.put("cht", "zh-TW"); // Chinese Traditional
        MARCCODE_TO_LOCALE.put("tur", "tr-TR"); // Turkish
        MARCCODE_TO_LOCALE.put("swe", "sv-SE"); // Swedish
        MARCCODE_TO_LOCALE.put("rus", "ru-RU"); // Russian
        MARCCODE_TO_LOCALE.put("por", "pt-PT"); // Portuguese Portugal
        MARCCODE_TO_LOCALE.put("076", "pt-BR"); // Portuguese Brazil
        MARCCODE_TO_LOCALE.put("pol", "pl-PL"); // Polish
        MARCCODE_TO_LOCALE.put("nor", "no-NO"); // Norwegian Norway
        MARCCODE_TO_LOCALE.put("kor", "ko-KR"); // Korean South Korea
        MARCCODE_TO_LOCALE.put("ita", "it-IT"); // Italian Italy
        MARCCODE_TO_LOCALE.put("fre", "fr-FR"); // French France
        MARCCODE_TO_LOCALE.put("frc", "fr-CA"); // French Canada
        MARCCODE_TO_LOCALE.put("fin", "fi-FI"); // Finnish
        MARCCODE_TO_LOCALE.put("083", "es-CO"); // Spanish Colombia
        MARCCODE_TO_LOCALE.put("spa", "es-ES"); // Spanish Spain
        MARCCODE_TO_LOCALE.put("010", "en-US"); // English US
        MARCCODE_TO_LOCALE.put("eng", "en-GB"); // English UK
        MARCCODE_TO_LOCALE.put("ger", "de-DE"); // German Germany
        MARCCODE_TO_LOCALE.put("dan", "da-DK"); // Danish Denmark
        MARCCODE_TO_LOCALE.put("cze", "cs-CZ"); // Czech Czech Republic
        MARCCODE_TO_LOCALE.put("afr", "af-ZA"); // Afrikaans South Africa
        MARCCODE_TO_LOCALE.put("ara", "ar-EG"); // Arabic Egypt
        MARCCODE_TO_LOCALE.put("ara", "ar-SA"); // Arabic Saudi Arabia
        MARCCODE_TO_LOCALE.put("baq", "eu-ES"); // Basque Spain
        MARCCODE_TO_LOCALE.put("POR", "pt-BR"); // Brazilian Portuguese
        MARCCODE_TO_LOCALE.put("bul", "bg-BG"); // Bulgarian Bulgaria
        MARCCODE_TO_LOCALE.put("CHT", "zh-HK"); // Chinese Traditional Hong Kong SAR
        MARCCODE_TO_LOCALE.put("cat", "ca-ES"); // Catalan Spain
        MARCCODE_TO_LOCALE.put("scr", "hr-HR"); // Croatian Croatia
        MARCCODE_TO_LOCALE.put("dut", "nl-NL"); // Dutch Netherlands
        MARCCODE_TO_LOCALE.put("est", "et-EE"); // Estonian Estonia
        MARCCODE_TO_LOCALE.put("per", "fa-IR"); // Farsi Iran
        MARCCODE_TO_LOCALE.put("051", "fr-CA"); // French (Canada)
        MARCCODE_TO_LOCALE.put("fre", "fr-FR"); // French - France
        MARCCODE_TO_LOCALE.put("glg", "gl-ES"); // Galician Spain
        MARCCODE_TO_LOCALE.put("gre", "el-GR"); // Greek Greece
        MARCCODE_TO_LOCALE.put("hin", "hi-IN"); // Hindi India
        MARCCODE_TO_LOCALE.put("hun", "hu-HU"); // Hungarian Hungary
        MARCCODE_TO_LOCALE.put("ice", "is-IS"); // Icelandic Iceland
        MARCCODE_TO_LOCALE.put("ind", "id-ID"); // Indonesian Indonesia
        MARCCODE_TO_LOCALE.put("jpn", "ja-JP"); // Japanese Japan
        MARCCODE_TO_LOCALE.put("lav", "lv-LV"); // Latvian Latvia
        MARCCODE_TO_LOCALE.put("lit", "lt-LT"); // Lithuanian Lithuania
        MARCCODE_TO_LOCALE.put("326", "ms-MY"); // Malay Malaysia
        MARCCODE_TO_LOCALE.put("chi", "zh-CN"); // Mandarin China
        MARCCODE_TO_LOCALE.put("rum", "ro-RO"); // Romanian Romania
        MARCCODE_TO_LOCALE.put("srp", "sr-RS"); // Serbian Serbia
        MARCCODE_TO_LOCALE.put("slo", "sk-SK"); // Slovak Slovakia
        MARCCODE_TO_LOCALE.put("slv", "sl-SI"); // Slovenian Slovenia
        MARCCODE_TO_LOCALE.put("swa", "sw-KE"); // Swahili Kenya
        MARCCODE_TO_LOCALE.put("tgl", "tl-PH"); // Tagalog Philippines
        MARCCODE_TO_LOCALE.put("tam", "ta-IN"); // Tamil India
        MARCCODE_TO_LOCALE.put("tha", "th-TH"); // Thai Thailand
        MARCCODE_TO_LOCALE.put("ukr", "uk-UA"); // Ukrainian Ukraine
        MARCCODE_TO_LOCALE.put("urd", "ur-PK"); // Urdu Pakistan
        MARCCODE_TO_LOCALE.put("vie", "vi-VN"); // Vietnamese Vietnam
    }


    @Nullable
    public static String getLocale(@NonNull String marcCode) {
        // The code is lowercased with Locale.ENGLISH so the result does not depend on the device
        // locale. Under Turkish rules, for example, "I" would become a dotless i. With this, "ENG"
        // finds "eng". An unknown code returns null, and the code itself must not be null.
        String locale = MARCCODE_TO_LOCALE.get(marcCode);
        return locale != null ? locale : MARCCODE_TO_LOCALE.get(marcCode.toLowerCase(Locale.ENGLISH));
    }
}
