/*
 * Sets delivery info with an arrival offset that ends at 25 minutes past the next hour, and
 * expects the view's estimated arrival text to show half past that hour in the device's time
 * format.
 */
package com.here.components.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.format.DateFormat;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The arrival time that the delivery messages name. */
@RunWith(RobolectricTestRunner.class)
public class WegoDeliverySmsViewTest {
    @Test
    public void anArrivalAtTwentyFivePastIsRoundedUpToHalfPast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WegoDeliverySmsView view = new WegoDeliverySmsView(activity, null);
        Calendar now = Calendar.getInstance();
        // Clearing seconds and milliseconds makes the offset a whole number of minutes, so the
        // rounding sees exactly 25 past.
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        Calendar arrival = (Calendar) now.clone();
        // Example: if now is 14:07, arrival becomes 15:25, an offset of 78 minutes, and the
        // expected text is 15:30.
        arrival.add(Calendar.HOUR_OF_DAY, 1);
        arrival.set(Calendar.MINUTE, 25);

        view.setDeliveryInfo("+4930123456", "Parcels", "Anna",
                arrival.getTimeInMillis() - now.getTimeInMillis());
        // The expected string is formatted from the same calendar moved to 30 past, using the
        // platform's time format so that the check holds under either clock style.
        arrival.set(Calendar.MINUTE, 30);
        assertEquals(DateFormat.getTimeFormat(activity).format(arrival.getTime()),
                view.estimatedArrival);
    }
}
