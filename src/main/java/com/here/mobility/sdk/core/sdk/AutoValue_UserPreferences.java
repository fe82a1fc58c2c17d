/*
 * Immutable value holding an optional locale and a required Android context, built through the
 * nested Builder, which rejects a missing context before the private constructor runs. Equality
 * and hashing cover both fields, and equals accepts any UserPreferences by reading its getters, so
 * instances compare by value.
 */
package com.here.mobility.sdk.core.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class AutoValue_UserPreferences extends UserPreferences {

  public final @Nullable Locale localeInternal;
  public final Context context;

  private AutoValue_UserPreferences(
      @Nullable Locale localeInternal,
      Context context) {
    this.localeInternal = localeInternal;
    this.context = context;
  }

  @Nullable
  @Override
  public Locale getLocaleInternal() {
    return localeInternal;
  }

  @NonNull
  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public String toString() {
    return "UserPreferences{"
        + "localeInternal=" + localeInternal + ", "
        + "context=" + context
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserPreferences) {
      UserPreferences that = (UserPreferences) o;
      // The context needs no null check here because build refuses to create an instance without
      // one.
      return ((this.localeInternal == null) ? (that.getLocaleInternal() == null) : this.localeInternal.equals(that.getLocaleInternal()))
           && (this.context.equals(that.getContext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies, then XORs each field in order: with a null locale h$ becomes 1000003, then
    // 1000003 * 1000003 (overflowing int) XOR the context hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (localeInternal == null) ? 0 : localeInternal.hashCode();
    h$ *= 1000003;
    h$ ^= context.hashCode();
    return h$;
  }

  public static final class Builder extends UserPreferences.Builder {
    public @Nullable Locale localeInternal;
    public Context context;
    @Override
    public UserPreferences.Builder setLocaleInternal(@Nullable Locale localeInternal) {
      this.localeInternal = localeInternal;
      return this;
    }
    @Override
    public UserPreferences.Builder setContext(Context context) {
      // Null is refused at once, so the context can only be unset in build if setContext was never
      // called.
      if (context == null) {
        throw new NullPointerException("Null context");
      }
      this.context = context;
      return this;
    }
    @Override
    public UserPreferences build() {
      String missing = "";
      if (this.context == null) {
        missing += " context";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserPreferences(
          this.localeInternal,
          this.context);
    }
  }

}
