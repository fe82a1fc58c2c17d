/*
 * Reads the user's locale from the resource configuration and formats it as a BCP 47 tag such as
 * "en-US".
 */
package com.here.mobility.sdk.core.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Locale;

/** The user's locale and its BCP 47 tag. */
public final class LocaleUtils {

  private LocaleUtils() {
  }

  @NonNull
  public static Locale getCurrentLocale(@NonNull Context context) {
    // From API 24 the configuration holds a ranked locale list, whose first entry is used; older
    // versions expose a single locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return context.getResources().getConfiguration().getLocales().get(0);
    }
    return context.getResources().getConfiguration().locale;
  }

  @NonNull
  public static String getLanguageTag(@NonNull Locale locale) {
    return locale.toLanguageTag();
  }
}
