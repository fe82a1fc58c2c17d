/*
 * Holds one route stopover (an address plus an optional name and custom name) and converts it to
 * and from the JSON used by the sap package. An instance comes from a PlacesAddress directly, from
 * a LocationPlaceLink whose address is filtered by country code, or from fromJson, which parses
 * the nested address object with Gson. toJson goes the other way: it writes the address through
 * Gson and then trimAddress, so only the non-empty string fields of the address are kept. The
 * fields are public and mutable, so any holder can change them between conversions.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.here.android.mpa.search.Address;
import com.here.components.data.LocationPlaceLink;
import com.here.components.location.AddressUtils;
import com.here.utils.Preconditions;
import com.nokia.maps.PlacesAddress;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StopoverData {

    public static final String ADDRESS_KEY = "address";
    public static final String CUSTOM_NAME_KEY = "customName";
    public static final String NAME_KEY = "name";

    public String m_name;
    @Nullable
    public String m_customName;
    public PlacesAddress m_address;

    public StopoverData(@NonNull PlacesAddress address, @Nullable String name) {
        this(address, name, null);
    }

    public StopoverData(
            @NonNull  PlacesAddress address,
            @Nullable String name,
            @Nullable String customName){
        // The address is required and is checked with Preconditions.checkNotNull before any field
        // is set; both names may be null.
        Preconditions.checkNotNull(address);
        m_address = address;
        m_name = name;
        m_customName = customName;
    }

    public StopoverData(@NonNull LocationPlaceLink locationPlaceLink) {
        Preconditions.checkNotNull(locationPlaceLink);

        Address address = locationPlaceLink.address;
        // m_address stays null when the place link has no usable address, so an instance built
        // here can lack an address, which is why getAddress is nullable.
        if (!AddressUtils.isNullOrEmpty(address)) {
            // Only keep addresses whose country code consists of three word characters.
            if (!TextUtils.isEmpty(address.getCountryCode())
                    && address.getCountryCode().matches("\\w{3}")) {
                m_address = new PlacesAddress(address);
            }
        }
        m_name = locationPlaceLink.getName();
        m_customName = locationPlaceLink.customName;
    }

    @Nullable
    public static StopoverData fromJson(@NonNull JSONObject jsonObject) {
        // optJSONObject yields null both when the key is missing and when its value is not an
        // object, and either case makes fromJson return null.
        JSONObject addressJson = jsonObject.optJSONObject(ADDRESS_KEY);
        String address = addressJson != null ? addressJson.toString() : null;
        if(!TextUtils.isEmpty(address)) {
            PlacesAddress placesAddress =
                    new Gson().fromJson(address, PlacesAddress.class);
            // optString returns an empty string rather than null for an absent key, so a stopover
            // parsed from JSON without names has empty, non-null names.
            String name =
                    jsonObject.optString(NAME_KEY);
            String customName =
                    jsonObject.optString(CUSTOM_NAME_KEY);
            if(placesAddress != null)
                return new StopoverData(placesAddress, name, customName);
        }
        return null;
    }

    /**
     * Copies only entries whose value is a non-empty String and drops empty strings, numbers,
     * booleans, nested objects and arrays, so {"city":"X","zip":"","lat":1.0} becomes
     * {"city":"X"}.
     */
    private JSONObject trimAddress(@NonNull JSONObject jsonObject) throws JSONException {
        JSONObject newJson = new JSONObject();
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object content = jsonObject.get(key);
            if (content instanceof String) {
                String contentStr = ((String) content);
                if (!TextUtils.isEmpty(contentStr)) {
                    newJson.put(key, contentStr);
                }
            }
        }
        return newJson;
    }

    @Nullable
    public PlacesAddress getAddress() {
        return m_address;
    }

    @Nullable
    public String getCustomName() {
        return m_customName;
    }

    @Nullable
    public String getName() {
        return m_name;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject uiData = new JSONObject();
        // Android's JSONObject.put removes the key when the value is null, so a null name or
        // custom name is left out instead of being written as null.
        uiData.put(NAME_KEY, getName());
        uiData.put(CUSTOM_NAME_KEY, getCustomName());
        //set address
        PlacesAddress address = getAddress();
        // The address key is written only when AddressUtils.isNullOrEmpty reports an address with
        // content; without that key, fromJson returns null for this output.
        if (!AddressUtils.isNullOrEmpty(address)){
            // Gson serializes the PlacesAddress to a string, which is parsed again into a
            // JSONObject so that trimAddress can walk its keys.
            JSONObject addressJson = new JSONObject(new Gson().toJson(address));
            uiData.put(ADDRESS_KEY, trimAddress(addressJson));
        }
        return uiData;
    }
}
