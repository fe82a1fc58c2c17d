package com.here.app.extintent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.app.MainActivity;
import com.here.components.core.HereIntent;
import com.here.components.search.SearchResultIntent;

/**
 * Handles ACTION_VIEW intents with search category deep link Uris.
 * The expected scheme for deep links is 'here' and host 'search_category'.
 */
public class SearchCategoryIntentHandler extends AbstractIntentHandler {
    public static final String LOG_TAG = "SearchCategoryIntentHandler";

    public static final String SEARCH_BY_CATEGORY_SCHEME = "here";
    public static final String SEARCH_BY_CATEGORY_HOST = "search_category";
    public static final String SEARCH_BY_CATEGORY_QUERY = "category";
    public static final String SEARCH_NEARBY = "nearby";

    public SearchCategoryIntentHandler(@NonNull Context context) {
        super(context);
    }

    /**
     * Determines whether this handler can handle the received intent.
     * @param intent Intent to be checked.
     * @return true if the handler can handle the intent, false otherwise
     */
    @Override
    public boolean canHandle(@NonNull Intent intent) {
        boolean wasHandled = false;
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(Intent.ACTION_VIEW)) {
                Uri data = intent.getData();
                if (data != null && data.getScheme() != null
                        && data.getScheme().equals(SEARCH_BY_CATEGORY_SCHEME)
                        && data.getHost() != null && data.getHost().equals(SEARCH_BY_CATEGORY_HOST)
                        && data.getQueryParameter(SEARCH_BY_CATEGORY_QUERY) != null) {
                    wasHandled = true;
                }
            }
        }
        return wasHandled;
    }

    /**
     * Handles an intent.
     * @param intent Intent to be handled.
     */
    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        Uri data = intent.getData();
        if (canHandle(intent) && data != null) {
            String searchStr = data.getQueryParameter(SEARCH_BY_CATEGORY_QUERY);
            // Boolean.parseBoolean yields true only for "true", in any letter case. A missing
            // nearby parameter, or values such as "1" or "yes", give false.
            boolean nearby = Boolean.parseBoolean(data.getQueryParameter(SEARCH_NEARBY));
            String logMsg = "handle external search by category intent (category="
                    + searchStr + ", nearby=" + nearby + ")";

            SearchResultIntent newIntent = new SearchResultIntent();
            newIntent.setNewQuery(true);
            newIntent.setSearchCategory(searchStr);
            newIntent.setSearchNearby(nearby);
            // Setting the component makes the result an explicit intent for MainActivity in this
            // app's package.
            newIntent.setComponent(new ComponentName(getContext(), MainActivity.class));
            newIntent.setHandleExternalIntent(true);
            newIntent.setIntentSource(HereIntent.IntentSource.EXTERNAL);
            newIntent.addStateFlags(1024);

            listener.onHandledIntent(intent, newIntent);
        } else {
            listener.onHandledIntent(intent,  showMapWithErrorDialog(intent));
        }
    }
}
