/*
 * Builds the static singletons the controller relies on. These are an image store whose loader
 * does nothing, an Scbe proxy delegate backed by a Robolectric service, and a CollectionManager
 * instance. The test then inflates the drawer, gives the controller a result set with one place,
 * and checks that this place is the active one and that the only card shows its name. tearDown
 * clears the CollectionManager instance and resets the proxy, so the next test starts from
 * scratch.
 */
package com.here.placedetails;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListAdapter;

import com.here.components.collections.CollectionManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.LocationPlaceLink;
import com.here.components.imagestore.ImageStore;
import com.here.components.placedetails.R;
import com.here.components.search.SearchResultSet;
import com.here.placedetails.datalayer.PlaceDetailsQuery;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeProxy;
import com.here.components.scbe.SdkScbeDelegate;
import com.here.placedetails.datalayer.PlacesCache;
import com.here.scbedroid.ScbeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The place details drawer shows the card of the place it is given. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsControllerTest {
    @After
    public void tearDown() {
        // This clears the instance written into the static field during the test.
        CollectionManager.s_instance = null;
        ScbeProxy.reset();
    }

    @Test
    public void theDrawerShowsThePlacesCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // images come from the image store; no image is downloaded
        DataStoreProvider.registerStore(ImageStore.STORE, (url, callback) -> () -> { });
        // The proxy's delegate wraps a service that Robolectric creates and starts.
        ScbeProxy.INSTANCE.setDelegate(
                new SdkScbeDelegate(Robolectric.setupService(ScbeService.class)));
        // The instance is written straight into the static field before the drawer and controller
        // are built.
        CollectionManager.s_instance = new CollectionManager(activity, new ScbeConnectionManager());
        PlaceDetailsContainer drawer = LayoutInflater.from(activity)
                .inflate(R.layout.place_details_container, null)
                .findViewById(R.id.placeDetailsDrawer);
        // The query reads from the places cache's shared instance for this activity.
        PlaceDetailsController controller = new PlaceDetailsController(activity, drawer,
                new ImageProviderProxy(activity),
                new PlaceDetailsQuery(PlacesCache.getInstance(activity)));
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName("Alexanderplatz");

        // A result set built from a single place.
        controller.setResultSet(new SearchResultSet(place));

        assertEquals(place, controller.getActivePlaceLink());
        // The card list's adapter holds one card per place, so a single place gives a count of 1.
        ListAdapter cards = controller.m_placeDetailsCardView.getAdapter();
        assertEquals(1, cards.getCount());
        // Builds the card view with the drawer as its parent, then reads the place name from it.
        PlaceDetailsCard card = (PlaceDetailsCard) cards.getView(0, null, drawer);
        assertEquals("Alexanderplatz", card.getTitleView().getText().toString());
    }
}
