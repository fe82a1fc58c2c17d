/*
 * Opens the credits screen with init marked done and checks that the listing text starts with
 * "Credits".
 */
package com.here.app.menu.about;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.here.app.maps.R;
import com.here.components.core.AppInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditsActivityTest {
    @Test
    public void showsTheCreditsPage() {
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class).setup().get();

        String text = ((TextView) credits.findViewById(R.id.listingTextView)).getText().toString();
        // The full text is passed as the assertion message, so a failure shows what was displayed.
        assertTrue(text, text.startsWith("Credits"));
    }
}
