/*
 * Defines a configuration parameter as a lookup key, a non-null default, an extractor that reads
 * the typed value from an IDataSource, and a ConfigSource tag. Each nested subclass fixes the
 * extractor to the matching typed lookup on IDataSource, so callers only give a key, a default and
 * a source. The enum variant reads a string and converts it to a constant. ConfigParam calls
 * getExtractor with getKey and uses getDefaultValue whenever the extractor yields null.
 */
package com.here.mobility.sdk.core.configuration;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.log.Logs;

@SuppressWarnings("SpellCheckingInspection")
public abstract class ConfigParamDef<V> {

    /**
     * Passed unchanged as the second argument to the extractor, so it must match the key used in
     * the data source's maps.
     */
    public final String key;
    @NonNull
    public final V defaultValue;
    @NonNull
    public final Functions.BiFunction<IDataSource, String, V> extractor;
    /**
     * Stored only as a tag; nothing in this class reads it when extracting a value.
     */
    public final ConfigSource configSource;

    public ConfigParamDef(@NonNull String key, @NonNull V defaultValue,
            @NonNull Functions.BiFunction<IDataSource, String, V> extractor,
            @NonNull ConfigSource configSource) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.extractor = extractor;
        this.configSource = configSource;
    }

    @NonNull
    public final V getDefaultValue() { return defaultValue; }

    @NonNull
    public final Functions.BiFunction<IDataSource, String, V> getExtractor() {
        return extractor;
    }

    @NonNull
    public final String getKey() { return key; }

    @SuppressWarnings("SameParameterValue")
    public static class IntConfigParamDef extends ConfigParamDef<Integer> {
        public IntConfigParamDef(@NonNull String key, int defaultValue, @NonNull ConfigSource configSource) {
            // The primitive default is boxed to Integer, so the inherited defaultValue is never
            // null for the typed subclasses.
            super(key, defaultValue, IDataSource::intValueByKey, configSource);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static class LongConfigParamDef extends ConfigParamDef<Long> {
        public LongConfigParamDef(@NonNull String key, long defaultValue, @NonNull ConfigSource configSource) {
            super(key, defaultValue, IDataSource::longValueByKey, configSource);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static class FloatConfigParamDef extends ConfigParamDef<Float> {
        public FloatConfigParamDef(@NonNull String key, float defaultValue, @NonNull ConfigSource configSource) {
            super(key, defaultValue, IDataSource::floatValueByKey, configSource);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static class DoubleConfigParamDef extends ConfigParamDef<Double> {
        public DoubleConfigParamDef(@NonNull String key, double defaultValue, @NonNull ConfigSource configSource) {
            super(key, defaultValue, IDataSource::doubleValueByKey, configSource);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static class BooleanConfigParamDef extends ConfigParamDef<Boolean> {
        public BooleanConfigParamDef(@NonNull String key, boolean defaultValue, @NonNull ConfigSource configSource) {
            super(key, defaultValue, IDataSource::booleanValueByKey, configSource);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static class EnumConfigParamDef<E extends Enum<E>> extends ConfigParamDef<E> {
        public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(EnumConfigParamDef.class, true);

        public EnumConfigParamDef(@NonNull String key, E defaultValue, Class<E> enumClass, @NonNull ConfigSource configSource) {
            // Returns null in two cases: the string key is absent, or Enum.valueOf finds no
            // constant with exactly that name. For example, "remote_config" does not match
            // REMOTE_CONFIG because the match is case-sensitive, and ConfigParam then returns the
            // default.
            super(key, defaultValue, (source, keyInCM) -> {
                String value = source.stringValueByKey(keyInCM);
                if (value == null) {
                    return null;
                }

                try {
                    return Enum.valueOf(enumClass, value);
                } catch (Exception ex) {
                    // The parse failure is logged and swallowed instead of thrown, so a bad value
                    // becomes the default without disturbing the caller.
                    LOG.w("The server value is not representing an valid enum value", ex);
                    return null;
                }
            }, configSource);
        }
    }

    public static class StringConfigParamDef extends ConfigParamDef<String> {
        public StringConfigParamDef(@NonNull String key, @NonNull String defaultValue, @NonNull ConfigSource configSource) {
            super(key, defaultValue, IDataSource::stringValueByKey, configSource);
        }
    }

    /**
     * Recorded on each definition through configSource.
     */
    public enum ConfigSource {
        LOCAL_CONFIG,
        REMOTE_CONFIG;
    }
}
