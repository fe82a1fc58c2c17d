/*
 * Adapts the platform TextToSpeech to TextToSpeechEngine, delegating each call to one wrapped
 * instance and tracking whether its asynchronous initialization succeeded.
 */
package com.here.components.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;

public class NativeTextToSpeechEngine implements TextToSpeechEngine {

    public TextToSpeech m_textToSpeech;
    /**
     * Set by the init callback; stays false until that callback reports SUCCESS.
     */
    public boolean m_initSucceeded = false;

    public NativeTextToSpeechEngine(@NonNull Context context) {
        this(context, null);
    }

    public NativeTextToSpeechEngine(@NonNull Context context,
                                    @Nullable TextToSpeech.OnInitListener onInitListener) {
        // Initialization finishes later in this callback, which records the outcome before passing
        // the status on to the optional listener.
        m_textToSpeech = new TextToSpeech(context, status -> {
            m_initSucceeded = status == TextToSpeech.SUCCESS;
            if (onInitListener != null) {
                onInitListener.onInit(status);
            }
        });
    }

    @Override
    public String getDefaultEngine() {
        return m_textToSpeech.getDefaultEngine();
    }

    @Override
    public int isLanguageAvailable(Locale locale) {
        // Before initialization succeeds, the language is reported as unsupported instead of
        // querying the engine.
        if (!m_initSucceeded) {
            return TextToSpeech.LANG_NOT_SUPPORTED;
        }
        return m_textToSpeech.isLanguageAvailable(locale);
    }

    @Override
    public int setLanguage(Locale locale) {
        // Unlike isLanguageAvailable, this and the following calls go straight to the engine
        // whether or not initialization has succeeded.
        return m_textToSpeech.setLanguage(locale);
    }

    @Override
    public int setOnUtteranceProgressListener(UtteranceProgressListener utteranceProgressListener) {
        return m_textToSpeech.setOnUtteranceProgressListener(utteranceProgressListener);
    }

    @Override
    public void shutdown() {
        m_textToSpeech.shutdown();
    }

    @Override
    public int speak(String text, int queueMode, HashMap<String, String> params) {
        return m_textToSpeech.speak(text, queueMode, params);
    }
}
