package com.here.app;

import com.here.components.core.ApplicationLifecycleManager;

/**
 * The application of the tests (robolectric.properties). Robolectric creates an application for
 * each test in one process, where the app's lifecycle manager may be instantiated only once.
 */
public class TestHereApplication extends HereApplication {
    @Override
    public void onCreate() {
        ApplicationLifecycleManager.reset();
        super.onCreate();
    }
}
