/*
 * Checks that Servers picks each service's environment from the chosen ServerConfig, using a
 * module configuration set just for this test. tearDown restores PRODUCTION and clears the
 * configuration, because both are static.
 */
package com.here.components.backends;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import com.here.components.config.HereComponentsModuleConfiguration;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.packageloader.HereMapEnvironment;

import org.junit.After;
import org.junit.Test;

/** The backends of the services ServerConfig doesn't list follow it: staging only with STAGING. */
public class ServersTest {

    @After
    public void tearDown() {
        Servers.setServerConfig(ServerConfig.PRODUCTION);
        HereComponentsModuleConfigurationProvider.reset();
    }

    @Test
    public void servicesFollowTheServerConfig() {
        // A development configuration: isDevEnv returns true, the other switches are off, and the
        // app's package name is returned.
        HereComponentsModuleConfigurationProvider.setConfiguration(new HereComponentsModuleConfiguration() {
            @Override
            public boolean isDevEnv() {
                return true;
            }

            @Override
            public boolean isCrashlyticsEnabled() {
                return false;
            }

            @Override
            public int getNpsAmplitudeProjectId() {
                return 0;
            }

            @Override
            public boolean isMapUpdateEnabled() {
                return false;
            }

            @NonNull
            @Override
            public String getApplicationPackage() {
                return "com.here.app.maps";
            }
        });

        // With STAGING, Adjust uses its sandbox and Braze its staging backend.
        Servers.setServerConfig(ServerConfig.STAGING);
        assertEquals(AdjustEnvironment.SANDBOX, Servers.getAdjustEnvironment());
        assertEquals(BrazeEnvironment.STAGING, Servers.getBrazeEnvironment());

        // map integration tests map data only: the other services stay on production
        Servers.setServerConfig(ServerConfig.MAP_INTEGRATION);
        assertEquals(AdjustEnvironment.PRODUCTION, Servers.getAdjustEnvironment());
        assertEquals(VcdnEnvironment.PRODUCTION, Servers.getVcdnEnvironment());
        // Only the map environment follows MAP_INTEGRATION, here as customer integration testing.
        assertEquals(HereMapEnvironment.CUSTOMER_INTEGRATION_TESTING, Servers.getMapEnvironment());
    }
}
