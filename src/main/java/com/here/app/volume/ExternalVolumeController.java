/*
 * Mutes guidance audio either until unmute is called or for a delay, restoring it on the main
 * thread. A temporary mute posts m_unMuteCallback, and the same callback also runs if the
 * application stops, through the listener that mute registers. The callback restores the default
 * volume unless the phone-call mute is active, removes the stop listener, and runs and clears the
 * completion callback. cancelTemporaryMute drops the pending restore and the completion callback
 * without changing the volume.
 */
package com.here.app.volume;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.HereLifecycleManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.guidance.managers.GuidanceManager;

public class ExternalVolumeController {
    @NonNull
    public final GuidanceManager m_guidanceManager;
    @NonNull
    public final ApplicationLifecycleManager m_applicationManager;
    /**
     * Set by muteTemporary and cleared after it runs or on cancel.
     */
    @Nullable
    public Runnable m_muteCompletedCallback;
    @NonNull
    public final Handler m_handler = new Handler(Looper.getMainLooper());
    public final SimpleApplicationLifecycleListener m_appStopListener = new
            SimpleApplicationLifecycleListener() {
                @Override
                public void onApplicationStopped(@NonNull Context context) {
                    m_unMuteCallback.run();
                }
            };
    public final Runnable m_unMuteCallback = new Runnable() {
        @Override
        public void run() {
            // Skips the restore while a phone call holds the mute, so an automatic unmute does not
            // undo that call mute.
            if (!isVolumeControllerMuted()) {
                unmuteInternal(AnalyticsEvent.CarModeVolumeChange.Change.AUTOUNMUTE);
            }
            // Removed here because the listener only exists to run this callback when the app
            // stops.
            m_applicationManager.removeListener(m_appStopListener);
            if (m_muteCompletedCallback != null) {
                m_muteCompletedCallback.run();
                m_muteCompletedCallback = null;
            }
        }
    };

    public ExternalVolumeController(@NonNull final GuidanceManager guidanceManager,
            @NonNull ApplicationLifecycleManager applicationManager) {
        m_guidanceManager = guidanceManager;
        m_applicationManager = applicationManager;
    }

    private boolean isVolumeControllerMuted() {
        final HereLifecycleManager hereLifecycleManager = getHereLifecycleManager();
        if (hereLifecycleManager == null) {
            // A missing lifecycle manager or volume controller counts as not muted, so the
            // automatic unmute goes ahead.
            return false;
        }

        final VolumeController volumeController = hereLifecycleManager.getVolumeController();
        if (volumeController == null) {
            return false;
        }
        return volumeController.isMuted();
    }

    public void cancelTemporaryMute() {
        m_handler.removeCallbacks(m_unMuteCallback);
        m_muteCompletedCallback = null;
        m_applicationManager.removeListener(m_appStopListener);
    }

    @Nullable
    public HereLifecycleManager getHereLifecycleManager() {
        return HereLifecycleManager.getInstance();
    }

    public void mute() {
        Analytics.log(new AnalyticsEvent.CarModeVolumeChange(AnalyticsEvent.CarModeVolumeChange.Change.MUTE));
        // Registered even for a permanent mute, so a later application stop still takes the
        // automatic-unmute path.
        m_applicationManager.addListener(m_appStopListener);
        // Volume 0 silences later prompts, and stop cuts off a prompt that is already playing.
        m_guidanceManager.getAudioPlayerControls().setVolume(0f);
        m_guidanceManager.getAudioPlayerControls().stop();
    }

    public void muteTemporary(long delayMillis, Runnable muteCompletedCallback) {
        // Stored before mute and the post, so the callback is in place whichever path runs
        // m_unMuteCallback.
        m_muteCompletedCallback = muteCompletedCallback;
        mute();
        // Posted on the main-looper handler, so the restore runs on the main thread after
        // delayMillis.
        m_handler.postDelayed(m_unMuteCallback, delayMillis);
    }

    public void unmute() {
        unmuteInternal(AnalyticsEvent.CarModeVolumeChange.Change.UNMUTE);
    }

    private void unmuteInternal(AnalyticsEvent.CarModeVolumeChange.Change reason) {
        Analytics.log(new AnalyticsEvent.CarModeVolumeChange(reason));
        // A negative volume restores the default volume
        m_guidanceManager.getAudioPlayerControls().setVolume(-1.0f);
    }
}
