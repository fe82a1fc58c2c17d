package com.here.components.preferences;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.Location;
import com.here.components.preferences.AbstractPersistentValueGroup;

/**
 * Adds factories for map coordinate and location values on top of the base preference group.
 */
public abstract class AbstractPersistentValueGroup2 extends AbstractPersistentValueGroup {

    /**
     * Uses no lock. Use the three-argument form to pass takeLock.
     */
    public AbstractPersistentValueGroup2(@NonNull Context context, @NonNull String preferencesFile) {
        this(context, preferencesFile, false);
    }

    public AbstractPersistentValueGroup2(
            @NonNull Context context, @NonNull String preferencesFile, boolean takeLock) {
        super(context, preferencesFile, takeLock);
    }

    /**
     * The value is registered with this group through add() and reads and writes the group's own
     * file and store. Call it once per key.
     */
    @NonNull
    public GeoCoordinatePersistentValue createGeoCoordinatePersistentValue(String key,
                                                                           @Nullable GeoCoordinate geoCoordinate) {

        GeoCoordinatePersistentValue persistentValue = new GeoCoordinatePersistentValue(
                key, getFilename(), geoCoordinate, getValueStore());
        add(persistentValue);
        return persistentValue;
    }

    /**
     * Registered with this group like the coordinate factory above. A null location means the key
     * is removed on save.
     */
    @NonNull
    public LocationPersistentValue createLocationPersistentValue(String key,
                                                                 @Nullable Location location) {

        LocationPersistentValue persistentValue = new LocationPersistentValue(
                key, getFilename(), location, getValueStore());
        add(persistentValue);
        return persistentValue;
    }

}
