package com.here.mobility.sdk.common.util;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Comparisons and lookups that older Android versions lack. */
public final class CompatUtils {

  private CompatUtils() {
  }

  public static int compareLongs(long a, long b) {
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  public static int compareBooleans(boolean a, boolean b) {
    return a == b ? 0 : (a ? 1 : -1);
  }

  /** The display the view is shown on, or the default display while it is not attached. */
  @Nullable
  public static Display getDisplay(@NonNull View view) {
    Display display = view.getDisplay();
    if (display != null) {
      return display;
    }
    WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    return windowManager == null ? null : windowManager.getDefaultDisplay();
  }
}
