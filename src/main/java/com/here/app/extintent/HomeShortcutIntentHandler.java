/*
 * Turns a home-screen shortcut intent into a get-directions request for the main activity.
 * canHandle accepts only the shortcut action when the default category is also present, and handle
 * builds the replacement intent and passes it to the listener together with the original.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.app.MainActivity;
import com.here.experience.routeplanner.GetDirectionsIntent;

import java.util.Set;

/**
 * Handles shortcut intents with action "com.here.intent.action.HOME_SHORTCUT" and category
 * "android.intent.category.DEFAULT" from home screen app by opening GetDirections.
 */
public class HomeShortcutIntentHandler implements ExternalIntentHandler {

    @NonNull
    public final Context m_context;

    public HomeShortcutIntentHandler(@NonNull Context context) {
        m_context = context;
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
       // Categories are compared case-insensitively. A null category set leaves this false, so the
       // intent is rejected.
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
       return "com.here.intent.action.HOME_SHORTCUT".equals(intent.getAction()) && hasDefaultCategory;
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        Intent newIntent = new GetDirectionsIntent();
        newIntent.setClass(m_context, MainActivity.class);
        // The extra is set to true so the new intent carries the home-quick-access marker along
        // with the get-directions action.
        newIntent.putExtra("com.here.app.name.HOME_QUICK_ACCESS",true);
        listener.onHandledIntent(intent, newIntent);
    }
}
