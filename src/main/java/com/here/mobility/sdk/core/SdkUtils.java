/*
 * Two static helpers: one returns the SDK's own folder under the app's files directory, creating
 * it when needed, and one calls a static method by class and method name through reflection,
 * returning null instead of throwing.
 */
package com.here.mobility.sdk.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.log.Logs;

import java.io.File;
import java.io.FileNotFoundException;

public class SdkUtils {

  public static final String LOG_TAG = "SdkUtils";

  public static File getSdkFilesDir(@NonNull Context context) throws FileNotFoundException {
    File hereFilesDir = new File(context.getFilesDir(), "here_mobility_sdk");
    // An existing directory skips mkdirs, so the exception is thrown only when the path is not a
    // directory and cannot be created.
    if (!hereFilesDir.isDirectory() && !hereFilesDir.mkdirs()) {
      throw new FileNotFoundException("Unable to create directory " + hereFilesDir);
    }
    return hereFilesDir;
  }

  /**
   * Invokes static method of {@code class_} by {@code method} name with {@code args}.
   *
   * @param class_ Full class name
   * @param method Method name
   * @param args Alternate method parameter types and values
   * @return Invocation result
   */
  public static Object invoke(@NonNull String class_, @NonNull String method, @NonNull Object... args) {
    try {
      Class<?> classDefinition;
      try {
        classDefinition = Class.forName(class_);
      } catch (ClassNotFoundException ex) {
        // A class that can't be found returns null without logging, unlike the other failures
        // below.
        return null;
      }

      // args alternate type and value, e.g. (Context.class, ctx) gives one parameter type and one
      // argument; an odd trailing element is ignored.
      Class<?>[] parameterTypes = new Class<?>[args.length / 2];
      Object[] arguments = new Object[args.length / 2];
      for (int i = 0; i + 1 < args.length; i += 2) {
        parameterTypes[i / 2] = (Class<?>) args[i];
        arguments[i / 2] = args[i + 1];
      }

      return classDefinition.getDeclaredMethod(method, parameterTypes).invoke(null, arguments);
    } catch (Exception e) {
      Logs.ei(LOG_TAG, "Error invoking " + class_ + "." + method, e);
      return null;
    }
  }

  public static Object invokeWithContext(@NonNull String class_, @NonNull String method, @NonNull Context context) {
    return invoke(class_, method, Context.class, context);
  }
}
