/*
 * Mutes guidance voice prompts while a phone call is off-hook and restores the default volume
 * otherwise. It also requests transient, duckable audio focus while navigation audio plays. start
 * registers both listeners and applies the current state; stop unregisters them. m_isIdle is the
 * only state: the constructor sets it, each call-state change updates it, and isMuted reports its
 * inverse.
 */
package com.here.app.volume;

import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.audio.AudioPlayerControls;

import java.lang.ref.WeakReference;

public class VolumeController {
    public static final String LOG_TAG = "VolumeController";
    /**
     * The focus request and abandon pass a null listener, so focus changes from other apps are not
     * observed here.
     */
    public final static int STREAM_TYPE = AudioManager.STREAM_MUSIC;
    @NonNull
    public final AudioManager m_audioManager;
    @NonNull
    public final NavigationManager m_navigationManager;
    @NonNull
    public final AudioPlayerControls m_audioPlayerControls;
    @NonNull
    public final TelephonyManager m_telephonyManager;
    /**
     * True when no call is off-hook; false means prompts are muted.
     */
    public boolean m_isIdle;
    @NonNull
    public final PhoneStateListener m_phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            onPhoneCallStateChanged(state);
        }
    };
    @NonNull
    public final NavigationManager.AudioFeedbackListener m_listener = new NavigationManager.AudioFeedbackListener() {
        @Override
        public void onAudioEnd() {
            m_audioManager.abandonAudioFocus(null);
        }

        @Override
        public void onAudioStart() {
            // Transient may-duck focus lets other audio lower its volume instead of pausing while
            // a prompt plays; onAudioEnd returns the focus.
            m_audioManager.requestAudioFocus(null, STREAM_TYPE,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
    };

    public VolumeController(@NonNull final AudioManager audioManager, @NonNull NavigationManager
            navigationManager, @NonNull final AudioPlayerControls audioPlayerControls,
                            @NonNull final TelephonyManager telephonyManager, boolean isIdle) {
        m_isIdle = isIdle;
        m_audioManager = audioManager;
        m_navigationManager = navigationManager;
        m_audioPlayerControls = audioPlayerControls;
        m_telephonyManager = telephonyManager;
    }

    private void handleCallState() {
        if (!m_isIdle) {
            muteVoiceCommands();
        } else {
            unmuteVoiceCommands();
        }
    }

    private void muteVoiceCommands() {
        logv("muteVoiceCommands");
        m_audioPlayerControls.setVolume(0.0f);
        m_audioPlayerControls.stop();
    }

    private void onPhoneCallStateChanged(int state) {
        logv("PhoneState:" + state);
        // Only OFFHOOK counts as busy, so RINGING and IDLE both leave prompts playing.
        this.m_isIdle = state != TelephonyManager.CALL_STATE_OFFHOOK;
        handleCallState();
    }

    private void unmuteVoiceCommands() {
        logv("unmuteVoiceCommands");
        // A negative volume restores the default volume
        m_audioPlayerControls.setVolume(-1.0f);
    }

    public boolean isMuted() {
        return !m_isIdle;
    }

    public void start() {
        // Only a WeakReference is passed, and the m_listener field keeps the strong reference that
        // holds the listener.
        m_navigationManager.addAudioFeedbackListener(new WeakReference<>(m_listener));
        m_telephonyManager.listen(m_phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Applies the current m_isIdle right away, so the volume matches the starting call state
        // before any change arrives.
        handleCallState();
    }

    public void stop() {
        m_navigationManager.removeAudioFeedbackListener(m_listener);
        m_telephonyManager.listen(m_phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Has an empty body, so logv calls produce no output.
     */
    private void logv(@NonNull String message) {
    }
}
