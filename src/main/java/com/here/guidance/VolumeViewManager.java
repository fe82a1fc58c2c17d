package com.here.guidance;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.here.components.guidance.R;
import com.here.components.widget.VolumeBar;
import com.here.components.widget.VolumeOverlayView;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

/**
 * Class to adjust the system voice volume through overlay view
 */
public class VolumeViewManager {

    /**
     * The overlay hides this long after the voice sample or key press sound has played.
     */
    public static final long HIDE_TIMEOUT_MS = 3000;

    public static final String LOG_TAG = "VolumeViewManager";

    public final Handler m_handler = new Handler(Looper.getMainLooper());
    public final Activity m_activity;
    public final AudioManager m_audioManager;

    public final VolumeOverlayView m_overlayView;

    public final OnVolumeLevelChangedListenerImpl m_volumeBarListener;

    public static final int REPEAT_VOICE_INSTRUCTION_DELAY_MS = 500;

    public static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;

    /**
     * Shared instance so startSoundTimer can cancel a pending hide.
     */
    public final Runnable m_hideVolumeBarViewRunnable = this::hide;

    public final Runnable m_repeatVoiceCommandRunnable = new Runnable() {

        @Override
        public void run() {
            // Repeat the last guidance voice command if guidance is running,
            // otherwise play a key press sound. Runs on the UI thread.
            m_activity.runOnUiThread(() -> {
                GuidanceManager guidanceManager =
                    GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
                if (guidanceManager.getGuidanceState() == GuidanceManager.State.RUNNING) {
                    guidanceManager.repeatVoiceCommand();
                } else {
                    // key press sound at the current stream volume
                    m_audioManager.playSoundEffect(
                        AudioManager.FX_KEYPRESS_STANDARD,
                        m_audioManager.getStreamVolume(STREAM_TYPE) / (float) m_audioManager.getStreamMaxVolume(STREAM_TYPE));
                }
                // Hide view with the delay to let the user test the set volume.
                m_handler.postDelayed(m_hideVolumeBarViewRunnable, HIDE_TIMEOUT_MS);
            });
        }
    };

    /**
     * Applies volume bar changes made by the user. Changes pushed from code are skipped by the
     * ignore flag.
     */
    public class OnVolumeLevelChangedListenerImpl implements VolumeBar.VolumeLevelChangedListener {

        public boolean m_ignoreCallback = false;

        @Override
        public void onVolumeLevelChanged(final int volume, final boolean isMute) {
            // Check flag, before react on event.
            // Sometimes the event happens during some other programmable volume bar change actions, like
            // in 'setVolume'  method.
            if (!m_ignoreCallback) {
                // The bar already shows this value, so it is not written back to the bar.
                VolumeViewManager.this.setVolume(volume, isMute, false);
                // Each change restarts the timer, so the sample plays only once the user pauses
                // for 500 ms.
                startSoundTimer();
            }
        }

        /**
         *  Sets whether volume bar callbacks are ignored.
         * @param ignoreCallback {@code true} when the code changes the volume bar, {@code false} otherwise.
         */
        public void setIgnoreCallback(final boolean ignoreCallback) {
            m_ignoreCallback = ignoreCallback;
        }
    }

    public VolumeViewManager(final Activity activity) {

        //Note: the system stream volume is used, so changes through this manager
        // change the system setting.
        m_audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        m_activity = activity;
        // Volume keys pressed in this activity adjust the music stream used below.
        m_activity.setVolumeControlStream(STREAM_TYPE);
        m_overlayView = m_activity.findViewById(R.id.volume_settings_layer);
        m_volumeBarListener = new OnVolumeLevelChangedListenerImpl();
        m_overlayView.getVolumeBar().setOnVolumeLevelChangedListener(m_volumeBarListener);
    }

    /**
     * Sets the device system voice volume. Limits the min and max values, to make sure, it doesn't
     * go beyond the original value of (0;100) interval.
     *
     * @param volume required volume, defined in range (0;100)
     * @param isMute required mute state
     */
    private void setVolume(final int volume, final boolean isMute) {

        // Clamps to 0..100, e.g. 130 becomes 100 and -5 becomes 0.
        setVolume(Math.max(0, Math.min(volume, 100)), isMute, true);
    }

    /**
     * Sets the device system voice volume.
     *
     * @param volume required volume, defined in range 0:100
     * @param isMute required mute state
     * @param applyToBar if {@code true}, the @volume value will be set to the Volume bar
     *   If {@code false} the @volume will be only set in the system settings.
     */
    private void setVolume(final int volume, final boolean isMute, final boolean applyToBar) {

        // Maps 0..100 onto the stream steps, rounding up. For example, 50 with a maximum of 15
        // gives ceil(7.5) = 8. Any volume above 0 gives at least one step.
        final int streamVolume = isMute
            ? 0 : (int) Math.ceil(volume * 0.01 * m_audioManager.getStreamMaxVolume(STREAM_TYPE));

        if (applyToBar) {
            // Important to set ignorer first, to avoid loop in calls.
            m_volumeBarListener.setIgnoreCallback(true);
            m_overlayView.getVolumeBar().setVolume(volume, isMute);
            m_volumeBarListener.setIgnoreCallback(false);
        }

        // Flags 0 means the system volume panel is not shown and no sound is played; the overlay
        // is the only feedback.
        m_audioManager.setStreamVolume(STREAM_TYPE, streamVolume, 0 /*flags*/);
    }

    /**
     * Starts timer, to repeat the guidance sound.
     */
    private void startSoundTimer() {

        // Cancels both pending runnables, so an earlier repeat or hide cannot fire mid-adjustment.
        // The hide is re-posted by the repeat runnable.
        m_handler.removeCallbacks(m_repeatVoiceCommandRunnable);
        m_handler.removeCallbacks(m_hideVolumeBarViewRunnable);
        m_handler.postDelayed(m_repeatVoiceCommandRunnable, REPEAT_VOICE_INSTRUCTION_DELAY_MS);
    }

    /**
     *  Shows volume settings view
     */
    private void show() {

        m_overlayView.show();
        startSoundTimer();
    }

    /**
     *  Update volume settings view depending on keycodes KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN
     */
    public boolean handleKey(final int keyCode) {

        // While the overlay is hidden, the first press only shows it and leaves the volume as it
        // was. True means the key is consumed, so the system does not also change the volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (isVisible()) {
                m_overlayView.getVolumeBar().updateSlider();
            } else {
                show();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (isVisible()) {
                m_overlayView.getVolumeBar().resetSlider();
            } else {
                show();
            }
            return true;
        }
        return false;
    }

    public boolean isVisible() {
        return m_overlayView.isOverlayVisible();
    }

    public void hide() {
        m_overlayView.hide();
    }

    /**
     * Resyncs the bar with the system volume, which may have changed while paused. Mute is always
     * cleared here.
     */
    public void onResume() {

        // Actual system level volume.
        final int dynamicStreamVolume = m_audioManager.getStreamVolume(STREAM_TYPE);
        // Scales steps to 0..100 with integer division, e.g. 7 of 15 gives 46. setVolume maps that
        // back to ceil(6.9) = 7, so the step survives the round trip.
        final int maxStreamVolume = m_audioManager.getStreamMaxVolume(STREAM_TYPE);
        // Sync volume bar values with the system ones, since the volume may have been changed externally
        setVolume(dynamicStreamVolume * 100 / maxStreamVolume, false /* do not make mute on resume state */);
    }
}
