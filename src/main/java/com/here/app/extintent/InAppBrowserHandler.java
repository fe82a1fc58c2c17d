/*
 * Sends an in-app-browser intent to the browser state inside the main activity, carrying the
 * intent's data string as the URL. handle repeats the canHandle check itself. If the action does
 * not match, the listener gets the intent from showMapWithErrorDialog instead.
 */
package com.here.app.extintent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.app.MainActivity;
import com.here.app.states.browser.InAppBrowserState;
import com.here.components.states.StateIntent;

public class InAppBrowserHandler extends AbstractIntentHandler {

    /**
     * Kept alongside the context given to the superclass because it builds the component name
     * below.
     */
    public Context m_context;

    public InAppBrowserHandler(@NonNull Context context) {
        super(context);
        m_context = context;
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        return "com.here.intent.action.IN_APP_BROWSER".equals(intent.getAction());
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        if (!canHandle(intent)) {
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
            return;
        }

        StateIntent newStateIntent = new StateIntent(InAppBrowserState.class);
        // The whole data string becomes the URL. It is null when the incoming intent has no data.
        newStateIntent.putExtra("EXTRA_URL",
                intent.getDataString());

        newStateIntent.addStateFlags(256);
        newStateIntent.addCategory("com.here.intent.category.IN_APP_BROWSER");
        newStateIntent.setAction("com.here.intent.action.IN_APP_BROWSER");
        newStateIntent.setTargetState(InAppBrowserState.class);
        // The explicit component makes the state intent go to the main activity.
        newStateIntent.setComponent(new ComponentName(m_context, MainActivity.class));
        newStateIntent.setHandleExternalIntent(true);
        listener.onHandledIntent(intent, newStateIntent);
    }
}
