/*
 * Holds an image author's id and name, both starting as empty strings, built from an SDK UserLink
 * or a JSONObject and written back by toJson, which omits empty values.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.UserLink;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetailImageUserData {
    @NonNull
    public static final String ID_KEY = "id";
    @NonNull
    public static final String NAME_KEY = "name";

    @Nullable
    public String m_id = "";
    @Nullable
    public String m_name = "";

    public PlaceDetailImageUserData() {

    }

    /**
     * Only non-empty SDK values overwrite the defaults, so a UserLink with no name keeps m_name
     * empty and toJson writes only id.
     */
    public PlaceDetailImageUserData(@NonNull final UserLink _user) {
        final String id = _user.getId();
        if (!TextUtils.isEmpty(id)) {
            m_id = id;
        }

        final String name = _user.getName();
        if (!TextUtils.isEmpty(name)) {
            m_name = name;
        }
    }

    @NonNull
    public static PlaceDetailImageUserData fromJson(@NonNull final JSONObject _user) {
        final PlaceDetailImageUserData result = new PlaceDetailImageUserData();
        result.setId(_user.optString(ID_KEY, ""));
        result.setName(_user.optString(NAME_KEY, ""));
        return result;
    }

    @Nullable
    public String getId() {
        return m_id;
    }

    @Nullable
    public String getName() {
        return m_name;
    }

    public void setId(@NonNull final String _id) {
        this.m_id = _id;
    }

    public void setName(@NonNull final String _name) {
        this.m_name = _name;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        final JSONObject result = new JSONObject();

        final String id = getId();
        if (!TextUtils.isEmpty(id)) {
            result.put(ID_KEY, id);
        }

        final String name = getName();
        if (!TextUtils.isEmpty(name)) {
            result.put(NAME_KEY, name);
        }

        return result;
    }

}
