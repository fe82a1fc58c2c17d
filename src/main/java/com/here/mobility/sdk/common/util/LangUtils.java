/*
 * Renders a throwable's printed stack trace as a string and returns null for null input; the
 * writer is flushed so the buffer holds all the output.
 */
package com.here.mobility.sdk.common.util;

import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LangUtils {

  @Nullable
  public static String getStackTrace(@Nullable Throwable th) {
    if (th == null) {
      return null;
    }
    StringWriter stringWriter = new StringWriter();
    PrintWriter pw = new PrintWriter(stringWriter);
    th.printStackTrace(pw);
    pw.flush();
    return stringWriter.toString();
  }

}
