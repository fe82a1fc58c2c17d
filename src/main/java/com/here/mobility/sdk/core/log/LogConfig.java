/*
 * Declares the global level and per-tag level map, built through create.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class LogConfig {

  public abstract int getGlobalLogLevel();

  @NonNull
  public abstract Map<String, Integer> getTagLevelConfigMap();

  @NonNull
  public static LogConfig create(int globalLogLevel,
      @NonNull Map<String, Integer> tagLevelConfigMap) {
    // Only the map is null-checked; the level passes through unchanged.
    return new AutoValue_LogConfig(globalLogLevel, tagLevelConfigMap);
  }
}
