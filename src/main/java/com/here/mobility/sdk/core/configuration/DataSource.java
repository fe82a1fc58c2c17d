/*
 * Implements IDataSource with six maps, one per value type, and each lookup is a plain get on the
 * map of its own type. A key therefore resolves only in the map it was stored under. For example,
 * with "a" present only in intDataSource, intValueByKey("a") returns its value and
 * stringValueByKey("a") returns null.
 */
package com.here.mobility.sdk.core.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DataSource implements IDataSource {
    @NonNull
    public final Map<String, String> stringDataSource;
    @NonNull
    public final Map<String, Integer> intDataSource;
    @NonNull
    public final Map<String, Long> longDataSource;
    @NonNull
    public final Map<String, Float> floatDataSource;
    @NonNull
    public final Map<String, Double> doubleDataSource;
    @NonNull
    public final Map<String, Boolean> booleanDataSource;

    public DataSource (@NonNull Map<String, String> stringDataSource,
                       @NonNull Map<String, Integer> intDataSource,
                       @NonNull Map<String, Long> longDataSource,
                       @NonNull Map<String, Float> floatDataSource,
                       @NonNull Map<String, Double> doubleDataSource,
                       @NonNull Map<String, Boolean> booleanDataSource) {
        // The maps are kept as given, without a copy, so any later change the caller makes to them
        // shows up in lookups.
        this.stringDataSource = stringDataSource;
        this.intDataSource = intDataSource;
        this.longDataSource = longDataSource;
        this.floatDataSource = floatDataSource;
        this.doubleDataSource = doubleDataSource;
        this.booleanDataSource = booleanDataSource;
    }

    @Nullable
    @Override
    public String stringValueByKey(@NonNull String key) {
        // Returns null when the key is absent, which ConfigParam turns into the parameter's
        // default.
        return stringDataSource.get(key);
    }

    @Nullable
    @Override
    public Integer intValueByKey(@NonNull String key) {
        return intDataSource.get(key);
    }

    @Nullable
    @Override
    public Long longValueByKey(@NonNull String key) {
        return longDataSource.get(key);
    }

    @Nullable
    @Override
    public Float floatValueByKey(@NonNull String key) {
        return floatDataSource.get(key);
    }

    @Nullable
    @Override
    public Double doubleValueByKey(@NonNull String key) {
        return doubleDataSource.get(key);
    }

    @Nullable
    @Override
    public Boolean booleanValueByKey(@NonNull String key) {
        return booleanDataSource.get(key);
    }
}
