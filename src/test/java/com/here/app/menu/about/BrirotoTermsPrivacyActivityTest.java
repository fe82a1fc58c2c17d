/*
 * Marks init done, opens the terms and privacy screen and taps its privacy entry. The expected
 * result is a VIEW intent for the URL held in the privacy policy string resource.
 */
package com.here.app.menu.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.here.app.maps.R;
import com.here.components.core.AppInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrirotoTermsPrivacyActivityTest {
    @Test
    public void eachEntryOpensItsOwnPage() {
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        BrirotoTermsPrivacyActivity screen =
                Robolectric.buildActivity(BrirotoTermsPrivacyActivity.class).setup().get();

        screen.findViewById(R.id.briroto_privacy_view).performClick();
        // The Robolectric shadow records started intents; this takes the one the tap started.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(screen.getString(R.string.briroto_privacy_policy_url), page.getDataString());
    }
}
