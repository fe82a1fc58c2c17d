package com.here.components.audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Plays Text-To-Speech phrases or audio files.
 * <p>
 * This interface is intended to make the player easily replaceable from the app.
 * The internal implementation uses <code>MediaPlayer</code> and
 * <code>TextToSpeech</code> from Android, see {@link InternalAudioPlayer}.
 */

public interface AudioPlayer extends AudioPlayerControls {
    /**
     * InstructionsPlayer moves to the next instruction only on onPlayerEnd. Implementations must
     * therefore report an end after every playFiles or playText call, including calls that fail.
     */
    interface Listener {
        void onPlayerStart();

        void onPlayerEnd();

        /**
         * The error code is one of the ERROR_ constants of the implementation. This callback alone
         * does not advance the queue.
         */
        void onPlayerError(int error);
    }

    /**
     * Returns true if the language has support for Text-To-Speech, possibly from a data package.
     *
     * @param locale locale to check
     * @return true if the language has support for TTS, false otherwise
     */
    boolean isLanguageAvailable(@NonNull Locale locale);

    /**
     * Play a list of audio files.
     *
     * @param filePaths audio files to be played
     */
    void playFiles(@NonNull String[] filePaths);

    /**
     * Play a text message. Implementations may use Text-To-Speech to process the message.
     *
     * @param message that will be processed through TTS engine.
     */
    void playText(@NonNull String message);

    /**
     * Sets the current locale used by Text-To-Speech engine.
     *
     * @param locale Locale to use
     */
    void setLanguage(@NonNull Locale locale);

    /**
     * Registers a listener to receive important playing events.
     *
     * @param listener null to clear the listener
     */
    void setListener(@Nullable Listener listener);
}
