/*
 * Builds TextToSpeechEngine instances; both methods return a NativeTextToSpeechEngine.
 */
package com.here.components.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextToSpeechEngineFactory {
    /**
     * Throws, so the class is used only through its static methods even though the constructor is
     * public.
     */
    public TextToSpeechEngineFactory() {
        throw new AssertionError("No instance!");
    }

    @NonNull
    public static TextToSpeechEngine createEngine(@NonNull Context context) {
        return new NativeTextToSpeechEngine(context);
    }

    @NonNull
    public static TextToSpeechEngine createEngine(@NonNull Context context,
                                                  @Nullable TextToSpeech.OnInitListener onInitListener) {
        return new NativeTextToSpeechEngine(context, onInitListener);
    }
}
