/*
 * Renders one collected place through CollectedPlacesAdapter with a fetcher that only records the
 * place links it is asked to fetch. The row is built once and then rebound with itself as the
 * recycled view, and the asserts check the shown name, description and distance and that only one
 * fetch was made across both binds. The image store is registered with a stub loader.
 */
package com.here.collections.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.collections.models.CollectedPlaceModel;
import com.here.components.collections.R;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.components.data.LocationPlaceLink;
import com.here.scbedroid.datamodel.favoritePlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A collected place's row shows its name, description and distance, and asks once for the place's
 * details while they are missing.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectedPlacesAdapterTest {
    @Test
    public void aRowShowsThePlaceAndFetchesItsDetailsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // category icons come from the image store; no image is downloaded
        DataStoreProvider.registerStore(ImageStore.STORE, (url, callback) -> () -> { });
        favoritePlace place = new favoritePlace();
        place.name = "Cafe";
        // The custom name, not name, is what the row and the fetch request are expected to carry.
        place.customName = "Our cafe";
        place.description = "Good cake";
        place.placesId = "276u33db-1";
        place.location = new com.nokia.scbe.droid.datamodel.Location();
        place.location.position = new com.nokia.scbe.droid.datamodel.GeoCoordinate();
        place.location.position.latitude = 52.51;
        place.location.position.longitude = 13.4;
        List<LocationPlaceLink> fetched = new ArrayList<>();
        // Records each requested link; the returned 7 serves as the fetch id, and cancelFetch,
        // start and stop do nothing.
        FetchPlaceDetailsAdapter fetcher = new FetchPlaceDetailsAdapter() {
            @Override
            public void cancelFetch(long id) {
            }

            @Override
            public long fetchPlaceDetails(@NonNull LocationPlaceLink placeLink,
                    @NonNull CollectedPlaceModel.FetchDetailsCallback callback) {
                fetched.add(placeLink);
                return 7;
            }

            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }
        };
        CollectedPlacesAdapter adapter = new CollectedPlacesAdapter(activity,
                new ArrayList<>(Collections.singletonList(new CollectedPlaceModel(place))), fetcher);
        // Set directly so the row has a position to measure the place's distance from.
        adapter.m_currentPosition = new GeoCoordinate(52.5, 13.4);
        FrameLayout parent = new FrameLayout(activity);

        View row = adapter.getView(0, null, parent);
        // Rebinding the same row must not start a second fetch; fetched stays at one entry.
        adapter.getView(0, row, parent);

        assertEquals("Our cafe", ((TextView) row.findViewById(R.id.place_name))
                .getText().toString());
        assertEquals("Good cake", ((TextView) row.findViewById(
                R.id.place_description)).getText().toString());
        // about 1.1 km north
        assertFalse(((TextView) row.findViewById(R.id.place_distance)).getText().toString()
                .isEmpty());
        assertEquals(1, fetched.size());
        // The link handed to the fetcher takes the place's custom name.
        assertEquals("Our cafe", fetched.get(0).getName());
    }
}
