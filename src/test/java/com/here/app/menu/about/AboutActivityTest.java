/*
 * Opens the about screen with init marked done and checks the version text. A long press on that
 * text must show a toast that contains the app revision and ends with the crash and update
 * reporting lines.
 */
package com.here.app.menu.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.here.app.maps.R;
import com.here.components.core.AppInitManager;
import com.here.components.utils.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsTheVersionWhoseLongPressTellsTheConfigurationAndCrashReporting() {
        // Marks the existing shared instance as initialized in place instead of installing a new
        // one.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        TextView version = (TextView) about.findViewById(R.id.about_app_version);
        assertEquals("1.0", version.getText().toString());

        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(version.performLongClick());
        String info = ShadowToast.getTextOfLatestToast();
        assertTrue(info, info.contains(VersionUtils.readAppRevision(about)));
        assertTrue(info, info.endsWith("\nCrash reporting is disabled.\nUpdate reporting is disabled."));
    }
}
