package com.here.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.here.components.states.StateIntent;

import core.lib.components.platform.EngineInitializer;

/**
 * Entry activity started from the launcher.
 *
 * It starts the main activity, initializing the engine first if needed, and finishes itself.
 * When it is not the task root and the engine is already initialized, it only finishes.
 */
public class LauncherActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is ignored, this activity finishes right away.
        super.onCreate(null);
        // When another activity lies below this one and the engine is ready, finishing simply
        // reveals the running app.
        if (!isTaskRoot() && EngineInitializer.getInstance().isInitialized()) {
            finish();
            return;
        }

        Intent intent = new StateIntent(this, MainActivity.class);
        // With no initialized engine, InitActivity runs first and starts MainActivity afterwards;
        // no saved bundle is passed.
        if (EngineInitializer.getInstance().isInitialized()) {
            startActivity(intent);
        } else {
            Intent initIntent = InitActivity.createIntent(this, intent, null);
            startActivity(initIntent);
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(null);
    }
}
