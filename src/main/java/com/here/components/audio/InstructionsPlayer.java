/*
 * Queues audio instructions by priority and hands them one at a time to an AudioPlayer, telling
 * registered listeners when each starts and finishes. Instructions come from callers of
 * playInstruction and, after attach, from the navigation manager's audio delegate, which wraps
 * each SDK text or file list in an AudioInstruction with a fresh tag. The player's end callback
 * drives the queue: it reports the finished instruction, then calls playNext, which polls the
 * highest-priority entry and plays it or clears the current one. attach must come before playback;
 * it sets the language and callbacks. detach clears the queue, stops audio and drops all
 * listeners.
 */
package com.here.components.audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.AudioPlayerDelegate;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstructionsPlayer implements AudioPlayerControls {
    public interface Listener {
        void onStartPlaying(@NonNull AudioInstruction instruction);
        void onFinishedPlaying(@NonNull AudioInstruction instruction);
    }

    public static final String TAG = "InstructionsPlayer";

    @NonNull
    public final AudioPlayer m_player;
    @NonNull
    public final NavigationManager m_navigationManager;
    /**
     * Orders higher priority first. For priorities 3 and 1 with o1 = 3, o2 - o1 is -2, which
     * compares to 0 as -1, so the priority-3 instruction is polled first. Equal priorities compare
     * as 0, and PriorityQueue keeps no insertion order among them.
     */
    @NonNull
    public final PriorityQueue<AudioInstruction> m_instructionQueue =
            new PriorityQueue<>(10, (o1, o2) -> {
                int result = o2.getPriority() - o1.getPriority();
                return Integer.compare(result, 0);
            });

    /**
     * The notify loops iterate over a snapshot, so a listener that adds or removes listeners
     * inside its callback does not disturb the loop.
     */
    @NonNull
    public final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();
    /**
     * This is the instruction handed to the player. It stays set after playback ends until
     * playNext finds the queue empty, and playInstruction treats any non-null value as busy.
     */
    @Nullable
    public AudioInstruction m_currentInstruction;
    /**
     * While this is false, playInstruction only queues; attach sets it and starts the queue.
     */
    public boolean m_attached;

    @NonNull
    public final AudioPlayer.Listener m_audioListener = new AudioPlayer.Listener() {

        @Override
        public void onPlayerStart() {
            synchronized (InstructionsPlayer.this) {
                notifyAudioStart();
            }
        }

        @Override
        public void onPlayerEnd() {
            // The end is reported before playNext replaces m_currentInstruction, so listeners
            // receive the instruction that actually ended.
            synchronized (InstructionsPlayer.this) {
                notifyAudioEnd();
                playNext();
            }
        }

        @Override
        public void onPlayerError(int error) {
            String message = "onPlayerError: " + error;
        }
    };

    /**
     * Receives SDK guidance audio after attach. Each call becomes an AudioInstruction with a new
     * private tag, so SDK instructions never match one another as duplicates, and every call
     * returns true.
     */
    @NonNull
    public final AudioPlayerDelegate m_delegateListener = new AudioPlayerDelegate() {
        @Override
        public boolean playText(String s) {
            playInstruction(new AudioInstruction(s));
            return true;
        }

        @Override
        public boolean playFiles(String[] strings) {
            playInstruction(new AudioInstruction(strings));
            return true;
        }
    };

    @VisibleForTesting
    public InstructionsPlayer(@NonNull NavigationManager navigationManager,
                       @NonNull AudioPlayer audioPlayer) {
        m_player = audioPlayer;
        m_navigationManager = navigationManager;
    }

    private synchronized void notifyAudioEnd() {
        AudioInstruction instruction = m_currentInstruction;
        // No listener is called when no instruction is current.
        if (instruction == null) {
            return;
        }

        for (Listener listener : m_listeners) {
            listener.onFinishedPlaying(instruction);
        }
    }

    private synchronized void notifyAudioStart() {
        AudioInstruction instruction = m_currentInstruction;
        if (instruction == null) {
            return;
        }

        for (Listener listener : m_listeners) {
            listener.onStartPlaying(instruction);
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private void play(@NonNull final AudioInstruction instruction) {
        // Expired instructions are skipped before they become current; playNext then tries the
        // next one, recursing through consecutive expired entries.
        if (instruction.isExpired()) {
            String message = "Instruction expired: " + instruction;
            playNext();
            return;
        }
        synchronized (this) {
            // This is set before the player call because InternalAudioPlayer can report an end
            // synchronously, for example on a failed speak, and the callbacks read this field.
            m_currentInstruction = instruction;
        }

        // A message wins over file paths when both are set, which only the four-argument
        // AudioInstruction constructor allows.
        if (instruction.getMessage() != null) {
            if (!m_player.isLanguageAvailable(Locale.ENGLISH)) {
                // text instructions are only played when English TTS is available
                new RuntimeException();
                // The skipped instruction gets no start or finish notification; playNext replaces
                // it or clears it.
                playNext();
                return;
            }
            m_player.playText(instruction.getMessage());
        } else if (instruction.getFilePaths() != null) {
            List<String> fileList = instruction.getFilePaths();
            String[] fileArray = fileList.toArray(new String[fileList.size()]);
            m_player.playFiles(fileArray);
        }

        String message = "playing: " + instruction;
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public synchronized void playInstruction(@NonNull final AudioInstruction instruction) {
        // There are four cases. If attached and idle, the instruction plays at once. If attached
        // and the current priority is lower (for example current 1, new 3), the new one is queued
        // and the current one stopped. A tag match with the current or a queued instruction is
        // dropped. Anything else is queued, which covers non-duplicate calls while detached.
        if (m_attached && m_currentInstruction == null) {
            play(instruction);
        } else if (m_attached &&
                m_currentInstruction.getPriority() < instruction.getPriority()) {
            m_instructionQueue.add(instruction);
            // With InternalAudioPlayer, stop reports the end synchronously. The re-entrant lock
            // lets onPlayerEnd run notifyAudioEnd and playNext, which plays the newly queued
            // instruction, before stop returns.
            stop();
        } else if (m_currentInstruction != null && m_currentInstruction.equals(instruction) ||
                m_instructionQueue.contains(instruction)) {
            String message = "playInstruction: already enqueued " + instruction;
        } else {
            String message = "playInstruction: enqueue " + instruction;
            m_instructionQueue.add(instruction);
        }
    }

    private void playNext() {
        // Every path to here already holds the instance lock, through playInstruction, attach or
        // the end callback.
        AudioInstruction nextInstruction = m_instructionQueue.poll();
        if (nextInstruction == null) {
            synchronized (this) {
                m_currentInstruction = null;
            }
        } else {
            String message = "playNext: " + nextInstruction;
            play(nextInstruction);
        }
    }

    public synchronized void addListener(@NonNull Listener listener) {
        // Duplicate registrations are ignored, so each listener is told once per event.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public synchronized void attach(@NonNull final Locale locale) {
        if (m_attached) {
            throw new IllegalStateException("Instruction player already attached," +
                    " call detach first");
        }

        m_player.setLanguage(locale);
        m_player.setListener(m_audioListener);

        m_navigationManager.getAudioPlayer().setDelegate(m_delegateListener);

        m_attached = true;

        // Starts anything queued while detached; with an empty queue this only clears
        // m_currentInstruction.
        playNext();
    }

    public synchronized void detach() {
        m_attached = false;

        // The queue is cleared before stopping, so the end callback triggered by stop finds
        // nothing next and clears m_currentInstruction. Listeners still receive onFinishedPlaying
        // for the stopped instruction because they are removed last.
        m_instructionQueue.clear();
        if (m_currentInstruction != null) {
            stop();
        }

        m_navigationManager.getAudioPlayer().setDelegate(null);
        m_player.setListener(null);
        // The audio listener is already cleared, so any end reported by this stop no longer
        // reaches onPlayerEnd.
        m_player.stop();

        m_listeners.clear();
    }

    @Nullable
    @VisibleForTesting
    public synchronized AudioInstruction getCurrentInstruction() {
        return m_currentInstruction;
    }

    @VisibleForTesting
    public synchronized PriorityQueue<AudioInstruction> getInstructionQueue() {
        // Returns the live queue, not a copy; changes made through it bypass the priority and
        // duplicate handling in playInstruction.
        return m_instructionQueue;
    }

    @Override
    public float getVolume() {
        return m_player.getVolume();
    }

    public synchronized boolean isAttached() {
        return m_attached;
    }

    /**
     * Drops the queued instructions with this tag and, unless queuedOnly, stops the current one if
     * it has the tag; its end callback then plays the next.
     */
    public synchronized void removeInstruction(@NonNull final Object tag, final boolean queuedOnly) {
        // Matching uses the same tag equality as AudioInstruction.equals, so every queued entry
        // from that owner is removed.
        m_instructionQueue.removeIf(instruction -> instruction.m_tag.equals(tag));
        if (!queuedOnly && m_currentInstruction != null && m_currentInstruction.m_tag.equals(tag)) {
            stop();
        }
    }

    public synchronized void removeListener(@NonNull Listener listener) {
        m_listeners.remove(listener);
    }

    @Override
    public void setStreamId(int streamId) {
        m_player.setStreamId(streamId);
    }

    @Override
    public void setVolume(float volume) {
        m_player.setVolume(volume);
    }

    @Override
    public void stop() {
        m_player.stop();
    }
}
