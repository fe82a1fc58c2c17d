/*
 * Builds place links from one fixed address and coordinate and checks four things: the name and
 * vicinity from reverse geocoding, when a link counts as an address, what survives a Parcel round
 * trip, and how a nearby favourite marks a link. address() gives every test the same fields, so
 * the expected strings follow from them: street and house number for the name, postal code, city
 * and country for the vicinity.
 */
package com.here.components.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.components.collections.LocationPlaceLinkCollectionHelper;
import com.here.scbedroid.datamodel.favoritePlace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Place links made from locations: name and address text, what a parcel keeps, favourites. */
@RunWith(RobolectricTestRunner.class)
public class LocationPlaceLinkTest {
    /**
     * Robolectric's application supplies the resources for the unknown-location name and the
     * address text.
     */
    private final Context m_context = RuntimeEnvironment.getApplication();
    private final GeoCoordinate m_position = new GeoCoordinate(52.5, 13.4);

    private static Address address() {
        Address address = new Address();
        address.setStreet("Main St");
        address.setHouseNumber("5");
        address.setPostalCode("12345");
        address.setCity("Town");
        address.setCountryName("Land");
        return address;
    }

    @Test
    public void reverseGeocodedLocationIsNamedByItsFormattedAddress() {
        com.here.android.mpa.search.Location location =
                new com.here.android.mpa.search.Location(m_position);
        // With this address set, the name is street plus house number, and the vicinity is the
        // postal code and city, then a comma and the country.
        location.setAddress(address());
        LocationPlaceLinkFactory factory = new LocationPlaceLinkFactory(m_context);

        LocationPlaceLink link = factory.fromReverseGeoResult(m_position, location);
        assertEquals("Main St 5", link.getName());
        assertEquals("12345 Town, Land", link.getVicinity());
        assertEquals(m_position, link.getPosition());
        // A link made from a reverse-geocode result is expected to be transient.
        assertTrue(link.isTransient());

        // without an address the coordinate is the unknown location
        LocationPlaceLink bare = factory.fromReverseGeoResult(m_position, null);
        // The expected name is read from resources rather than written out, so the check holds in
        // any locale.
        assertEquals(LocationPlaceLink.getUnknownLocationName(m_context.getResources()),
                bare.getName());
        assertEquals("", bare.getVicinity());
    }

    @Test
    public void linksWithoutCategoryOrWithAnAddressLikeOneCountAsAddresses() {
        LocationPlaceLink link = new LocationPlaceLink.Builder(m_context)
                .setCoordinate(m_position).setAddress(address()).build();
        assertTrue(link.isAddress());
        // category is a writable field set directly: a street-square category keeps the link an
        // address, while eat-drink does not.
        link.category = category("street-square");
        assertTrue(link.isAddress());
        link.category = category("eat-drink");
        assertFalse(link.isAddress());
    }

    /**
     * A minimal category with only an id; the icon URL and the parent are null.
     */
    private static CategoryIfc category(String id) {
        return new CategoryIfc() {
            @Override public String getIconUrl() { return null; }
            @Override public String getId() { return id; }
            @Override public CategoryIfc getParent() { return null; }
        };
    }

    @Test
    public void parcelKeepsIdNamesAddressAndPosition() {
        LocationPlaceLink link = new LocationPlaceLink.Builder(m_context)
                .setCoordinate(m_position).setAddress(address()).setTitle("Cafe").build();
        // Only the part before the semicolon is expected to survive as the id, and an id given
        // this way sets hasPlacesId.
        link.setIdWithContext("abc;context=xyz");
        link.setCustomName("My cafe");

        // The parcel is written, rewound to 0, then read; without the rewind, CREATOR would start
        // reading at the end of the written data.
        Parcel parcel = Parcel.obtain();
        link.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LocationPlaceLink copy = LocationPlaceLink.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("abc", copy.getId());
        assertTrue(copy.hasPlacesId);
        // The custom name wins for getName, while placeName keeps the title "Cafe".
        assertEquals("My cafe", copy.getName());
        assertEquals("Cafe", copy.placeName);
        // Unlike the reverse-geocoded link, this vicinity starts with the street and house number.
        assertEquals("Main St 5, 12345 Town, Land", copy.getVicinity());
        assertEquals("Town", copy.address.getCity());
        assertEquals(m_position, copy.getPosition());
        // equals holds across the parcel; once the copy gets a different plain id, the two are no
        // longer equal.
        assertEquals(link, copy);
        // a plain id is no places id, and a different id is another place
        copy.setId("def");
        assertFalse(copy.hasPlacesId);
        assertFalse(link.equals(copy));
    }

    @Test
    public void favouriteIsRecognisedByNameOnlyNearby() {
        LocationPlaceLink link = new LocationPlaceLink.Builder(m_context)
                .setCoordinate(m_position).setTitle("Cafe").build();
        // Both favourites carry the name " cafe " in lower case with spaces around it, yet the
        // near one matches the title "Cafe", so the match ignores case and surrounding spaces;
        // only the distance decides.
        favoritePlace far = favourite(52.5003);   // about 33 m north
        LocationPlaceLinkCollectionHelper.resolveFavoriteStatus(link, far);
        assertFalse(link.isFavorite());

        favoritePlace near = favourite(52.5001);  // about 11 m north
        LocationPlaceLinkCollectionHelper.resolveFavoriteStatus(link, near);
        assertTrue(link.isFavorite());
        // the favourite's custom name is what the link shows from now on
        assertEquals("Our cafe", link.getName());
    }

    private static favoritePlace favourite(double latitude) {
        favoritePlace place = new favoritePlace();
        place.name = " cafe ";
        place.customName = "Our cafe";
        // The position is built from the favourite's own data model types, field by field; the
        // longitude equals the link's 13.4, so only the latitude differs.
        place.location = new com.nokia.scbe.droid.datamodel.Location();
        place.location.position = new com.nokia.scbe.droid.datamodel.GeoCoordinate();
        place.location.position.latitude = latitude;
        place.location.position.longitude = 13.4;
        return place;
    }
}
