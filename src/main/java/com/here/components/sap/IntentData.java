/*
 * Holds an intent's action, categories and data URI string, parsed from JSON and written back to
 * it. fromJson treats empty strings and the text "null" in any case as absent, and toJson writes
 * only non-empty fields, so unset parts never appear as keys. The getter and setter copy the
 * categories array.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntentData {
    @NonNull
    public static final String ACTION_KEY = "action";
    @NonNull
    public static final String CATEGORIES_KEY = "categories";
    @NonNull
    public static final String DATA_KEY = "data";
    @NonNull
    public static final String NULL_VALUE = "null";
    @Nullable
    public String m_action;
    @Nullable
    public String[] m_categories;
    @Nullable
    public String m_data;

    /**
     * optString returns an empty string for a missing key, so a missing, empty or "null"/"NULL"
     * action or data leaves the field null.
     */
    @NonNull
    public static IntentData fromJson(@NonNull JSONObject jsonData) throws JSONException {
        IntentData intentData = new IntentData();
        String action = jsonData.optString("action");
        if (!TextUtils.isEmpty(action) && !"null".equalsIgnoreCase(action)) {
            intentData.setAction(action);
        }

        JSONArray jsonCategories = jsonData.optJSONArray(CATEGORIES_KEY);
        // Each entry is filtered the same way, so ["A", "", "null", "B"] becomes {"A", "B"}.
        if (jsonCategories != null && jsonCategories.length() > 0) {
            int len = jsonCategories.length();
            List<String> categories = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                String category = jsonCategories.getString(i);
                if (!TextUtils.isEmpty(category) && !"null".equalsIgnoreCase(category)) {
                    categories.add(category);
                }
            }

            // When no category survives the filter, m_categories stays null instead of becoming an
            // empty array.
            if (!categories.isEmpty()) {
                int size = categories.size();
                String[] categoriesArr = new String[size];
                for (int i2 = 0; i2 < size; i2++) {
                    categoriesArr[i2] = categories.get(i2);
                }

                // The array is freshly built here, so it is stored without the copy that
                // setCategories makes.
                intentData.m_categories = categoriesArr;
            }
        }

        String data = jsonData.optString("data");
        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
            intentData.setData(data);
        }

        return intentData;
    }

    @Nullable
    public String getAction() {
        return m_action;
    }

    @Nullable
    public String[] getCategories() {
        // Returns a copy, so callers cannot change the stored categories.
        return m_categories != null ? Arrays.copyOf(m_categories, m_categories.length, String[].class) : null;
    }

    @Nullable
    public String getData() {
        return m_data;
    }

    public void setAction(@NonNull String action) {
        m_action = action;
    }

    public void setCategories(@NonNull String[] categories) {
        m_categories = Arrays.copyOf(categories, categories.length, String[].class);
    }

    public void setData(@NonNull String data) {
        m_data = data;
    }

    /**
     * Empty action, data and categories are left out, and the categories key is written only if at
     * least one entry is non-empty. Unlike fromJson, this writes a literal "null" string set
     * through a setter as is.
     */
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        String action = getAction();
        if (!TextUtils.isEmpty(action)) {
            json.put(ACTION_KEY, action);
        }

        if (m_categories != null && m_categories.length > 0) {
            String[] catArray = m_categories;
            int len = catArray.length;

            JSONArray jsonCategories = new JSONArray();

            for (int i = 0; i < len; i++) {
                String category = catArray[i];
                if (!TextUtils.isEmpty(category)) {
                    jsonCategories.put(category);
                }
            }

            if (jsonCategories.length() > 0) {
                json.put(CATEGORIES_KEY, jsonCategories);
            }
        }

        String data = getData();
        if (!TextUtils.isEmpty(data)) {
            json.put(DATA_KEY, data);
        }

        return json;
    }
}
