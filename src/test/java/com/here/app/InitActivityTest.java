package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.here.app.maps.R;
import com.here.ftu.FtuActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On a first start the splash asks for the permissions once the first-time use returns. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    @Test
    public void theFirstTimeUseResultShowsThePermissionPriming() {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        Intent ftu = shadowOf(activity).getNextStartedActivity();
        assertEquals(FtuActivity.class.getName(), ftu.getComponent().getClassName());

        // The result arrives after onStart, as on current Android.
        shadowOf(activity).receiveResult(ftu, Activity.RESULT_OK, null);
        // The icon flip ends instead of starting again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View title = activity.findViewById(R.id.permissionTitle);
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
    }
}
