/*
 * Interprets a TextToSpeech language status code. Any status at or above LANG_AVAILABLE counts as
 * available.
 */
package com.here.components.utils;

import android.speech.tts.TextToSpeech;

public final class TtsUtils {
    public TtsUtils() {
        throw new AssertionError("No instance allowed");
    }

    public static boolean isLanguageAvailable(int status) {
        boolean languageAvailable = false;
        // The country and variant levels are above LANG_AVAILABLE, and missing-data and
        // unsupported are negative.
        if (status >= TextToSpeech.LANG_AVAILABLE) {
            languageAvailable = true;
        }
        return languageAvailable;
    }
}
