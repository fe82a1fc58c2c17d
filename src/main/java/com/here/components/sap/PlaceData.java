/*
 * Holds a place's id, title, address text, category, position, optional details and a hash code,
 * and converts it to and from a JSONObject. fromJson reads flat keys plus a nested address object,
 * and toJson writes the same shape back, skipping null or empty values and a zero hash code.
 * PLACE_DETAILS_KEY is written by toJson but never read by fromJson, so details are lost on a
 * round trip. PlaceDataMemoryCache reads the id and hash code of an instance to find a matching
 * LocationPlaceLink.
 */
package com.here.components.sap;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.SimpleObjects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceData {
    public static final String CATEGORYID_KEY = "categoryId";
    public static final String ADDRESS_KEY = "address";
    public static final String TITLE_KEY = "title";
    public static final String POSITION_KEY = "position";
    public static final String PLACEID_KEY = "placeId";
    public static final String PLACE_DETAILS_KEY = "placeDetails";
    public static final String ADDRESSTEXT_KEY = "text";
    public static final String HASHCODE_KEY = "hashcode";

    public String m_placeId;
    public String m_title;
    public String m_addressText;
    public String m_categoryId;
    public Location m_position;
    public PlaceDetailData m_placeDetails;

    /**
     * Copied from the JSON as given; PlaceDataMemoryCache compares it with
     * LocationPlaceLink.hashCode(). Zero stands for unset, because it is the default when the key
     * is absent and toJson leaves it out.
     */
    public int m_hashcode;

    @NonNull
    public static PlaceData fromJson(@NonNull final JSONObject _placeData) throws JSONException {
        final PlaceData result = new PlaceData();

        final String placeId = _placeData.optString(PLACEID_KEY);
        if (!TextUtils.isEmpty(placeId)) {
            result.setPlaceId(placeId);
        }

        final String title = _placeData.optString(TITLE_KEY);
        if (!TextUtils.isEmpty(title)) {
            result.setTitle(title);
        }

        final JSONArray position = _placeData.getJSONArray(POSITION_KEY);
        final Location pos = new Location("");
        // Index 0 is latitude, 1 is longitude and an optional 2 is altitude, the order toJson
        // writes; e.g. [52.5, 13.4] sets no altitude.
        pos.setLatitude(position.getDouble(0));
        pos.setLongitude(position.getDouble(1));
        if (position.length() > 2) {
            pos.setAltitude(position.getDouble(2));
        }
        result.setPosition(pos);

        final String categoryId = _placeData.optString(CATEGORYID_KEY);
        if (!TextUtils.isEmpty(categoryId)) {
            result.setCategoryId(categoryId);
        }

        final JSONObject address = _placeData.optJSONObject(ADDRESS_KEY);
        if (address != null) {
            final String addressText = address.optString(ADDRESSTEXT_KEY);
            if (!TextUtils.isEmpty(addressText)) {
                result.setAddressText(addressText);
            }
        }

        // optInt returns 0 when the key is missing or not numeric, which toJson then treats as no
        // hash code.
        result.setHashcode(_placeData.optInt(HASHCODE_KEY));

        return result;
    }

    @Nullable
    public String getAddressText() {
        return m_addressText;
    }

    @Nullable
    public String getCategoryId() {
        return m_categoryId;
    }

    public int getHashcode() {
        return m_hashcode;
    }

    @Nullable
    public PlaceDetailData getPlaceDetails() {
        return m_placeDetails;
    }

    @Nullable
    public String getPlaceId() {
        return m_placeId;
    }

    @Nullable
    public Location getPosition() {
        return m_position;
    }

    @Nullable
    public String getTitle() {
        return m_title;
    }

    public void setAddressText(@NonNull final String _addressText) {
        this.m_addressText = _addressText;
    }

    public void setCategoryId(@NonNull final String _categoryId) {
        this.m_categoryId = _categoryId;
    }

    public void setHashcode(final int _hashcode) {
        this.m_hashcode = _hashcode;
    }

    public void setPlaceDetails(@NonNull final PlaceDetailData _placeDetails) {
        this.m_placeDetails = _placeDetails;
    }

    public void setPlaceId(@NonNull final String _placeId) {
        this.m_placeId = _placeId;
    }

    public void setPosition(@NonNull final Location _position) {
        this.m_position = _position;
    }

    public void setTitle(@NonNull final String _title) {
        this.m_title = _title;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        final JSONObject result = new JSONObject();

        final String placeId = getPlaceId();

        if (!TextUtils.isEmpty(placeId)) {
            result.put(PLACEID_KEY, placeId);
        }

        final String title = getTitle();

        if (!TextUtils.isEmpty(title)) {
            result.put(TITLE_KEY, title);
        }

        final Location position = getPosition();

        if (position != null) {
            // Always writes three elements; a Location without altitude reports 0.0, so parsing
            // this array back with fromJson sets an altitude of 0.0 on the copy.
            final JSONArray gc = new JSONArray();
            gc.put(position.getLatitude());
            gc.put(position.getLongitude());
            gc.put(position.getAltitude());

            result.put(POSITION_KEY, gc);
        }

        final String categoryId = getCategoryId();

        if (!TextUtils.isEmpty(categoryId)) {
            result.put(CATEGORYID_KEY, categoryId);
        }

        final String addressText = getAddressText();

        if (!TextUtils.isEmpty(addressText)) {
            final JSONObject addressObject = new JSONObject();
            addressObject.put(ADDRESSTEXT_KEY, addressText);
            result.put(ADDRESS_KEY, addressObject);
        }

        final int hashcode = getHashcode();
        // Zero is skipped to match the optInt default in fromJson, so a hash code of 0 cannot be
        // told apart from none.
        if (hashcode != 0) {
            result.put(HASHCODE_KEY, hashcode);
        }

        final PlaceDetailData placeDetails = getPlaceDetails();
        if (placeDetails != null) {
            // PlaceDetailData.toJson builds the nested object; its JSONException propagates out of
            // this method.
            result.put(PLACE_DETAILS_KEY, placeDetails.toJson());
        }

        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // Lists only id, title and address text; position, category, hash code and details do not
        // appear.
        return SimpleObjects.toStringHelper(this)
            .add("placeId", m_placeId)
            .add("title", m_title)
            .add("address", m_addressText)
            .toString();
    }
}
