package com.here.app.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.HereApplication;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.guidance.managers.GuidanceLifecycleManager;

public class VolumeBroadcastReceiver extends BroadcastReceiver {
    @NonNull
    public static final String TAG = VolumeBroadcastReceiver.class
            .getName();

    @Nullable
    public static ExternalVolumeController muteController;

    @Override
    public void onReceive(
            @Nullable final Context context, @NonNull final Intent intent) {
        // Requests are dropped entirely unless the application instance exists and guidance, whose
        // voice is muted, has been created.
        if (HereApplication.instance != null && GuidanceLifecycleManager.INSTANCE.isCreated()) {
            if (muteController != null) {
                // Cancel a pending restore and detach from the previous request.
                muteController.cancelTemporaryMute();
            } else {
                // The first mute request creates the controller. Later requests reuse it after
                // clearing the previous timeout and listener.
                muteController = new ExternalVolumeController(
                        GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                        ApplicationLifecycleManager.getInstance());
            }

            // Any positive "tts_mute" extra mutes. A missing extra reads as 0, so it unmutes.
            boolean mute = intent.getIntExtra("tts_mute", 0) > 0;
            String mesg = "AUDIO_CONTROL request mute:" + mute;
            if (mute) {
                // Restores the volume 5000 ms later. A new request cancels it first in the
                // branch above.
                muteController.muteTemporary(5000L, null);
            } else {
                muteController.unmute();
                // Dropping the controller makes the next request build a fresh one.
                muteController = null;
            }
        }
    }
}
