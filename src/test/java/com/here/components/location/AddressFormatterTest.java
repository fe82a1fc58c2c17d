package com.here.components.location;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.here.android.mpa.search.Address;
import com.here.components.data.LocationPlaceLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reverse-geocoded place gets its name and address line from the address. */
@RunWith(RobolectricTestRunner.class)
public class AddressFormatterTest {
    @Test
    public void placeNameAndAddressLineComeFromTheAddress() {
        Context context = RuntimeEnvironment.getApplication();

        // Without prepared text the fields are joined: street and number, then code and city.
        LocationPlaceLink.AddressParts parts = LocationPlaceLink.splitAddress(context,
                new Address().setStreet("Invalidenstr.").setHouseNumber("116")
                        .setPostalCode("10115").setCity("Berlin"));
        assertEquals("Invalidenstr. 116", parts.primary);
        assertEquals("10115 Berlin", parts.secondary);

        // A French prepared text loses the comma after its leading house number.
        assertEquals("742 Evergreen Terrace, Springfield", AddressFormatter.createAddressString(
                context, new Address().setText("742, Evergreen Terrace, Springfield")
                        .setHouseNumber("742").setStreet("Evergreen Terrace")
                        .setCountryCode(AddressFormatter.FRANCE_COUNTRY_CODE)));
    }
}
