/*
 * Stores a Location in a preferences file as a JSON object holding its latitude, longitude and
 * address fields, such as {"addresslat":52.5,"addresslon":13.4,"addresscity":"Berlin"}. Alongside
 * m_value it keeps m_coordinate, a plain latitude/longitude Coordinate that assignValue keeps in
 * step with the Location. Loading before the maps engine is initialized fills only m_coordinate
 * and returns false, so getCoordinate can give a position while get still lacks a Location. Empty,
 * missing or unreadable entries fall back to the default value.
 */
package com.here.components.preferences;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.components.core.AppInitManager;
import com.here.components.data.Location;
import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.preferences.PersistentValue;
import com.here.components.preferences.ValueStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link Location} persistency layer wrapper.
 */
public class LocationPersistentValue
        extends PersistentValue<Location> {
    public static final String LOG_TAG = "LocationPersistentValue";
    public static final String ADDRESS_COUNTRYCODE = "addresscountrycode";
    public static final String ADDRESS_COUNTRYNAME = "addresscountry";
    public static final String ADDRESS_POSTAL = "addresspostcode";
    public static final String ADDRESS_CITY = "addresscity";
    public static final String ADDRESS_STREET = "addressstreet";
    public static final String ADDRESS_NUMBER = "addressnumber";
    public static final String ADDRESS_LATITUDE = "addresslat";
    public static final String ADDRESS_LONGITUDE = "addresslon";

    /**
     * Left null until a Location with a coordinate is assigned or a stored entry is read; the read
     * fills it even before initialization.
     */
    public Coordinate m_coordinate;

    public LocationPersistentValue(String key, String preferencesFile,
                                   Location defaultValue, ValueStore valueStore) {
        super(key, preferencesFile, defaultValue, valueStore);
    }

    /**
     * Every change to m_value goes through here so m_coordinate never describes a different
     * Location.
     */
    private void assignValue(Location location) {
        m_value = location;
        m_coordinate = null != location ? from(location.getCoordinate()) : null;
    }

    @Nullable
    private Coordinate from(@Nullable GeoCoordinate geoCoordinate) {
        return null != geoCoordinate
                ? new Coordinate(
                geoCoordinate.getLatitude(),
                geoCoordinate.getLongitude()) : null;
    }

    public Location get() {
        load();
        return m_value;
    }

    public Coordinate getCoordinate() {
        load();
        return m_coordinate;
    }

    @Override
    public boolean loadConcreteValue(ValueReader valueStore) {
        String valueString = valueStore.getString(m_key, null);
        if (null != valueString) {
            try {
                JSONObject json = new JSONObject(valueString);
                // getDouble throws when either coordinate key is missing, so an entry saved
                // without a coordinate loads as the default Location.
                double latitude = json.getDouble(ADDRESS_LATITUDE);
                double longitude = json.getDouble(ADDRESS_LONGITUDE);
                // The address and GeoCoordinate cannot be built yet; only the coordinate is kept,
                // and m_value is left as it was.
                if (!AppInitManager.getInstance().isInitialized()) {
                    m_coordinate = new Coordinate(latitude, longitude);
                    return false;
                }
                Address address = new Address();
                String countryCode = json.optString(ADDRESS_COUNTRYCODE);
                // Country code is set only when present; the other fields take optString's empty
                // string when their key is missing.
                if (!countryCode.isEmpty()) {
                    address.setCountryCode(countryCode);
                }
                address.setCountryName(json.optString(ADDRESS_COUNTRYNAME));
                address.setPostalCode(json.optString(ADDRESS_POSTAL));
                address.setCity(json.optString(ADDRESS_CITY));
                address.setStreet(json.optString(ADDRESS_STREET));
                address.setHouseNumber(json.optString(ADDRESS_NUMBER));
                GeoCoordinate coordinate = new GeoCoordinate(latitude, longitude);
                Location location = new Location(coordinate);
                location.setAddress(address);
                assignValue(location);
            } catch (JSONException e) {
                assignValue(m_defaultValue);
            }
        } else {
            assignValue(m_defaultValue);
        }
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter valueStore) {
        if (null == m_value) {
            // Removing the key, rather than storing null, makes the next load fall back to the
            // default.
            valueStore.remove(m_key);
        } else {
            JSONObject json = new JSONObject();
            try {
                GeoCoordinate coordinate = m_value.getCoordinate();
                if (null != coordinate) {
                    // A coordinate whose getters throw IllegalStateException is skipped; the saved
                    // object then lacks latitude and longitude and reloads as the default.
                    try {
                        json.put(ADDRESS_LATITUDE, coordinate.getLatitude());
                        json.put(ADDRESS_LONGITUDE, coordinate.getLongitude());
                    } catch (IllegalStateException exception) {
                        // no coordinate
                    }
                }
                Address address = m_value.getAddress();
                if (null != address) {
                    // JSONObject.put with a null value removes the key, so null address fields are
                    // not written.
                    json.put(ADDRESS_COUNTRYCODE, address.getCountryCode());
                    json.put(ADDRESS_COUNTRYNAME, address.getCountryName());
                    json.put(ADDRESS_POSTAL, address.getPostalCode());
                    json.put(ADDRESS_CITY, address.getCity());
                    json.put(ADDRESS_STREET, address.getStreet());
                    json.put(ADDRESS_NUMBER, address.getHouseNumber());
                }
            } catch (JSONException e) {
                // Non-finite coordinates make put throw JSONException, which surfaces here as an
                // unchecked exception instead of a partly written entry.
                throw new RuntimeException("Cannot encode Address to JSON", e);
            }
            String valueString = json.toString();
            valueStore.putString(m_key, valueString);
        }
    }

    public void set(Location value) {
        assignValue(value);
        save();
    }

    public void setAsync(Location value) {
        assignValue(value);
        saveAsync();
    }
}
