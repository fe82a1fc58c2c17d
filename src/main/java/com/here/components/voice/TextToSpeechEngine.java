/*
 * Declares the text-to-speech operations the app needs, so callers depend on this contract rather
 * than on the platform TextToSpeech class directly.
 */
package com.here.components.voice;

import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

public interface TextToSpeechEngine {

    String getDefaultEngine();

    int isLanguageAvailable(Locale locale);

    int setLanguage(Locale locale);

    int setOnUtteranceProgressListener(UtteranceProgressListener utteranceListener);

    void shutdown();

    int speak(String text, int queueMode, HashMap<String, String> params);
}
