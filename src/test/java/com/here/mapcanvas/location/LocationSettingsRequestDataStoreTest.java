/*
 * Checks how a location settings request behaves in two cases. With the GPS and network providers
 * both turned off through Robolectric's shadow LocationManager, the request starts a settings
 * screen from the activity under the store's request code and reports no result. Once GPS is
 * turned on, a fresh request reports SUCCESS. Both requests go through new store instances, and
 * the results of both land in one shared list.
 */
package com.here.mapcanvas.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationSettingsRequestDataStoreTest {
    @Test
    public void withLocationOffPlayServicesOpenTheSettingsScreenAndWithGpsOnTheRequestSucceeds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The store's static reset is called before any request, so nothing an earlier test left
        // in it changes which path this request takes.
        LocationSettingsRequestDataStore.reset();
        List<LocationSettingsRequester.LocationSettingsAccessResult> results = new ArrayList<>();

        new LocationSettingsRequestDataStore().requestAccess(activity,
                LocationSettingsRequestDataStore.RequestType.NORMAL, results::add);
        // Runs the work queued on the main looper. This lets the settings screen be started before
        // its request code and the empty result list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The user answers in the settings screen; the activity gets it under the request code.
        assertEquals(LocationSettingsRequestDataStore.REQUEST_ACCESS_LOCATION_SETTINGS,
                shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // Nothing is reported while the settings screen is open; the answer would only come back
        // later through the activity.
        assertTrue(results.isEmpty());

        // Turning on GPS alone is enough here; the network provider stays off.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new LocationSettingsRequestDataStore().requestAccess(activity,
                LocationSettingsRequestDataStore.RequestType.NORMAL, results::add);
        // The main looper is not idled before this check, so SUCCESS is already in the list when
        // requestAccess returns. Comparing the whole list also shows that the first request added
        // nothing.
        assertEquals(List.of(LocationSettingsRequester.LocationSettingsAccessResult.SUCCESS), results);
    }
}
