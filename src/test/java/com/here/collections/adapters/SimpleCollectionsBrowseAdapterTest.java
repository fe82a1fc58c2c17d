/*
 * Checks under Robolectric how the collections browse adapter builds its rows. The model helper
 * builds collection models with a given id, name and number of places. The test then asks getView
 * for two rows and reads the text and visibility of each row's name, count and arrow views.
 */
package com.here.collections.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.here.collections.models.CollectionModel;
import com.here.components.collections.R;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Browsing collections: each row shows the name and place count; the unsorted one gets the arrow. */
@RunWith(RobolectricTestRunner.class)
public class SimpleCollectionsBrowseAdapterTest {
    /**
     * Builds a model whose place list holds places numbered 1 up to places. For example, places 2
     * gives ids 1 and 2, so that row's count label reads "2".
     */
    private static CollectionModel model(int localId, String name, int places) {
        collection c = new collection();
        c.localId = localId;
        c.name = name;
        CollectionModel model = new CollectionModel(c);
        ArrayList<favoritePlace> list = new ArrayList<>();
        for (int i = 0; i < places; i++) {
            favoritePlace place = new favoritePlace();
            place.localId = i + 1;
            list.add(place);
        }
        model.setPlaces(list);
        return model;
    }

    @Test
    public void rowsShowNameCountAndUnsortedArrow() {
        Context context = RuntimeEnvironment.getApplication();
        // The second model has local id -1 and no places, and it is the row the test expects to
        // hide its count and show the arrow.
        SimpleCollectionsBrowseAdapter adapter = new SimpleCollectionsBrowseAdapter(context,
                Arrays.asList(model(3, "Trips", 2), model(-1, "Unsorted", 0)));
        // Set before any getView call, so both rows are built with the arrow option on.
        adapter.setShowUnsortedArrow(true);
        FrameLayout parent = new FrameLayout(context);

        // A null convert view makes the adapter build a new row, so each row is checked on its own
        // view.
        View trips = adapter.getView(0, null, parent);
        assertEquals("Trips", ((TextView) trips.findViewById(R.id.collection_name)).getText().toString());
        assertEquals("2", ((TextView) trips.findViewById(R.id.num_places_label)).getText().toString());
        assertEquals(View.GONE, trips.findViewById(R.id.arrow_unsorted).getVisibility());

        View unsorted = adapter.getView(1, null, parent);
        // INVISIBLE rather than GONE: the count label still takes up its space in this row, while
        // the other row's arrow is GONE.
        assertEquals(View.INVISIBLE, unsorted.findViewById(R.id.num_places_label).getVisibility());
        assertEquals(View.VISIBLE, unsorted.findViewById(R.id.arrow_unsorted).getVisibility());
    }
}
