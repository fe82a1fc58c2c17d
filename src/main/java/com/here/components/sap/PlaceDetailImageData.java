/*
 * Converts one search SDK ImageMedia into plain fields (id, full and small image URLs, user,
 * supplier and attribution) and serializes them to a JSONObject. The constructor copies only
 * non-empty strings and non-null links, so absent data stays null, and toJson then omits null or
 * empty values. User and supplier links become PlaceDetailImageUserData and
 * PlaceDetailImageSupplierData, which build their own nested objects.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.SupplierLink;
import com.here.android.mpa.search.UserLink;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetailImageData {
    @NonNull
    public static final String SOURCE_KEY = "src";
    @NonNull
    public static final String SOURCE_SMALL_KEY = "srcSmall";
    @NonNull
    public static final String ID_KEY = "id";
    @NonNull
    public static final String USER_KEY = "user";
    @NonNull
    public static final String SUPPLIER_KEY = "supplier";
    @NonNull
    public static final String ATTRIBUTION_KEY = "attribution";

    /**
     * Passed as both width and height to getDimensionHref, so the small URL requests a square 360
     * by 360 image.
     */
    public static final int GEAR_S3_IMAGE_SIZE = 360;

    @Nullable
    public String m_source;
    @Nullable
    public String m_sourceSmall;
    @Nullable
    public String m_id;
    @Nullable
    public PlaceDetailImageUserData m_user;
    @Nullable
    public PlaceDetailImageSupplierData m_supplier;
    @Nullable
    public String m_attribution;

    /**
     * All fields come from _image once, at construction; null or empty SDK values leave the field
     * null so toJson can skip it.
     */
    public PlaceDetailImageData(@NonNull final ImageMedia _image) {
        final String id = _image.getId();
        if (!TextUtils.isEmpty(id)) {
            m_id = id;
        }

        final String source = _image.getUrl();
        if (!TextUtils.isEmpty(source)) {
            m_source = source;
        }

        // An empty result here leaves m_sourceSmall null, and srcSmall is then absent from the
        // JSON.
        final String sourceSmall = _image.getDimensionHref(
            PlaceDetailImageData.GEAR_S3_IMAGE_SIZE, PlaceDetailImageData.GEAR_S3_IMAGE_SIZE);
        if (!TextUtils.isEmpty(sourceSmall)) {
            m_sourceSmall = sourceSmall;
        }

        final UserLink user = _image.getUser();
        if (user != null) {
            m_user = new PlaceDetailImageUserData(user);
        }

        final SupplierLink supplier = _image.getSupplier();
        if (supplier != null) {
            m_supplier = new PlaceDetailImageSupplierData(supplier);
        }

        final String attribution = _image.getAttributionText();
        if (!TextUtils.isEmpty(attribution)) {
            m_attribution = attribution;
        }
    }

    @Nullable
    public String getAttribution() {
        return m_attribution;
    }

    @Nullable
    public String getId() {
        return m_id;
    }

    @Nullable
    public String getSource() {
        return m_source;
    }

    @Nullable
    public String getSourceSmall() {
        return m_sourceSmall;
    }

    @Nullable
    public PlaceDetailImageSupplierData getSupplier() {
        return m_supplier;
    }

    @Nullable
    public PlaceDetailImageUserData getUser() {
        return m_user;
    }

    public void setAttribution(@NonNull final String _attribution) {
        this.m_attribution = _attribution;
    }

    public void setId(@NonNull final String _id) {
        this.m_id = _id;
    }

    public void setSource(@NonNull final String _source) {
        this.m_source = _source;
    }

    public void setSourceSmall(@NonNull final String _sourceSmall) {
        this.m_sourceSmall = _sourceSmall;
    }

    public void setSupplier(@NonNull final PlaceDetailImageSupplierData _supplier) {
        this.m_supplier = _supplier;
    }

    /**
     * Replaces the whole user object, not only a name.
     */
    public void setUserName(@NonNull final PlaceDetailImageUserData _user) {
        this.m_user = _user;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        final JSONObject result = new JSONObject();
        final String id = getId();

        if (!TextUtils.isEmpty(id)) {
            result.put(ID_KEY, id);
        }

        final String source = getSource();
        if (!TextUtils.isEmpty(source)) {
            result.put(SOURCE_KEY, source);
        }

        final String sourceSmall = getSourceSmall();
        if (!TextUtils.isEmpty(sourceSmall)) {
            result.put(SOURCE_SMALL_KEY, sourceSmall);
        }

        final PlaceDetailImageUserData user = getUser();

        if (user != null) {
            result.put(USER_KEY, user.toJson());
        }

        final PlaceDetailImageSupplierData supplier = getSupplier();

        if (supplier != null) {
            result.put(SUPPLIER_KEY, supplier.toJson());
        }

        final String attribution = getAttribution();

        if (!TextUtils.isEmpty(attribution)) {
            result.put(ATTRIBUTION_KEY, attribution);
        }

        return result;
    }

}
