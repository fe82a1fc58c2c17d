/*
 * Immutable value class behind LogConfig that pairs a global log level with a map from tag to
 * level. The level is a primitive int, so it has no null check, while the map must be non-null and
 * is kept by reference.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;

import java.util.Map;

public final class AutoValue_LogConfig extends LogConfig {

  public final int globalLogLevel;
  public final Map<String, Integer> tagLevelConfigMap;

  public AutoValue_LogConfig(
      int globalLogLevel,
      Map<String, Integer> tagLevelConfigMap) {
    // Any int is accepted; no range is enforced here.
    this.globalLogLevel = globalLogLevel;
    if (tagLevelConfigMap == null) {
      throw new NullPointerException("Null tagLevelConfigMap");
    }
    this.tagLevelConfigMap = tagLevelConfigMap;
  }

  @Override
  public int getGlobalLogLevel() {
    return globalLogLevel;
  }

  @NonNull
  @Override
  public Map<String, Integer> getTagLevelConfigMap() {
    return tagLevelConfigMap;
  }

  @Override
  public String toString() {
    return "LogConfig{"
        + "globalLogLevel=" + globalLogLevel
        + ", tagLevelConfigMap=" + tagLevelConfigMap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogConfig) {
      LogConfig that = (LogConfig) o;
      // The level is compared by value and the map by Map.equals, so two maps with the same
      // entries match whatever their implementation.
      return (this.globalLogLevel == that.getGlobalLogLevel())
           && (this.tagLevelConfigMap.equals(that.getTagLevelConfigMap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The raw int is XORed in directly; for example, with a level of 3 the hash goes 1 to 1000003
    // to 1000000 before the map step.
    h$ ^= globalLogLevel;
    h$ *= 1000003;
    h$ ^= this.tagLevelConfigMap.hashCode();
    return h$;
  }

}
