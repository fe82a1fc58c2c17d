/*
 * Holds an image supplier's id, title, link and icon URL as strings that start empty, built either
 * from an SDK SupplierLink or from a JSONObject and written back with toJson. Both building paths
 * leave every field non-null: the SupplierLink constructor replaces a default only with a
 * non-empty value, and fromJson falls back to empty strings. toJson omits each empty field, so a
 * supplier with nothing set serializes to {}.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.SupplierLink;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetailImageSupplierData {
    @NonNull
    public static final String ID_KEY = "id";
    @NonNull
    public static final String TITLE_KEY = "title";
    @NonNull
    public static final String HREF_KEY = "href";
    @NonNull
    public static final String ICON_KEY = "icon";

    @Nullable
    public String m_id = "";
    @Nullable
    public String m_title = "";
    @Nullable
    public String m_href = "";
    @Nullable
    public String m_icon = "";

    /**
     * Used by fromJson; every field keeps its empty default until a setter runs.
     */
    public PlaceDetailImageSupplierData() {

    }

    /**
     * href comes from getUrl and icon from getIconUrl; an empty SDK value keeps the empty default
     * rather than becoming null.
     */
    public PlaceDetailImageSupplierData(@NonNull final SupplierLink _supplier) {
        final String id = _supplier.getId();
        if (!TextUtils.isEmpty(id)) {
            m_id = id;
        }

        final String title = _supplier.getTitle();
        if (!TextUtils.isEmpty(title)) {
            m_title = title;
        }

        final String href = _supplier.getUrl();
        if (!TextUtils.isEmpty(href)) {
            m_href = href;
        }

        final String icon = _supplier.getIconUrl();
        if (!TextUtils.isEmpty(icon)) {
            m_icon = icon;
        }
    }

    @NonNull
    public static PlaceDetailImageSupplierData fromJson(@NonNull final JSONObject _supplier) {
        final PlaceDetailImageSupplierData result = new PlaceDetailImageSupplierData();

        result.setId(_supplier.optString(ID_KEY, ""));
        result.setTitle(_supplier.optString(TITLE_KEY, ""));
        result.setHref(_supplier.optString(HREF_KEY, ""));
        result.setIcon(_supplier.optString(ICON_KEY, ""));

        return result;
    }

    @Nullable
    public String getHref() {
        return m_href;
    }

    @Nullable
    public String getIcon() {
        return m_icon;
    }

    @Nullable
    public String getId() {
        return m_id;
    }

    @Nullable
    public String getTitle() {
        return m_title;
    }

    public void setHref(@NonNull final String _href) {
        this.m_href = _href;
    }

    public void setIcon(@NonNull final String _icon) {
        this.m_icon = _icon;
    }

    public void setId(@NonNull final String _id) {
        this.m_id = _id;
    }

    public void setTitle(@NonNull final String _title) {
        this.m_title = _title;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        final JSONObject result = new JSONObject();

        final String id = getId();
        if (!TextUtils.isEmpty(id)) {
            result.put(ID_KEY, id);
        }

        final String title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            result.put(TITLE_KEY, title);
        }

        final String href = getHref();
        if (!TextUtils.isEmpty(href)) {
            result.put(HREF_KEY, href);
        }

        final String icon = getIcon();
        if (!TextUtils.isEmpty(icon)) {
            result.put(ICON_KEY, icon);
        }

        return result;
    }

}
