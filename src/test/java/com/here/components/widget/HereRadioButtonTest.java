/*
 * Checks that HereRadioButton's drawable state picks up the highlight even when that state was
 * already computed before setHighlighted was called.
 */
package com.here.components.widget;

import static org.junit.Assert.assertTrue;

import android.util.StateSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The radio button's highlighted look. */
@RunWith(RobolectricTestRunner.class)
public class HereRadioButtonTest {
    @Test
    public void highlightingAButtonAlreadyDrawnShowsTheHighlightedState() {
        HereRadioButton button = new HereRadioButton(RuntimeEnvironment.getApplication());
        // drawn once, unhighlighted
        button.getDrawableState();

        // The highlight is set after the state was first computed, so it must refresh that state.
        button.setHighlighted(true);
        // stateSetMatches passes when every state in highlightedState appears in the button's
        // current drawable state.
        assertTrue(StateSet.stateSetMatches(HereRadioButton.highlightedState,
                button.getDrawableState()));
    }
}
