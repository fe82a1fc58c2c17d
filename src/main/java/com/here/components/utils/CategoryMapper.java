/*
 * Loads a JSON category configuration from the map data cache into two static lookup tables. One
 * maps a place category to an icon index, the other maps an offline category to a category id. The
 * getters return nothing until initCategoryMapping succeeds, which reads the file, fills both maps
 * and sets the flag only when both sections parse. A missing file or bad JSON therefore leaves
 * loading open to a retry. reset empties both maps and clears the flag, so the next init reloads.
 * Only initCategoryMapping takes the class lock for its writes.
 */
package com.here.components.utils;

import android.net.Uri;
import android.util.Log;

import com.here.android.mpa.internal.Extras;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryMapper {

    public static final String LOG_TAG = "CategoryMapper";

    /**
     * Computed once at class load from the map data cache path, so later changes to that path are
     * not picked up.
     */
    public static final String OFFLINE_CATEGORIES_DIR =
            Extras.MapSettings.getMapDataCachePath() +
                    "places/placesdatastore/config-1/";
    public static final String CATEGORY_MAPPING_FILE = OFFLINE_CATEGORIES_DIR+"category_config.json";
    public static final HashMap<String, String> PLACES_CATEGORY_2_ICON_INDEX = new HashMap<>();
    public static final HashMap<String, String> OFFLINE_CATEGORY_2_CATEGORY = new HashMap<>();

    /**
     * Volatile so that the unlocked first check in initCategoryMapping sees a value another thread
     * wrote inside the lock.
     */
    public static volatile boolean s_initialized = false;

    public static String getCategoryId(String category) {
        // Returns null when the category is unknown or initCategoryMapping has not yet succeeded.
        return OFFLINE_CATEGORY_2_CATEGORY.get(category);
    }

    public static Uri getOfflineIconUrl(String category) {
        String match = null;
        // Categories without an icon index yield null rather than a Uri. Otherwise the index is
        // placed into a fixed URL pattern.
        String iconIndex = PLACES_CATEGORY_2_ICON_INDEX.get(category);
        if (iconIndex != null) {
            match = String.format("http://download.example/p/d/places2/icons/categories/%s.icon", iconIndex);
        }
        return (match != null) ? Uri.parse(match) : null;
    }

    public static void initCategoryMapping() {
        // Double-checked locking. The outer check skips the lock once loading has succeeded, and
        // the inner check stops a thread that waited for the lock from loading a second time.
        if (!s_initialized) {
            synchronized (CategoryMapper.class) {
                if (!s_initialized) {
                    JSONObject json = loadCategoryMappingFile();

                    if (json != null) {
                        try {
                            // getJSONObject throws when "category_icons" or "mos_categories" is
                            // missing, which leaves the flag false so a later call retries.
                            // Entries already added to the icon map by then stay in it.
                            Map<String, String> js1 = jsonToMap(json.getJSONObject("category_icons"));
                            PLACES_CATEGORY_2_ICON_INDEX.putAll(js1);
                            Map<String, String> js2 = jsonToMap(json.getJSONObject("mos_categories"));
                            OFFLINE_CATEGORY_2_CATEGORY.putAll(js2);
                            s_initialized = true;
                        } catch (JSONException ignored) {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies each top-level key with getString, which gives the text form of non-string values. A
     * null object yields an empty map.
     */
    public static Map<String, String> jsonToMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<>();

        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.getString(key);
                map.put(key, value);
            }
        }

        return map;
    }

    public static JSONObject loadCategoryMappingFile() {
        FileInputStream fileInputStream = null;
        JSONObject json = null;

        // Load file with category mapping
        try {
            File categoryIndex = new File(CATEGORY_MAPPING_FILE);

            // Returns null when the file is absent or unreadable, and initCategoryMapping treats
            // null as not loaded.
            if (!categoryIndex.isFile() || !categoryIndex.canRead()) {
                String err = "Couldn't find or read " + categoryIndex.getAbsolutePath();
                return null;
            }

            fileInputStream = new FileInputStream(categoryIndex);
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int read;
            // Copies the file in 4096-byte chunks until read reports no more bytes.
            while (true) {
                read = fileInputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    break;
                }
            }

            // Decoded as UTF-8 regardless of the platform default charset.
            String source = byteArrayOutputStream.toString(StandardCharsets.UTF_8.name());

            // Parse the string to JSON
            json = new JSONObject(source);
        } catch (JSONException | IOException e) {
            // Read or parse errors leave json null, so the method returns null.
            Log.getStackTraceString(e);
        } finally {
            // Closes the stream on every path that opened it, including after an exception.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                    // not interesting
                }
            }
        }

        return json;
    }

    /**
     * Clearing the flag means the next initCategoryMapping call reads the file again and refills
     * both maps.
     */
    public static void reset() {
        s_initialized = false;
        PLACES_CATEGORY_2_ICON_INDEX.clear();
        OFFLINE_CATEGORY_2_CATEGORY.clear();
    }

    /**
     * Adds or replaces one icon-index entry directly, without needing initCategoryMapping. A later
     * successful init overwrites it if the file has the same key.
     */
    public static void setMappingForId(String key, String value) {
        PLACES_CATEGORY_2_ICON_INDEX.put(key, value);
    }
}
