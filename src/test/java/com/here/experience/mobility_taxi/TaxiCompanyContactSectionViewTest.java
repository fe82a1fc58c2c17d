/*
 * Checks the phone row of the taxi contact section. A driver's phone passed to setDetails replaces
 * the supplier's number, and the row is enabled only once a dial activity for tel: URIs exists.
 * The test first binds with no driver phone and no dialer. It then registers a dialer activity in
 * Robolectric's package manager and binds again.
 */
package com.here.experience.mobility_taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.here.components.mobility.model.SupplierDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaxiCompanyContactSectionViewTest {
    @Test
    public void theDriversPhoneWinsAndIsDialledOnlyWhenADialerExists() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaxiCompanyContactSectionView view = new TaxiCompanyContactSectionView(activity, null);
        // Supplier with a name and a phone number; the third argument is null.
        SupplierDetails supplier = new SupplierDetails("City Cabs", "+4930111", null);

        view.setDetails(supplier, null);
        assertEquals("+4930111", view.m_companyPhone.getText().toString());
        // With no dialer registered, the phone row is shown but disabled.
        assertFalse(view.m_companyPhone.isEnabled());

        // The filter matches ACTION_DIAL intents with a tel scheme, so the dialer can resolve the
        // intent the row sends.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("dialer", "Dialer"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("dialer", "Dialer"), dial);
        // This time a driver phone is given, and it should take the place of the supplier's
        // number.
        view.setDetails(supplier, "+4930222");
        assertEquals("City Cabs", view.m_companyName.getText().toString());
        assertTrue(view.m_companyPhone.isEnabled());
        view.m_companyPhone.performClick();
        // The click must start an intent whose data is the driver's number, not the supplier's.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("tel:+4930222"), call.getData());
    }
}
