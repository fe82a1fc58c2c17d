/*
 * Abstract value type for user preferences: an optional explicit locale plus the context used to
 * resolve a default one. builder() seeds the builder with the application context, and getLocale
 * resolves the effective locale at call time.
 */
package com.here.mobility.sdk.core.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.util.LocaleUtils;

import java.util.Locale;

@SuppressWarnings("unused")
public abstract class UserPreferences {
  @Nullable
  public abstract Locale getLocaleInternal();

  public @NonNull Locale getLocale() {
    return (getLocaleInternal() == null) ?
        LocaleUtils.getCurrentLocale(getContext()) :
        getLocaleInternal();
  }

  public abstract @NonNull Context getContext();

  public static @NonNull Builder builder(@NonNull Context context) {
    // The application context is stored instead of the caller's, so a preferences object does not
    // hold onto an Activity or other short-lived context.
    final Context appContext = CodeConditions.requireNonNull(context).getApplicationContext();
    return (new AutoValue_UserPreferences.Builder())
        .setContext(appContext);
  }

  public abstract static class Builder {
    public @NonNull Builder setLocale(@Nullable Locale locale) {
      return setLocaleInternal(locale);
    }
    @SuppressWarnings("WeakerAccess")
    public abstract @NonNull Builder setLocaleInternal(@Nullable Locale locale);
    @SuppressWarnings("WeakerAccess")
    public abstract @NonNull Builder setContext(@NonNull Context context);
    public abstract @NonNull UserPreferences build();
  }

}
