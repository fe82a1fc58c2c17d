package com.here.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.here.app.extintent.AbstractIntentHandler;
import com.here.app.extintent.ExternalIntentHandlerFactory;
import com.here.app.extintent.OnHandledIntentListener;

import core.lib.components.platform.EngineInitializer;

/**
 * Entry activity for intents from other apps (geo and map links, shares, shortcuts): the
 * external intent handlers turn the intent into the app's own, which starts like the launcher's,
 * through InitActivity while the engine is not initialized; then this activity finishes.
 */
public class ExternalIntentActivity extends Activity implements OnHandledIntentListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        ExternalIntentHandlerFactory.createInstance(this).handle(getIntent(), this);
    }

    @Override
    public void onHandledIntent(@NonNull Intent originalIntent, @NonNull Intent handledIntent) {
        if (EngineInitializer.getInstance().isInitialized()) {
            startActivity(handledIntent);
        } else {
            startActivity(InitActivity.createIntent(this, handledIntent, null));
        }
        finish();
    }

    @Override
    public void onHandledIntentError(@NonNull Intent originalIntent,
            @NonNull ExternalIntentHandlerFactory.Error error) {
        // the map shows that the intent could not be handled
        onHandledIntent(originalIntent, AbstractIntentHandler.showMap(this, true));
    }
}
