/*
 * Inflates the place row layout, hands it a place through the row's property setter and checks the
 * title, address and info-button visibility that result. Before inflating, the test installs the
 * application context and an image store that does nothing. Its teardown resets both process-wide
 * providers so that neither the context nor the store carries over into other tests.
 */
package com.here.components.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.LocationPlaceLink;
import com.here.components.imagestore.ImageStore;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A place row shows the place's name and address and hides the extras when asked to. */
@RunWith(RobolectricTestRunner.class)
public class PlaceListItemTest {

    /**
     * Both providers hold global state; resetting them after each test keeps this test's context
     * and store out of later tests.
     */
    @After
    public void tearDown() {
        ApplicationContextProvider.reset();
        DataStoreProvider.reset();
    }

    @Test
    public void aRowShowsThePlaceAndHidesTheInfoButtonWhenAsked() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationContextProvider.initApplicationContext(context);
        // icons are drawn from the SDK's icon store; no image is downloaded
        DataStoreProvider.registerStore(ImageStore.STORE, (url, callback) -> () -> { });
        // The place carries a position as well as a name and an address, so the row is bound from
        // a fully filled place.
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName("Modern Pastry");
        place.setAddressText("257 Hanover St");
        place.setPosition(new GeoCoordinate(42.36, -71.05));
        // Inflating with a null parent gives a row without layout params; the cast holds because
        // the layout's root view is a PlaceListItem.
        PlaceListItem item = (PlaceListItem) LayoutInflater.from(context)
                .inflate(R.layout.common_place_list_item, null);

        // Name, address and the hidden info button are applied to the row together in a single
        // apply call.
        PlaceListItem.PropertySetter.with(place).withInfoButtonVisible(false).apply(item);

        // titleText and addressText are read directly as fields, which works because this test
        // sits in the row's own package.
        assertEquals("Modern Pastry", item.titleText.getText().toString());
        assertEquals("257 Hanover St", item.addressText.getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.infoButton).getVisibility());
    }
}
