/*
 * Opens the terms and privacy screen. Tapping terms must start a VIEW intent for an https page,
 * and tapping privacy must start PrivacyActivity. The captured privacy intent is then used to
 * build that activity, and its top bar back view must finish it.
 */
package com.here.app.menu.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.here.app.maps.R;
import com.here.components.core.AppInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsPrivacyActivityTest {
    @Test
    public void termsOpenTheirPageAndPrivacyOpensThePrivacyScreenWhoseBackCloses() {
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        TermsPrivacyActivity terms =
                Robolectric.buildActivity(TermsPrivacyActivity.class).setup().get();

        terms.findViewById(R.id.tp_terms_view).performClick();
        // Each getNextStartedActivity call takes the next recorded intent, so the two taps are
        // read in order.
        Intent page = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://"));

        terms.findViewById(R.id.tp_privacy_view).performClick();
        Intent privacy = shadowOf(terms).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());

        // Built from the captured intent, so the screen starts with whatever extras the terms
        // screen set.
        PrivacyActivity privacyScreen =
                Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        ((com.here.components.widget.TopBarView) privacyScreen.findViewById(R.id.topBarView))
                .getBackView().performClick();
        assertTrue(privacyScreen.isFinishing());
    }
}
