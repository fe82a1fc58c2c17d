/*
 * Checks that a view intent with a geo link, passed to the receiver, is forwarded to the external
 * intent activity with the same link as its data.
 */
package com.here.app.briroto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.here.app.ExternalIntentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceReceiverTest {

    @Test
    public void otherIntentsAreForwardedToTheExternalIntentActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Uri link = Uri.parse("geo:52.5,13.4");
        // The shadow application records every activity start, and the next lines read this one
        // back without any looper idling.
        new ServiceReceiver().onReceive(app, new Intent(Intent.ACTION_VIEW, link));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExternalIntentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getData());
        // The whole flag word is compared, so the forwarded intent must carry NEW_TASK and no
        // other flag; Android requires NEW_TASK when a non-activity context such as a receiver's
        // starts an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}
