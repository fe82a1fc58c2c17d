/*
 * Forwards intents that have the maps action and the default category to the main activity as a
 * state intent. canHandle is the gate, and handle builds the new intent with its own action and
 * category. handle only copies the incoming extras across.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.app.MainActivity;
import com.here.components.states.StateIntent;

import java.util.Set;

/**
 * Handles all intents with action "com.here.intent.action.MAPS" and a category "android.intent.category.DEFAULT".
 */
public class MapsIntentHandler implements ExternalIntentHandler {

    @NonNull
    public Context m_context;

    public MapsIntentHandler(@NonNull Context context) {
        m_context = context;
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        // Categories are matched case-insensitively. A missing category set means the intent is
        // rejected.
        boolean hasDefaultCategory = false;
        Set<String> categories = intent.getCategories();
        if (categories != null) {
            for (String category : categories) {
                if (Intent.CATEGORY_DEFAULT.equalsIgnoreCase(category)) {
                    hasDefaultCategory = true;
                    break;
                }
            }
        }
        return ("com.here.intent.action.MAPS".equals(intent.getAction()) && hasDefaultCategory);
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        StateIntent newIntent = new StateIntent(m_context, MainActivity.class);
        newIntent.setAction("com.here.intent.action.MAPS");
        newIntent.addCategory("com.here.intent.category.MAPS");
        // Intent.putExtras(Intent) copies the caller's extras onto the new intent. Its action and
        // categories are not copied, so the values set above stay in place.
        newIntent.putExtras(intent);
        listener.onHandledIntent(intent, newIntent);
    }
}
