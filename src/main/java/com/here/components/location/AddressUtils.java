package com.here.components.location;

import androidx.annotation.Nullable;

import com.here.android.mpa.search.Address;
import com.nokia.maps.PlacesAddress;

public class AddressUtils {
    /** Empty PlacesAddress. */
    public static final PlacesAddress EMPTY_PLACES_ADDRESS = new PlacesAddress();

    /** Empty Address. */
    public static final Address EMPTY_ADDRESS = new Address();

    /**
     * Checks whether the address is <code>null</code> or empty.
     *
     * @param address <code>Address</code>
     * @return <code>true</code> if <code>Address</code> is empty or <code>null</code>,
     * <code>false</code> otherwise
     */
    public static boolean isNullOrEmpty(@Nullable Address address) {
        // Empty means equal to a default-constructed instance, so the result depends on equals of
        // these classes. The shared empty instances must not be modified, or this check changes
        // meaning.
        return address == null || address.equals(EMPTY_ADDRESS);
    }

    /**
     * Checks whether the address is <code>null</code> or empty.
     *
     * @param address <code>PlacesAddress</code>
     * @return <code>true</code> if <code>PlacesAddress</code> is empty or <code>null</code>,
     * <code>false</code> otherwise
     */
    public static boolean isNullOrEmpty(@Nullable PlacesAddress address) {
        return address == null || address.equals(EMPTY_PLACES_ADDRESS);
    }
}
