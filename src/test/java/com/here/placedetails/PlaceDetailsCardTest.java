/*
 * Inflates the layout that PlaceCardAdapter uses, sets a title and a subtitle on the card, and
 * reads both back from their text views.
 */
package com.here.placedetails;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A place card, a drawer header in the app's theme, shows the place's title and subtitle. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsCardTest {
    @Test
    public void cardShowsThePlace() {
        // Inflating through the activity's context gives the layout that activity's theme.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null parent, the root of the inflated layout is the card itself.
        PlaceDetailsCard card = (PlaceDetailsCard) LayoutInflater.from(activity)
                .inflate(PlaceCardAdapter.LAYOUT_ID, null);

        card.setTitle("Central Station");
        card.setSubtitle("Europaplatz 1");

        assertEquals("Central Station", card.getTitleView().getText().toString());
        // The subtitle is read through its field, while the title is read through its getter.
        assertEquals("Europaplatz 1", card.subtitleView.getText().toString());
    }
}
