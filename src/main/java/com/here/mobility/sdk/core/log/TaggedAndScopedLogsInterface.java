package com.here.mobility.sdk.core.log;

import androidx.annotation.Nullable;

/**
 * Logging levels, each with and without a throwable. The exception is fatal, which has only the
 * throwable form. Messages and throwables may be null.
 */
public interface TaggedAndScopedLogsInterface {
  /** Log an error message with a throwable. */
  void e(@Nullable String message, @Nullable Throwable error);

  /** Log an error message. */
  void e(@Nullable String message);

  /** Log a warning message with a throwable. */
  void w(@Nullable String message, @Nullable Throwable error);

  /** Log a warning message. */
  void w(@Nullable String message);

  /** Log an information message with a throwable. */
  void i(@Nullable String message, @Nullable Throwable error);

  /** Log an information message. */
  void i(@Nullable String message);

  /** Log a debugging message with a throwable. */
  void d(@Nullable String message, @Nullable Throwable error);

  /** Log a debugging message. */
  void d(@Nullable String message);

  /** Log a verbose message with a throwable. */
  void v(@Nullable String message, @Nullable Throwable error);

  /** Log a verbose message. */
  void v(@Nullable String message);

  /** Log a fatal error message. */
  void fatal(@Nullable String message, @Nullable Throwable error);

  /** Log a WTF error message. */
  void wtf(@Nullable String log, @Nullable Throwable error);

  /** Log a WTF error message. */
  void wtf(@Nullable String log);
}
