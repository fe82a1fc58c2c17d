package com.here.mobility.sdk.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Static helpers for Android process and asset access.
 */
public class AndroidUtils {

  /**
   * Returns the name of the current process. This can be different from the package name when you
   * request android:process in your manifest. Returns null if the information is not available.
   */
  public static String getProcessName(@NonNull Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (manager == null) {
      return null;
    }
    // A null list counts as unavailable, so the method returns null rather than throwing.
    List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
    if (appProcesses == null) {
      return null;
    }
    // The current process is matched by pid. If it is not in the list, the method returns null.
    int pid = android.os.Process.myPid();
    for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
      if (info.pid == pid) {
        return info.processName;
      }
    }
    return null;
  }

  /**
   * Reads the full asset file to string.
   * @param context application context to provide asset manager.
   * @param path asset path.
   */
  @NonNull
  public static String stringFromAsset(@NonNull Context context, @NonNull String path) throws IOException {
    AssetManager assets = context.getAssets();
    try (InputStream inputStream = assets.open(path)) {
      // The text is always decoded as UTF-8. Try-with-resources closes the asset stream even when
      // reading throws.
      return IoUtils.readAsString(inputStream, Charset.forName("UTF-8"));
    }
  }
}
