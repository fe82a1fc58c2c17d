package com.here.components.voice;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Abstracts a speech to text engine making possible to use other implementation
 * without the app noticing.
 */
public interface SpeechTextEngine {

    /**
     * The errors the speech engine can report.
     */
    enum ErrorCode {
        /**
         * AndroidSpeechEngine maps each SpeechRecognizer error code to the constant of the same
         * name.
         */
        ERROR_NETWORK_TIMEOUT,
        ERROR_NETWORK,
        ERROR_AUDIO,
        ERROR_SERVER,
        /**
         * Also used for unknown recognizer codes and when the recognizer is not available at
         * start.
         */
        ERROR_CLIENT,
        ERROR_SPEECH_TIMEOUT,
        ERROR_NO_MATCH,
        ERROR_RECOGNIZER_BUSY,
        ERROR_INSUFFICIENT_PERMISSIONS
    }

    /**
     * Reports events from the current speech engine.
     */
    interface Listener {
        /**
         * upon any errors
         */
        void onError(@NonNull ErrorCode errorCode);

        /**
         * when the engine is ready to listen
         */
        void onReady();

        /**
         * after successful analysis
         */
        void onResultsReceived(@NonNull List<String> list);

        /**
         * when sound received gives the current percentage for the volume
         */
        void onSoundReceived(float percentage);

        /**
         * when speech stops after success or not
         */
        void onSpeechEnded();

        /**
         * when audio starts to be handled
         */
        void onSpeechStarted();
    }

    /**
     * Check if engine is able to start
     */
    boolean isAvailable();

    /**
     * Starts the listening engine
     */
    void start(@NonNull Listener listener);

    /**
     * Stops the listening engine, can push results before returning.
     */
    void stop();

    /**
     * Cleans up the engine and removes listeners and launches cancels for active
     * requests. After this call you can start listening again.
     */
    void clear();
}
