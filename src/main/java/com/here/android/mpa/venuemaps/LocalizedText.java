/*
 * Keeps one text per language code in a hash map and picks one of them for display. The first
 * language added becomes the fallback default. The no-argument get() looks up the upper-cased
 * three-letter ISO code of the JVM default locale and falls back to the default language when that
 * code is missing. toString and hashCode both go through get(), so their results change with the
 * default locale.
 */
package com.here.android.mpa.venuemaps;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class LocalizedText {
    private Map<String, String> texts;
    private String defaultLanguage;

    public LocalizedText() {
        this.texts = new HashMap<String, String>();
    }

    public LocalizedText(int size) {
        this.texts = new HashMap<String, String>(size);
    }

    /**
     * A repeated language overwrites its earlier text, but the default language stays the first
     * one ever added. Returns this so calls can be chained.
     */
    public LocalizedText add(String language, String text) {
        this.texts.put(language, text);
        if (this.defaultLanguage == null) {
            this.defaultLanguage = language;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null) {
                return false;
            }
            if (!(object instanceof LocalizedText)) {
                return false;
            }
            LocalizedText that = (LocalizedText) object;
            if (this.defaultLanguage != that.defaultLanguage) {
                if (this.defaultLanguage != null) {
                    if (!this.defaultLanguage.equals(that.defaultLanguage)) {
                        return false;
                    }
                }
            }
            // Two null maps count as equal, but a null map on only one side makes them unequal.
            if (this.texts != that.texts) {
                if ((this.texts != null) && (that.texts != null)) {
                    if (!this.texts.equals(that.texts)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public String get() {
        // ISO3Language is the ISO 639-2/T (terminologic) language code
        return get(Locale.getDefault().getISO3Language().toUpperCase());
    }

    /**
     * An empty map gives "". Otherwise the exact language wins, then the default language's text.
     * With {ENG:"Hall", FIN:"Halli"} and default ENG, get("DEU") returns "Hall".
     */
    public String get(String language) {
        String text = "";

        if (!this.texts.isEmpty()) {
            if (language != null) {
                text = this.texts.get(language);
                if (text != null) {
                    return text;
                }
            }
            text = this.texts.get(this.defaultLanguage);
            return text;
        }

        return text;
    }

    public String getDefaultLanguageCode() {
        return this.defaultLanguage;
    }

    public Set<String> getLanguageCodes() {
        return this.texts.keySet();
    }

    @Override
    public final int hashCode() {
        // Hashes only the text chosen for the current default locale, or returns 0 when that text
        // is null.
        String text = get();
        return (text == null) ? 0 : text.hashCode();
    }

    /**
     * Counts as empty when there are no entries or when every stored text is null or "".
     */
    public boolean isEmpty() {
        if (this.texts.isEmpty()) {
            return true;
        }
        for (String text : this.texts.values()) {
            if ((text != null) && (!text.isEmpty())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return get();
    }

    /**
     * Treats a null reference the same as an empty text.
     */
    static boolean isNullOrEmpty(LocalizedText lt) {
        return (lt == null) || lt.isEmpty();
    }
}
