/*
 * Writes non-internal log events to Android logcat, appending exception text to the message and
 * mapping SDK levels onto logcat priorities. Messages at or above the configured maximum length
 * are split at newlines and then into chunks of at most that length, each sent as a separate
 * entry. Output goes through the SdkLogcat wrapper, and both limits are read from config params on
 * each use.
 */
package com.here.mobility.sdk.core.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;

/**
 * Logs messages to {@link Log Android logcat}.
 */
public class LogcatLogger implements Logger {
  public static final String LOG_TAG = LogcatLogger.class.getSimpleName();

  public final SdkLogcat sdkLogcat;
  @VisibleForTesting
  public final ConfigParam<Integer> maxLogLength;
  public final ConfigParam<Integer> minLogLevel;

  @VisibleForTesting
  public LogcatLogger(@NonNull SdkLogcat sdkLogcat,
      @NonNull ConfigParam<Integer> maxLogLength,
      @NonNull ConfigParam<Integer> minLogLevel) {
    this.sdkLogcat = sdkLogcat;
    this.maxLogLength = maxLogLength;
    this.minLogLevel = minLogLevel;
  }

  public static LogcatLogger newInstance() {
    ConfigurationManager configurationManager =
        SdkInternal.getInstance().getConfigurationManager();
    return new LogcatLogger(
        new SdkLogcat(),
        configurationManager.getParam(CoreConfig.LOGCAT_LOGGER_MAX_LOG_LENGTH),
        configurationManager.getParam(CoreConfig.LOGCAT_LOGGER_MIN_LOG_LEVEL));
  }

  @VisibleForTesting
  public static int toLogcatLevel(int logLevel) {
    // Standard logcat priorities pass through unchanged; Logs.FATAL and any unknown value become
    // ERROR, the latter also reported under LOG_TAG.
    switch (logLevel) {
      case Log.VERBOSE:
      case Log.DEBUG:
      case Log.INFO:
      case Log.WARN:
      case Log.ERROR:
      case Log.ASSERT:
        return logLevel;
      case Logs.FATAL:
        return Log.ERROR;
      default:
        Log.e(LOG_TAG, "Unknown log level: " + logLevel);
        return Log.ERROR;
    }
  }

  @Override
  public void log(@NonNull LogEvent event) {
    // Internal events are not written to logcat
    if (event.isInternal()) {
      return;
    }
    String msg = event.getMessage() == null ? "" : event.getMessage();
    if (event.getExceptionText() != null) {
      msg = msg + "\n" + event.getExceptionText();
    }

    log(toLogcatLevel(event.getLevel()), event.getTag(), msg);
  }

  @Override
  public int minLogLevel(@NonNull ConfigurationManager configurationManager) {
    return minLogLevel.get();
  }

  private void log(int level, String tag, @NonNull String msg) {
    int remaining = msg.length();
    // Only a message strictly shorter than the limit takes this single-call path; one exactly at
    // the limit goes through the loop, which still emits it whole if it has no newline.
    if (remaining < maxLogLength.get()) {
      if (level == Log.ASSERT) {
        sdkLogcat.wtf(tag, msg);
      } else {
        sdkLogcat.println(level, tag, msg);
      }
      return;
    }

    for (int start = 0, end = 0; start < msg.length(); start = end + 1) {
      end = msg.indexOf('\n', start);
      // Long messages are written line by line, and lines longer than the limit are split
      // into chunks of at most the maximal length.
      if (end == -1) {
        end = msg.length();
      }
      do {
        // With limit 4 and msg "abcdefghij\nxy", the first line ends at 10 and yields abcd, efgh,
        // ij; start then skips the newline to 11 and xy is written. An empty line still yields one
        // empty entry, since the do-while body runs once.
        int spaceToNl = Math.min(end, start + maxLogLength.get());
        String subString = msg.substring(start, spaceToNl);
        if (level == Log.ASSERT) {
          sdkLogcat.wtf(tag, subString);
        } else {
          sdkLogcat.println(level, tag, subString);
        }
        start = spaceToNl;
      } while (start < end);
    }
  }

  @VisibleForTesting
  public static class SdkLogcat {
    public void println(int priority, String tag, String msg) {
      Log.println(priority, tag, msg);
    }

    public void wtf(String tag, String msg) {
      Log.wtf(tag, msg);
    }
  }
}
