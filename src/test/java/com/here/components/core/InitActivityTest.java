/*
 * Starts the splash activity with the singleton AppInitManager replaced by one already in the
 * INITIALIZED state, all mandatory permissions granted and no active network. After create and
 * start, the activity is expected to have started the success intent and to be finishing. tearDown
 * clears the singleton so the stub does not reach other tests.
 */
package com.here.components.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.here.components.permissions.Permission;
import com.here.components.permissions.PermissionsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With its permissions granted and the app initialized, the splash goes on to the screen asked for. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void initializedAppStartsTheSuccessIntent() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitManager initialized = new AppInitManager();
        // Setting the state field directly makes the app count as initialized without running the
        // init graph.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        shadowOf(app).grantPermissions(
                Permission.getSystemPermissions(PermissionsHelper.MANDATORY_PERMISSIONS));
        // Offline, so no catalog download is tried on the way.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Intent success = new Intent("com.here.test.SUCCESS");

        // createIntent wraps the success intent, with null as its third argument; only create and
        // start are run, so the hand-off must happen by then.
        InitActivity activity = Robolectric.buildActivity(InitActivity.class,
                InitActivity.createIntent(app, success, null)).create().start().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.here.test.SUCCESS", started.getAction());
        assertTrue(activity.isFinishing());
    }
}
