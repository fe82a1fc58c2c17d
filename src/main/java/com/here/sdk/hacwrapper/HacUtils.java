/*
 * Reads and removes ids stored as JSON in the "analytics-android" shared preferences file, under
 * one traits entry per write key. Both methods derive the same preference key, so deleting after
 * fetching removes exactly the entry that was read.
 */
package com.here.sdk.hacwrapper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class HacUtils {

    public static final String PREFS_TRAITS_PREFIX = "traits-";
    public static final String LEGACY_SHARED_PREFS = "analytics-android";
    public static final String TRAITS_KEY_ANONYMOUS_ID = "anonymousId";
    public static final String TRAITS_KEY_USER_ID = "userId";

    /**
     * Holds the two ids; either may be null when the entry is absent or lacks that field.
     */
    public static class LegacyIds {
        public final String anonymousId;
        public final String userId;

        public LegacyIds(String anonymousId, String userId) {
            this.anonymousId = anonymousId;
            this.userId = userId;
        }

        public String getAnonymousId() {
            return anonymousId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static LegacyIds fetchLegacyIds(Context context, final String writeKey) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(LEGACY_SHARED_PREFS, Context.MODE_PRIVATE);
        // A write key "abc" gives the key "traits-abc".
        String traitsKey = PREFS_TRAITS_PREFIX + writeKey;
        String jsonTraits = prefs.getString(traitsKey, null);

        String anonymousId = null;
        String userId = null;
        if (jsonTraits != null) {
            try {
                JSONObject traits = new JSONObject(jsonTraits);
                // getString throws when a field is missing, so an entry with only anonymousId
                // still returns that id, with userId null.
                anonymousId = traits.getString(TRAITS_KEY_ANONYMOUS_ID);
                userId = traits.getString(TRAITS_KEY_USER_ID);
            } catch (Throwable t) {
                // missing or malformed legacy traits leave the remaining ids null
            }
        }
        return new LegacyIds(anonymousId, userId);
    }

    public static void deleteLegacyIds(Context context, final String writeKey) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(LEGACY_SHARED_PREFS, Context.MODE_PRIVATE);
        String traitsKey = PREFS_TRAITS_PREFIX + writeKey;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().remove(traitsKey).apply();
    }
}
