/*
 * Holds the optional parameters for a logos request: a language reduced from a Locale to its
 * language code, and a size.
 */
package com.here.components.restclient.smartmobility.input;

import androidx.annotation.Nullable;

import com.here.components.restclient.smartmobility.model.input.Size;

import java.util.Locale;

public class LogosInput {

    @Nullable
    public String m_lang;
    @Nullable
    public Size m_size;

    public LogosInput(
            @Nullable final Locale language,
            @Nullable final Size size
    ) {
        // Keeps only the language part of the locale, e.g. Locale.GERMANY becomes "de"; a null
        // locale leaves m_lang null.
        m_lang = (language != null) ? language.getLanguage() : null;
        m_size = size;
    }

    @Nullable
    public String getLang() {
        return m_lang;
    }

    @Nullable
    public Size getSize() {
        return m_size;
    }

    public void setLang(@Nullable final Locale language) {
        m_lang = (language != null) ? language.getLanguage() : null;
    }

    public void setSize(@Nullable final Size size) {
        m_size = size;
    }
}
