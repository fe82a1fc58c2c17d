/*
 * Checks the InstructionsPlayer queue, first with a stub player that records each text it plays
 * and ends a phrase only when stop is called. Instructions are built from a text and a priority,
 * where a higher number is more urgent. The second test uses the internal audio player with
 * Robolectric's media player, whose files take time to prepare.
 */
package com.here.components.audio;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Voice instructions play one at a time: a more urgent one interrupts, a repeated one is not queued
 * again, and the queue plays the most urgent first.
 */
@RunWith(RobolectricTestRunner.class)
public class InstructionsPlayerTest {
    /** A player that plays until stopped; stopping ends the phrase, as the app's player does. */
    static class Player implements AudioPlayer {
        /**
         * The texts passed to playText, in the order they were played.
         */
        final List<String> played = new ArrayList<>();
        Listener listener;

        @Override
        public boolean isLanguageAvailable(@NonNull Locale locale) {
            return true;
        }

        /**
         * Files are not recorded; only text instructions appear in played.
         */
        @Override
        public void playFiles(@NonNull String[] filePaths) {
        }

        @Override
        public void playText(@NonNull String message) {
            played.add(message);
        }

        @Override
        public void setLanguage(@NonNull Locale locale) {
        }

        @Override
        public void setListener(@Nullable Listener listener) {
            this.listener = listener;
        }

        @Override
        public float getVolume() {
            return 1;
        }

        @Override
        public void setStreamId(int streamId) {
        }

        @Override
        public void setVolume(float volume) {
        }

        /**
         * Reports the end at once, which lets the instructions player start the next queued phrase
         * within this call.
         */
        @Override
        public void stop() {
            if (listener != null) {
                listener.onPlayerEnd();
            }
        }
    }

    /**
     * The text doubles as both arguments to the constructor.
     */
    private static AudioInstruction instruction(String text, int priority) {
        AudioInstruction instruction = new AudioInstruction(text, text);
        instruction.setPriority(priority);
        return instruction;
    }

    @Test
    public void urgentInterruptsRepeatsAreDroppedQueueByPriority() {
        Player player = new Player();
        InstructionsPlayer instructions = new InstructionsPlayer(NavigationManager.getInstance(), player);
        instructions.attach(Locale.ENGLISH);

        // Traced: the first phrase plays and its duplicate is dropped. "Speed camera" (0) waits,
        // "Recalculating" (2) plays at once, and "Traffic ahead" (1) waits ahead of the 0.
        instructions.playInstruction(instruction("In 300 m turn left", 1));
        instructions.playInstruction(instruction("In 300 m turn left", 1));
        instructions.playInstruction(instruction("Speed camera", 0));
        instructions.playInstruction(instruction("Recalculating", 2));
        instructions.playInstruction(instruction("Traffic ahead", 1));
        // each phrase ends in turn
        player.stop();
        // Each stop ends the current phrase, so the next one by priority plays: Traffic ahead,
        // then Speed camera.
        player.stop();
        player.stop();

        assertEquals(Arrays.asList("In 300 m turn left", "Recalculating", "Traffic ahead",
                "Speed camera"), player.played);
    }

    @Test
    public void urgentInterruptsAFileStillPreparing() {
        // Every source gets a duration of 1000 ms and a preparation delay of 500 ms, so the first
        // file is still preparing when the urgent one arrives.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 500));
        InstructionsPlayer instructions = new InstructionsPlayer(NavigationManager.getInstance(),
                new InternalAudioPlayer(RuntimeEnvironment.getApplication()));
        instructions.attach(Locale.ENGLISH);
        AudioInstruction urgent = new AudioInstruction(new String[]{"sounds/urgent.ogg"});
        // Priority 2, above the priority the beep instruction is given at construction.
        urgent.setPriority(2);

        instructions.playInstruction(new AudioInstruction(new String[]{"sounds/beep.ogg"}));
        instructions.playInstruction(urgent);

        // The urgent file becomes current even though the beep had not started playing.
        assertEquals(urgent, instructions.getCurrentInstruction());
    }
}
