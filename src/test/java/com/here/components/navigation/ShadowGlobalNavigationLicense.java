package com.here.components.navigation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test scope only: the navigation licence answers a global licence, valid in every country, so
 * that guidance's tries and tests begin behind its check. The product's licences
 * (res/xml/licenses.xml) grant none; only a @Config that names this shadow grants.
 */
@Implements(NavigationLicenseManager.class)
public class ShadowGlobalNavigationLicense {
    @Implementation
    public NavigationLicenseManager.NavigationLicense getNavigationLicense(
            NavigationLicenseManager.Condition condition) {
        return new NavigationLicenseManager.NavigationLicense(NavigationLicenseManager.NavigationLicense.Type.GLOBAL) {
            @Override
            public boolean containsCountry(String country) {
                return country != null;
            }
        };
    }
}
