/*
 * Inflates the details drawer layout in a started Robolectric activity. It sets an empty state and
 * then a collection with no places, and checks the header texts and the empty view.
 */
package com.here.collections.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.here.app.maps.R;
import com.here.collections.models.CollectionModel;
import com.here.scbedroid.datamodel.collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The collection details drawer: an empty collection shows its title and the empty view. */
@RunWith(RobolectricTestRunner.class)
public class CollectionDetailsDrawerTest {
    @Test
    public void emptyCollectionShowsTitleAndEmptyView() {
        // The layout is inflated with an activity's context, set up through its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CollectionDetailsDrawer drawer = (CollectionDetailsDrawer) LayoutInflater.from(activity)
                .inflate(R.layout.simple_collection_details_drawer, null);
        collection empty = new collection();
        empty.localId = 3;
        empty.name = "Bakeries";

        // The empty state is given before the collection, and its last argument true goes with the
        // empty view's button being expected as VISIBLE.
        drawer.setEmptyState(R.string.app_details_empty_state_title_unsorted,
                R.string.app_details_empty_state_message_unsorted_duplicate, R.drawable.done_xbig, true);
        drawer.setCollection(new CollectionModel(empty));

        CollectionDetailsDrawerHeaderView header =
                drawer.findViewById(R.id.collection_details_drawer_header);
        assertEquals("Bakeries", header.getTitleText());
        // An empty collection gives the header an empty subtitle, not a count.
        assertEquals("", header.getSubtitleText());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.collected_places_list_empty_view).getVisibility());
        assertEquals(View.VISIBLE,
                drawer.findViewById(R.id.collected_places_list_empty_view_button).getVisibility());
    }
}
