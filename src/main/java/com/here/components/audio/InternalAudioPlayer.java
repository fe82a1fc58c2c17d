/*
 * Plays either a spoken message through Android TextToSpeech or a list of audio files through one
 * reused MediaPlayer, and reports start, end and numbered errors to a single listener. playText
 * first checks for an audio text, a message containing "audio=" and at least two backslashes. In
 * that case the part between the first and last backslash plays as a file, and any text after the
 * last one is spoken afterwards; other messages go straight to playTts. Files load one at a time,
 * and the completion callback advances the index until the list runs out. m_endPending and
 * m_pendingText are shared by these paths and by stop, which cuts playback short and reports an
 * end if one is still owed or audio was running.
 */
package com.here.components.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.utils.TtsUtils;
import com.here.utils.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * Basic audio player that sequentially plays text-to-speech phrases or audio files.
 */
public class InternalAudioPlayer implements AudioPlayer {
    /**
     * These codes go to onPlayerError. ERROR_PLAY_TTS and ERROR_MEDIA_PLAYER are followed by an
     * end, and ERROR_PLAY_FILE by a move to the next file. The init and language errors are
     * reported alone.
     */
    public static final int ERROR_TTS_INIT = 1;
    public static final int ERROR_PLAY_TTS = 2;
    public static final int ERROR_TTS_LANGUAGE = 3;
    public static final int ERROR_PLAY_FILE = 4;
    public static final int ERROR_MEDIA_PLAYER = 5;
    public static final String TAG = "InternalAudioPlayer";
    /**
     * A single backslash marks both ends of the file path inside an audio text.
     */
    public static final char AUDIO_TEXT_CHAR_DIVIDER = '\\';
    public static final String AUDIO_TEXT_TAG = "audio=";
    public static final float GOOGLE_SPEECH_RATE = 0.9f;
    public static final String ENGINE_GOOGLE_TTS = "com.google.android.tts";
    @NonNull
    public final TextToSpeech m_tts;
    public int m_streamType = AudioManager.STREAM_MUSIC;
    /**
     * -1 means unset: TTS then gets no volume parameter, and MediaPlayer keeps its own volume.
     */
    public float m_volume = -1f;
    @NonNull
    public ArrayList<String> m_playlist = new ArrayList<>();
    public int m_playListIndex;
    /**
     * This is the status from the TTS init callback. playTts, isLanguageAvailable and stop use the
     * engine only when it equals TextToSpeech.SUCCESS.
     */
    public int m_ttsStatus;
    @Nullable
    public Listener m_listener;
    /**
     * Created lazily by startPlaylist and released and nulled by stop, so a play after stop gets a
     * fresh player.
     */
    @Nullable
    public MediaPlayer m_mediaPlayer;
    /**
     * Text that follows the closing divider of an audio text, spoken after the file has played.
     */
    @Nullable
    private String m_pendingText;
    /**
     * True from a playFiles or playText call until its end is reported.
     */
    private boolean m_endPending;

    @NonNull
    public final UtteranceProgressListener m_utteranceListener =
            new UtteranceProgressListener() {
                @Override
                public void onStart(final String s) {
                    notifyPlayerStart();
                }

                @Override
                public void onDone(final String s) {
                    notifyPlayerEnd();
                }

                @Override
                public void onError(final String s) {
                    // An utterance failure still ends with onPlayerEnd, so the caller sees an end
                    // just as for a finished utterance.
                    notifyError(ERROR_PLAY_TTS);
                    notifyPlayerEnd();
                }
            };

    public InternalAudioPlayer(@NonNull final Context context) {
        final TextToSpeech.OnInitListener ttsInitListener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                m_ttsStatus = status;
                // Speech start and end reports rely on the progress listener registered here, on
                // success only. Google's engine is also slowed to GOOGLE_SPEECH_RATE.
                if (status == TextToSpeech.SUCCESS) {
                    m_tts.setOnUtteranceProgressListener(m_utteranceListener);
                    if (m_tts.getDefaultEngine().equalsIgnoreCase(ENGINE_GOOGLE_TTS)) {
                        m_tts.setSpeechRate(GOOGLE_SPEECH_RATE);
                    }
                } else {
                    String message = "TTS onInit: Failed " + status;
                    new RuntimeException();
                    // Only the error is reported on this path; no end follows.
                    notifyError(ERROR_TTS_INIT);
                }
            }
        };
        m_tts = createTextToSpeech(context, ttsInitListener);
    }

    private boolean isAudioText(String message) {
        // For audio=\x.wav\Turn left the dividers are at 6 and 12, so the check passes. With one
        // backslash or none, both index calls return the same value and the check fails. The tag
        // may appear anywhere in the message.
        int index = message.indexOf(AUDIO_TEXT_CHAR_DIVIDER);
        int lastIndex = message.lastIndexOf(AUDIO_TEXT_CHAR_DIVIDER);

        return message.contains(AUDIO_TEXT_TAG)
                && index != -1
                && index != lastIndex;
    }

    private String normalizePath(@NonNull String path) {
        // Backslashes left inside the path become slashes: \dir\x.wav\ yields dir\x.wav, then
        // dir/x.wav.
        return path.replace(AUDIO_TEXT_CHAR_DIVIDER, '/');
    }

    private void notifyError(int error) {
        String message = "notifyError: " + error;
        Listener listener = m_listener;
        if (listener != null) {
            listener.onPlayerError(error);
        }
    }

    private void notifyPlayerEnd() {
        // Cleared before the listener runs, so a later stop with nothing playing reports no second
        // end for the same call.
        m_endPending = false;
        Listener listener = m_listener;
        if (listener != null) {
            listener.onPlayerEnd();
        }
    }

    private void notifyPlayerStart() {
        Listener listener = m_listener;
        if (listener != null) {
            listener.onPlayerStart();
        }
    }

    private boolean playAudioText(String message) {
        if (!isAudioText(message)) {
            return false;
        }

        // Takes the text after the closing divider. For audio=\x.wav\Turn left, the substring from
        // index 12 is \Turn left, and cutting through its first backslash leaves Turn left.
        String secondaryTextMsg = message.substring(
                message.lastIndexOf(AUDIO_TEXT_CHAR_DIVIDER));
        // A tail of one visible character, such as a lone period, is dropped, while a kept tail
        // keeps its surrounding spaces.
        secondaryTextMsg = secondaryTextMsg.substring(
                secondaryTextMsg.indexOf("\\") + 1);
        // text is kept when more than one character follows the closing divider
        m_pendingText = secondaryTextMsg.trim().length() > 1 ? secondaryTextMsg : null;

        // Audio file path must be inside of 2 backslash characters e.g. \$FILE_PATH\
        // Audio text may also contain a text message after the closing divider
        playFiles(new String[]{
                message.substring(
                    message.indexOf(AUDIO_TEXT_CHAR_DIVIDER) + 1,
                    message.lastIndexOf(AUDIO_TEXT_CHAR_DIVIDER))});
        // Once the format matches, the call is handled here even if playFiles fails, so playText
        // never speaks the raw message.
        return true;
    }

    /**
     * This is called on completion and after a data-source failure. The failure path recurses, so
     * unreadable files are skipped, and the end is reported once, after the last index or after
     * any pending text that follows it.
     */
    private void playNextFile() {
        if (m_mediaPlayer == null) {
            return;
        }

        // The index is advanced first, so the check below tests the file about to load. A
        // recursive call after an IOException advances it again, past the bad file.
        m_playListIndex++;

        if (m_mediaPlayer.isPlaying()) {
            m_mediaPlayer.stop();
        }
        // reset returns the MediaPlayer to its idle state, which setDataSource requires.
        m_mediaPlayer.reset();

        if (m_playListIndex < m_playlist.size()) {
            try {
                m_mediaPlayer.setDataSource(normalizePath(m_playlist.get(m_playListIndex)));
                m_mediaPlayer.prepareAsync();
            } catch (IOException e) {
                notifyError(ERROR_PLAY_FILE);
                playNextFile();
            }
        } else { // last file
            // The pending text is taken and cleared before playTts, so it is spoken once. Its
            // utterance then reports the end, plus a second start through the utterance listener.
            String pendingText = m_pendingText;
            m_pendingText = null;
            if (pendingText != null) {
                playTts(pendingText);
            } else {
                notifyPlayerEnd();
            }
        }
    }

    private void playTts(@NonNull String message) {
        if (m_ttsStatus == TextToSpeech.SUCCESS) {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
                    String.valueOf(m_streamType));
            if (m_volume != -1.0f) {
                params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME,
                        String.valueOf(m_volume));
            }
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    String.valueOf(message.hashCode()));

            // QUEUE_FLUSH drops anything the engine was still speaking, and the utterance id is
            // the message hash.
            int speakResult = m_tts.speak(message, TextToSpeech.QUEUE_FLUSH, params);
            // A failed speak, like an engine that is not initialised, reports the error and then
            // the end at once, so the caller gets an end without any utterance callback.
            if (speakResult != TextToSpeech.SUCCESS) {
                notifyError(ERROR_PLAY_TTS);
                notifyPlayerEnd();
            }
        } else {
            notifyError(ERROR_PLAY_TTS);
            notifyPlayerEnd();
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    private void startPlaylist(@NonNull String[] filePaths) throws IOException {
        // A player left playing or in the error state must be reset before a new data source.
        if (m_mediaPlayer != null) {
            if (m_mediaPlayer.isPlaying()) {
                m_mediaPlayer.stop();
            }
            m_mediaPlayer.reset();
        }

        m_playlist.clear();
        m_playListIndex = 0;
        Collections.addAll(m_playlist, filePaths);

        // Only needed on the first play or after stop has released the previous player.
        if (m_mediaPlayer == null) {
            m_mediaPlayer = createMediaPlayer();
        }

        m_mediaPlayer.setAudioStreamType(m_streamType);
        if (m_volume >= 0) {
            m_mediaPlayer.setVolume(m_volume, m_volume);
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. The pending text is dropped, and the whole playlist ends here
        // instead of moving to the next file.
        m_mediaPlayer.setOnErrorListener((mp, i, i1) -> {
            String message = "onError: " + i + " " + i1;

            notifyError(ERROR_MEDIA_PLAYER);
            m_pendingText = null;
            notifyPlayerEnd();
            return true;
        });

        m_mediaPlayer.setOnCompletionListener(mp -> playNextFile());

        m_mediaPlayer.setOnPreparedListener(mp -> {
            // Start is reported only when the first file is prepared, so a playlist gives one
            // start however many files it has.
            if (m_playListIndex == 0) {
                notifyPlayerStart();
            }

            mp.start();
        });

        // An IOException here propagates to playFiles, which reports ERROR_MEDIA_PLAYER and ends
        // the call. So an unreadable first file ends the playlist, while later unreadable files
        // are skipped by playNextFile.
        m_mediaPlayer.setDataSource(normalizePath(m_playlist.get(0)));
        m_mediaPlayer.prepareAsync();
    }

    @NonNull
    @VisibleForTesting
    public MediaPlayer createMediaPlayer() {
        return new MediaPlayer();
    }

    @NonNull
    @VisibleForTesting
    public TextToSpeech createTextToSpeech(Context context, TextToSpeech.OnInitListener onInitListener) {
        return new TextToSpeech(context, onInitListener);
    }

    @VisibleForTesting
    public int getTtsStatus() {
        return m_ttsStatus;
    }

    @Override
    public float getVolume() {
        return m_volume;
    }

    @Override
    public boolean isLanguageAvailable(@NonNull Locale locale) {
        // False until the init callback reports success; after that, TtsUtils interprets the
        // engine's result code.
        return m_ttsStatus == TextToSpeech.SUCCESS
                && TtsUtils.isLanguageAvailable(m_tts.isLanguageAvailable(locale));
    }

    @Override
    public void playFiles(@NonNull String[] filePaths) {
        // Set before any path that can report an end, so that report clears it again. An empty
        // array ends at once, with no start.
        m_endPending = true;
        if (filePaths.length == 0) {
            notifyPlayerEnd();
        } else {
            try {
                startPlaylist(filePaths);
            } catch (IOException e) {
                notifyError(ERROR_MEDIA_PLAYER);
                m_pendingText = null;
                notifyPlayerEnd();
            }
        }
    }

    @Override
    public void playText(@NonNull String message) {
        m_endPending = true;
        // An audio text goes on to playFiles, which sets the same flag again.
        if (playAudioText(message)) {
            return;
        }

        playTts(message);
    }

    @Override
    public void setLanguage(@NonNull Locale locale) {
        final int result = m_tts.setLanguage(locale);

        if (!TtsUtils.isLanguageAvailable(result)) {
            String message = "setLanguage: Failure " + result;
            // Only an error is reported; no end follows.
            notifyError(ERROR_TTS_LANGUAGE);
        }
    }

    @Override
    public void setListener(@Nullable AudioPlayer.Listener listener) {
        m_listener = listener;
    }

    @Override
    public void setStreamId(int streamId) {
        // The value is stored only and read when the next playTts or startPlaylist begins, so
        // audio already playing keeps the old stream.
        m_streamType = streamId;
    }

    @Override
    public void setVolume(float volume) {
        // Like the stream id, this applies from the next play call; audio already playing keeps
        // its volume.
        m_volume = volume;
    }

    @Override
    public void stop() {
        // An end is reported if a play call has not reported its end yet, also while a file is
        // still preparing or speech has not begun.
        boolean stopped = m_endPending;
        // Dropping the pending text keeps a stopped audio text from speaking its tail afterwards.
        m_pendingText = null;

        if (m_ttsStatus == TextToSpeech.SUCCESS && (stopped || m_tts.isSpeaking())) {
            m_tts.stop();
            stopped = true;
        }

        if (m_mediaPlayer != null) {
            if (m_mediaPlayer.isPlaying()) {
                m_mediaPlayer.stop();
                stopped = true;
            }

            // Releasing discards this player together with its listeners; the next playFiles
            // creates a new one with fresh listeners.
            m_mediaPlayer.release();
            m_mediaPlayer = null;
        }

        // InstructionsPlayer.detach calls stop twice. The first call reports the end and clears
        // m_endPending. The second, with nothing speaking and the player already released, reports
        // nothing.
        if (stopped) {
            notifyPlayerEnd();
        }
    }
}
