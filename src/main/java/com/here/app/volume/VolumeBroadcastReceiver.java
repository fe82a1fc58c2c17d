package com.here.app.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.HereApplication;
import core.shared.app.mute.MuteController;
import core.shared.app.mute.MuteState;
import core.shared.components.events.activeSubscription;
import core.shared.components.reporting.CrashReporter;
import core.shared.features.sound.AudioServices;
import core.shared.features.sound.VolumeProvider.VolumeControl;
import com.here.components.location.AddressFormatter;

public class VolumeBroadcastReceiver extends BroadcastReceiver {
    @NonNull
    public static final String TAG = VolumeBroadcastReceiver.class
            .getName();

    @Nullable
    public static MuteController muteController;

    @Override
    public void onReceive(
            @Nullable final Context context, @NonNull final Intent intent) {
        // Requests are dropped entirely unless the application instance exists and crash reporting
        // is enabled.
        if (HereApplication.instance != null && CrashReporter.getInstance().isEnabled()) {
            if (muteController != null) {
                // Cancel a pending restore and detach from the previous request.
                muteController.handler.removeCallbacks(muteController.timeoutRunnable);
                muteController.state = null;
                muteController.crashReporter.removeListener(muteController.listener);
            } else {
                // The first mute request creates the controller. Later requests reuse it after
                // clearing the previous timeout and listener.
                muteController = new MuteController(
                        AudioServices.instance.volumeProvider,
                        CrashReporter.getInstance());
            }

            // Any positive "tts_mute" extra mutes. A missing extra reads as 0, so it unmutes.
            boolean mute = intent.getIntExtra("tts_mute", 0) > 0;
            String mesg = "AUDIO_CONTROL request mute:" + mute;
            if (mute) {
                muteController.state = MuteState.MUTED;
                AddressFormatter.post(new activeSubscription(activeSubscription.Action.MUTE));
                muteController.crashReporter.addListener(muteController.listener);
                ((VolumeControl) muteController.volumeProvider.getVolumeControl()).setVolume(0.0F);
                ((VolumeControl) muteController.volumeProvider.getVolumeControl()).apply();
                // Schedules the timeout 5000 ms later. A new request cancels it first in the
                // branch above.
                muteController.handler.postDelayed(muteController.timeoutRunnable, 5000L);
            } else {
                muteController.unmute();
                // Dropping the controller makes the next request build a fresh one.
                muteController = null;
            }
        }
    }
}
