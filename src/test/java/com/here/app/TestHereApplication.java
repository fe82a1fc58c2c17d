package com.here.app;

import com.here.components.core.ApplicationLifecycleManager;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Events;
import com.here.mobility.sdk.core.log.Logs;

/**
 * The application of the tests (robolectric.properties). Robolectric creates an application for
 * each test in one process, where the app's lifecycle manager may be instantiated only once. The
 * Mobility SDK that the application starts keeps no logs and records no events: its log and event
 * services, which it would start from the first test on, stay out of the services that tests see.
 */
public class TestHereApplication extends HereApplication {
    @Override
    public void onCreate() {
        ApplicationLifecycleManager.reset();
        Logs.initForUnitTest(new ConfigurationManager().getParam(CoreConfig.LOG_EVENT_MAX_MESSAGE_LENGTH));
        Events.initForUnitTest(new AppContext(this));
        super.onCreate();
    }
}
