/*
 * Wraps one SharedPreferences key: get returns the stored value only while the key is present and
 * otherwise the default, and set and clear write through an editor with apply, which commits
 * asynchronously. The factories build typed subclasses that each supply read and write for one
 * preference type.
 */
package com.here.mobility.sdk.common.util;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** One value kept in shared preferences under a key, with the value it reads as while unset. */
public abstract class PrefVar<T> {

  @NonNull public final SharedPreferences prefs;
  @NonNull public final String key;
  @Nullable public final T defaultValue;

  /**
   * Package-private, so outside the package new value types can't be added by subclassing, only
   * through factories here.
   */
  PrefVar(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable T defaultValue) {
    this.prefs = CodeConditions.requireNonNull(prefs, "prefs");
    this.key = CodeConditions.requireNonNull(key, "key");
    this.defaultValue = defaultValue;
  }

  public static PrefVar<String> newString(@NonNull SharedPreferences prefs, @NonNull String key,
      @Nullable String defaultValue) {
    return new PrefVar<String>(prefs, key, defaultValue) {
      @Override
      String read() {
        return prefs.getString(key, defaultValue);
      }

      @Override
      void write(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
      }
    };
  }

  public static PrefVar<Long> newLong(@NonNull SharedPreferences prefs, @NonNull String key,
      long defaultValue) {
    return new PrefVar<Long>(prefs, key, defaultValue) {
      @Override
      Long read() {
        // The default passed to getLong here matters only if the key disappears between get's
        // contains check and this read, since get calls read only for a present key.
        return prefs.getLong(key, defaultValue);
      }

      @Override
      void write(SharedPreferences.Editor editor, Long value) {
        editor.putLong(key, value);
      }
    };
  }

  abstract T read();

  abstract void write(SharedPreferences.Editor editor, T value);

  @Nullable
  public T get() {
    // contains is checked first, so an unset key yields defaultValue, which may be null for
    // strings, instead of whatever the typed getter would return.
    return prefs.contains(key) ? read() : defaultValue;
  }

  /** Stores the value; null removes it, so that it reads as the default again. */
  public void set(@Nullable T value) {
    SharedPreferences.Editor editor = prefs.edit();
    if (value == null) {
      editor.remove(key);
    } else {
      write(editor, value);
    }
    editor.apply();
  }

  /**
   * Same effect as set(null): the key is removed and get falls back to the default.
   */
  public void clear() {
    prefs.edit().remove(key).apply();
  }
}
