/*
 * Drives one ContactDetailView through two contact details in turn and reads its textView after
 * each, so the second assertion also shows that reusing the view replaces the earlier text.
 */
package com.here.placedetails.modules;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A contact row shows a web address without its scheme and trailing slash, opening hours as given. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailViewTest {
    @Test
    public void urlShownWithoutSchemeAndTrailingSlash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContactDetailView view = new ContactDetailView(activity);

        view.setContactDetail(new ContactDetail(ContactDetail.ContactType.URL, "http://cafe.example/menu/"));
        assertEquals("cafe.example/menu", view.textView.getText().toString());

        // The trailing slash here keeps the check meaningful: the stripping applies to the URL
        // type, not to every value that ends in a slash.
        view.setContactDetail(new ContactDetail(ContactDetail.ContactType.OPENING_HOURS, "Mon-Fri 9-17/"));
        assertEquals("Mon-Fri 9-17/", view.textView.getText().toString());
    }
}
