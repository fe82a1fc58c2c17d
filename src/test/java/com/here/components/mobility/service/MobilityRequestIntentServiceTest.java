/*
 * Checks that cancelling a ride while online connections are switched off first broadcasts the
 * cancelling action and then the cancel-failed action. The failed broadcast carries the offer id
 * and an unknown cancelling reason. The test installs an initialized AppInitManager, turns off
 * online connection in the shared general group, initialises the mobility SDK, records local
 * broadcasts, calls the service's handler directly and then drains the main looper.
 */
package com.here.components.mobility.service;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.UserCancellationReason;
import com.here.mobility.sdk.core.MobilitySdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobilityRequestIntentServiceTest {
    @After
    public void tearDown() {
        // Removes the manager installed by the test, so a later test does not see its initialized
        // state.
        AppInitManager.setInstance(null);
        // the app goes offline here: later tests in the JVM read the group afresh
        GeneralPersistentValueGroup.resetInstance();
    }

    @Test
    public void cancellingOfflineReportsCancellingThenFailure() {
        AppInitManager initialized = new AppInitManager();
        // The test builds its own manager and sets its state field directly; the app's start-up is
        // never run.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // With online connection disallowed, the test expects the cancel to end in the failed
        // action and not the cancelled one.
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(false);
        Context context = RuntimeEnvironment.getApplication();
        MobilitySdk.init(RuntimeEnvironment.getApplication(), "test-key");
        List<Intent> received = new ArrayList<>();
        // The filter also takes the cancelled action, so the count of two at the end proves that
        // action was never sent.
        IntentFilter filter = new IntentFilter();
        filter.addAction(MobilityRequestIntentService.MOBILITY_RIDE_CANCELLING_ACTION);
        filter.addAction(MobilityRequestIntentService.MOBILITY_RIDE_CANCELLED_ACTION);
        filter.addAction(MobilityRequestIntentService.MOBILITY_RIDE_CANCELLED_FAILED_ACTION);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, filter);

        // The handler is called directly on a created service, so the whole cancel runs
        // synchronously on the test thread.
        MobilityRequestIntentService service =
                Robolectric.buildService(MobilityRequestIntentService.class).create().get();
        service.onHandleIntent(MobilityRequestIntentService.createCancelRideIntent(context,
                "offer-1", UserCancellationReason.values()[0], null, false));
        // LocalBroadcastManager delivers through a handler on the main looper, so the receiver
        // sees nothing until the looper is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(2, received.size());
        assertEquals(MobilityRequestIntentService.MOBILITY_RIDE_CANCELLING_ACTION,
                received.get(0).getAction());
        Intent failed = received.get(1);
        assertEquals(MobilityRequestIntentService.MOBILITY_RIDE_CANCELLED_FAILED_ACTION,
                failed.getAction());
        // parseOfferId reads the offer id back out of the failure broadcast.
        assertEquals("offer-1", MobilityRequestIntentService.parseOfferId(failed));
        assertEquals(FailureReason.Canceling.UNKNOWN, failed.getSerializableExtra(
                MobilityRequestIntentService.MOBILITY_EXCEPTION_REASON_KEY));
    }
}
