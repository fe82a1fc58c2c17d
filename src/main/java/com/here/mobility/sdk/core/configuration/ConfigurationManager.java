/*
 * Holds the current IDataSource for all parameter lookups. It starts with six empty maps, so every
 * parameter yields its default until onDataReceived replaces the whole source with one built from
 * the received maps. getParam binds a definition to whichever source is current at that moment.
 */
package com.here.mobility.sdk.core.configuration;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public class ConfigurationManager {
    public IDataSource dataSource;

    public ConfigurationManager() {
            dataSource = new DataSource(
                    Collections.<String, String>emptyMap(),
                    Collections.<String, Integer>emptyMap(),
                    Collections.<String, Long>emptyMap(),
                    Collections.<String, Float>emptyMap(),
                    Collections.<String, Double>emptyMap(),
                    Collections.<String, Boolean>emptyMap()
            );
    }


    @NonNull
    private synchronized IDataSource getDataSource() {
        return dataSource;
    }

    /**
     * The returned ConfigParam keeps this data source for its whole life. A param obtained before
     * onDataReceived goes on reading the old maps, so call getParam again after an update.
     */
    public <T> ConfigParam<T> getParam(ConfigParamDef<T> configParamDef) {
        return new ConfigParam<>(getDataSource(), configParamDef);
    }

    public synchronized void onDataReceived(@NonNull Map<String, String> stringDataSource,
                                            @NonNull Map<String, Integer> intDataSource,
                                            @NonNull Map<String, Long> longDataSource,
                                            @NonNull Map<String, Float> floatDataSource,
                                            @NonNull Map<String, Double> doubleDataSource,
                                            @NonNull Map<String, Boolean> booleanDataSource) {
        // The reference is replaced rather than the maps being mutated, so ConfigParams built on
        // the earlier source see no change.
        dataSource = new DataSource(
                stringDataSource,
                intDataSource,
                longDataSource,
                floatDataSource,
                doubleDataSource,
                booleanDataSource
        );
    }
}
