/*
 * Sends an external route-planner request to the get-directions screen in MainActivity and
 * everything else to the plain map. canHandle needs both the exact action string and the default
 * category. handle reruns that check and always reports its chosen intent through onHandledIntent,
 * never onHandledIntentError.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.app.MainActivity;
import com.here.components.states.StateIntent;
import com.here.experience.routeplanner.GetDirectionsIntent;

import java.util.Set;

/**
 * An external intent with action "com.here.intent.action.ROUTE_PLANNER"
 * must be of category {@link Intent#CATEGORY_DEFAULT}.
 * Such an intent opens the get directions state.
 * Any other intent opens the map.
 */
public class RoutePlannerIntentHandler implements ExternalIntentHandler {

    @NonNull
    public Context m_context;

    public RoutePlannerIntentHandler(@NonNull Context context) {
        m_context = context;
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        boolean defaultCategory = false;
        Set<String> categories = intent.getCategories();

        if (categories != null) {
            for (String cat: categories) {
                // Category names are compared ignoring case. A null category set leaves
                // defaultCategory false, so the intent is rejected.
                if (Intent.CATEGORY_DEFAULT.equalsIgnoreCase(cat)) {
                    defaultCategory = true;
                    break;
                }
            }
        }

        // The action comparison is case-sensitive, unlike the category check above.
        return "com.here.intent.action.ROUTE_PLANNER".equals(intent.getAction()) &&
                defaultCategory;
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        Intent newIntent;

        if (canHandle(intent)) {
            newIntent = new GetDirectionsIntent().setClass(m_context, MainActivity.class);
        } else {
            newIntent = new StateIntent(m_context, MainActivity.class);
            newIntent.setAction("com.here.intent.action.MAPS");
            newIntent.addCategory("com.here.intent.category.MAPS");
        }

        listener.onHandledIntent(intent, newIntent);
    }
}
