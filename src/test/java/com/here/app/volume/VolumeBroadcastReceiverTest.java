/*
 * Drives VolumeBroadcastReceiver with an audio-control intent under Robolectric, then checks the
 * navigation audio player's volume before and after the main looper's clock moves on. The test
 * first sets up the shared singletons the receiver path uses: an AppInitManager marked
 * INITIALIZED, and a GuidanceLifecycleManager created on the application with the background
 * guidance service declared unbindable. tearDown resets each of these singletons, the receiver's
 * static muteController and the NavigationManager, so no static state set here carries into
 * another test.
 */
package com.here.app.volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.guidance.background.BackgroundGuidanceService;
import com.here.guidance.managers.GuidanceLifecycleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Another app mutes the voice guidance for a moment; it comes back by itself. */
@RunWith(RobolectricTestRunner.class)
public class VolumeBroadcastReceiverTest {

    @After
    public void tearDown() {
        // muteController is static on the receiver, so whatever it holds outlives the receiver
        // instance created in the test; it is cleared here before the other singletons are reset.
        VolumeBroadcastReceiver.muteController = null;
        GuidanceLifecycleManager.reset();
        NavigationManager.getInstance().stop();
        ApplicationLifecycleManager.reset();
        AppInitManager.setInstance(null);
    }

    @Test
    public void aMuteRequestSilencesTheVoiceForFiveSeconds() {
        AppInitManager initialized = new AppInitManager();
        // The init state is set directly on a fresh instance instead of running the app's
        // start-up, and that instance is installed as the shared one.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Application app = RuntimeEnvironment.getApplication();
        // The background guidance service isn't bound in this test.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, BackgroundGuidanceService.class));
        GuidanceLifecycleManager.INSTANCE.create(app);
        Intent request = new Intent("com.here.app.maps.action.AUDIO_CONTROL").putExtra("tts_mute", 1);

        new VolumeBroadcastReceiver().onReceive(app, request);
        // The volume reads 0 right after onReceive returns, so the mute is applied during the call
        // itself, not posted for later.
        assertEquals(0f, NavigationManager.getInstance().getAudioPlayer().getVolume(), 0f);

        // idleFor advances the main looper's clock by five seconds and runs what was posted up to
        // then, which lets the delayed restore happen without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // a negative volume restores the default one
        assertEquals(-1f, NavigationManager.getInstance().getAudioPlayer().getVolume(), 0f);
    }
}
