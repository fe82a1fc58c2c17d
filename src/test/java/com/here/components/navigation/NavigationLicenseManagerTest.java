/*
 * Checks that a real NavigationLicenseManager, not the global-licence shadow, answers a regional
 * licence with no allowed countries for a sample device condition. Such a licence contains no
 * country, for example "DEU".
 */
package com.here.components.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.components.navigation.NavigationLicenseManager.Condition;
import com.here.components.navigation.NavigationLicenseManager.NavigationLicense;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The navigation licence is read from the app's licence file, which grants no country here. */
@RunWith(RobolectricTestRunner.class)
public class NavigationLicenseManagerTest {

    @Test
    public void noLicenceGrantsAnyCountry() {
        NavigationLicenseManager manager =
                new NavigationLicenseManager(RuntimeEnvironment.getApplication());
        NavigationLicense license =
                manager.getNavigationLicense(new Condition("Acme", "Phone", "262", "01"));

        assertEquals(NavigationLicense.Type.REGIONAL, license.getLicenseType());
        assertTrue(license.m_allowedCountries.isEmpty());
        // containsCountry is false for a concrete code because the country list is empty.
        assertFalse(license.containsCountry("DEU"));
    }
}
