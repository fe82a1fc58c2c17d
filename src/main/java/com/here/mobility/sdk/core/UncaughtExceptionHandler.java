package com.here.mobility.sdk.core;

import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.log.Logs;

/**
 * Handler for any uncaught exceptions that occur. Logs the exception and then, outside the agent
 * process, passes it on to the previous default handler.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
  /**
   * Null in the agent process, so exceptions there are only logged and not passed on.
   */
  @Nullable public final Thread.UncaughtExceptionHandler delegate;

  public final boolean isInternal;

  public UncaughtExceptionHandler(boolean isInternal) {
    // Captured at construction time, so it holds whatever handler was the default before this one
    // was installed.
    this.delegate = isInternal ? null : Thread.getDefaultUncaughtExceptionHandler();
    // Exceptions are always reported as internal
    this.isInternal = true;
  }

  @Override
  public void uncaughtException(Thread t, Throwable ex) {
    // Logging happens first, because the delegate may end the process.
    Logs.e(isInternal, "UNCAUGHT", null, ex);
    if (delegate != null) {
      delegate.uncaughtException(t, ex);
    }
  }
}
