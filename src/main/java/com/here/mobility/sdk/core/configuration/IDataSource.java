/*
 * Typed lookups by key, one method per supported value type; a null result means no value, and
 * ConfigParam then uses the definition's default.
 */
package com.here.mobility.sdk.core.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IDataSource {

    @Nullable
    String stringValueByKey(@NonNull String key);

    @Nullable
    Integer intValueByKey(@NonNull String key);

    @Nullable
    Long longValueByKey(@NonNull String key);

    @Nullable
    Float floatValueByKey(@NonNull String key);

    @Nullable
    Double doubleValueByKey(@NonNull String key);

    @Nullable
    Boolean booleanValueByKey(@NonNull String key);
}
