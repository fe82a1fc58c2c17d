/*
 * Reads one typed configuration value by pairing a data source with a parameter definition. The
 * definition's extractor looks up its key in the source, and a null result falls back to the
 * definition's default. getWithValidator wraps the same extractor so that a value failing the
 * check also ends in the default.
 */
package com.here.mobility.sdk.core.configuration;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.Functions;

public class ConfigParam<V> {

    @NonNull
    public final IDataSource dataSource;
    @NonNull
    public final ConfigParamDef<V> parameterDef;

    public ConfigParam(@NonNull IDataSource dataSource, @NonNull ConfigParamDef<V> parameterDef) {
        this.dataSource = dataSource;
        this.parameterDef = parameterDef;
    }

    @NonNull
    private V getInternal(Functions.BiFunction<IDataSource, String, V> extractor) {
        // A null here means the key is missing or the validator rejected the value; both cases
        // return the default, so the result is non-null as long as the default is.
        V value = extractor.apply(getConfigurationManager(), getParameterDef().getKey());
        return value != null ? value : getParameterDef().getDefaultValue();
    }

    @NonNull
    private IDataSource getConfigurationManager() {
        return dataSource;
    }

    @NonNull
    private ConfigParamDef<V> getParameterDef() {
        return parameterDef;
    }

    @NonNull
    public final V get() {
        return getInternal(getParameterDef().getExtractor());
    }

    @NonNull
    public final V getWithValidator(@NonNull Functions.Function<V, Boolean> validator) {
        // The validator also gets null when the key is missing, so it must accept null; for a
        // rejected value, returning null sends getInternal to the default.
        return getInternal((source, key) -> {
            V value = getParameterDef().getExtractor().apply(source, key);
            if (validator.apply(value)) {
                return value;
            } else {
                return null; // fallback to default
            }
        });
    }

}
