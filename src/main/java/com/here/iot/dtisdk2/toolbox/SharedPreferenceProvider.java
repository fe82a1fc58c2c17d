/*
 * Stores the last station id and sequence number as longs in SharedPreferences, under fixed keys.
 */
package com.here.iot.dtisdk2.toolbox;

import android.content.SharedPreferences;

import com.here.iot.dtisdk2.PersistenceProvider;

/**
 * Keeps the last station id and sequence number in the given preferences; both read 0 until set.
 */
public class SharedPreferenceProvider implements PersistenceProvider {

    /**
     * Renaming either key would leave the values already stored under the old name unread.
     */
    private static final String LAST_SEQUENCE_NUMBER = "lastSequenceNumber";
    private static final String LAST_STATION_ID = "lastStationId";

    private final SharedPreferences preferences;

    public SharedPreferenceProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setLastSequenceNumber(long value) {
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // get right after a set therefore returns the new value.
        preferences.edit().putLong(LAST_SEQUENCE_NUMBER, value).apply();
    }

    @Override
    public long getLastSequenceNumber() {
        return preferences.getLong(LAST_SEQUENCE_NUMBER, 0);
    }

    @Override
    public void setLastStationId(long value) {
        preferences.edit().putLong(LAST_STATION_ID, value).apply();
    }

    @Override
    public long getLastStationId() {
        return preferences.getLong(LAST_STATION_ID, 0);
    }
}
