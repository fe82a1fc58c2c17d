package com.here.app.extintent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.here.app.MainActivity;
import com.here.components.core.DataStoreProvider;
import com.here.components.search.SearchAnalyticsDataStore;
import com.here.components.search.SearchDataStore;
import com.here.components.search.SearchResultIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A geo link from another app opens the app's search for its query around its place. */
@RunWith(RobolectricTestRunner.class)
public class ExternalIntentHandlerFactoryTest {

    @Test
    public void aGeoLinkWithAQueryStartsASearchThere() {
        Application app = RuntimeEnvironment.getApplication();
        DataStoreProvider.registerStore(SearchDataStore.STORE,
                new SearchDataStore(app, new SearchAnalyticsDataStore(app)));
        List<Intent> handled = new ArrayList<>();

        ExternalIntentHandlerFactory.createInstance(app).handle(
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:52.5,13.4?q=cafe")),
                new OnHandledIntentListener() {
                    @Override
                    public void onHandledIntent(Intent originalIntent, Intent handledIntent) {
                        handled.add(handledIntent);
                    }

                    @Override
                    public void onHandledIntentError(Intent originalIntent,
                            ExternalIntentHandlerFactory.Error error) {
                    }
                });

        SearchResultIntent search = new SearchResultIntent(
                new com.here.components.states.StateIntent(handled.get(0)));
        assertEquals(MainActivity.class.getName(), handled.get(0).getComponent().getClassName());
        assertEquals("cafe", search.getSearchQuery());
        assertEquals(52.5, search.getCoordinate().getLatitude(), 1e-9);
    }
}
