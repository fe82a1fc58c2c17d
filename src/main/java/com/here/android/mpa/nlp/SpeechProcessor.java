package com.here.android.mpa.nlp;

import android.annotation.TargetApi;
import android.os.Build;

import com.nokia.maps.SpeechProcessorImpl;
import com.nokia.maps.annotation.Internal;

/**
 * Processes a String and returns the result of the underlying speech processor.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
@Internal
public class SpeechProcessor {

    /**
     * Each SpeechProcessor owns its own impl, and understand forwards the string to it unchanged.
     */
    private SpeechProcessorImpl processorImpl = new SpeechProcessorImpl();

    /**
     * Processes the given String.
     * @param string String to process.
     * @return String result of the processing
     */
    public String understand(String string) {
        return processorImpl.a(string);
    }
}
