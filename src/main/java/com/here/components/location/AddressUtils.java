package com.here.components.location;

import android.util.Patterns;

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

    /**
     * Checks whether a recipient address names an app, as "app::" and its package name.
     */
    public static boolean isAppAddress(@Nullable String address) {
        return address != null && address.startsWith("app::") && address.length() > 5;
    }

    /**
     * Checks whether a recipient address is a phone number.
     */
    public static boolean isPhoneNumber(@Nullable String address) {
        return address != null && Patterns.PHONE.matcher(address).matches();
    }

    /**
     * Checks whether a recipient address is an e-mail address.
     */
    public static boolean isEmailAddress(@Nullable String address) {
        return address != null && Patterns.EMAIL_ADDRESS.matcher(address).matches();
    }
}
