package com.here.app;

import static org.junit.Assert.assertEquals;

import com.here.placedetails.maplings.MaplingsDetailsIntent;
import com.here.placedetails.maplings.MaplingsDetailsState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search results open a maplings result with a MaplingsDetailsIntent: the main activity's
 * registry resolves it to the maplings details state (not the place details state).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStatesTest {

    @Test
    public void maplingsDetailsIntentResolvesToMaplingsDetailsState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.registerStates();

        assertEquals(MaplingsDetailsState.class,
                activity.findStateClassForIntent(new MaplingsDetailsIntent()));
    }
}
