/*
 * Holds one immutable log record: internal flag, level, timestamp, tag, optional message and
 * optional exception text, plus the message length limit in force when it was made. Every create
 * overload funnels into the one taking a ConfigParam, which truncates the message before the
 * generated value class is built. CODER persists the fields in a fixed order for the disk buffer.
 */
package com.here.mobility.sdk.core.log;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.common.util.LangUtils;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;

import java.io.IOException;

/**
 * A model for log events.
 */
@AutoValue
@SuppressWarnings("ImmutableEnumChecker")
public abstract class LogEvent implements Parcelable {
  public static final ObjectCoder<LogEvent> CODER = new VersionedObjectCoder<LogEvent>(0) {
    @Override
    @NonNull
    public LogEvent readObject(@NonNull Input in, int version) throws IOException {
      // Fields are read in the order writeObject writes them; the length limit is not serialized,
      // so decoding takes it from the current configuration and applies truncation again.
      return LogEvent.create(in.readBoolean(), in.readInt(), in.readLong(),
          in.readNonNullString(), in.readString(), in.readString());
    }

    @Override
    public void writeObject(@NonNull LogEvent event, @NonNull Output out) throws IOException {
      out.writeBoolean(event.isInternal());
      out.writeInt(event.getLevel());
      out.writeLong(event.getTimestamp());
      out.writeNonNullString(event.getTag());
      out.writeString(event.getMessage());
      out.writeString(event.getExceptionText());
    }
  };

  /**
   * Reads the limit from the SDK-wide configuration manager, so SdkInternal must be initialised
   * before an event is created or decoded through this overload.
   */
  @NonNull
  public static LogEvent create(boolean internal, int level, long timestamp, @NonNull String tag,
      @Nullable String message, @Nullable String exception) {
    @SuppressWarnings("ConstantConditions")
    ConfigurationManager configurationManager =
        SdkInternal.getInstance().getConfigurationManager();
    ConfigParam<Integer> maxLogSize = configurationManager
        .getParam(CoreConfig.LOG_EVENT_MAX_MESSAGE_LENGTH);
    return create(
        internal,
        level,
        timestamp,
        tag,
        message,
        exception,
        maxLogSize);
  }

  @NonNull
  public static LogEvent create(boolean internal, int level, long timestamp, @NonNull String tag,
      @Nullable String message, @Nullable String exception,
      @NonNull ConfigParam<Integer> maxLogSize) {
    // The limit value is captured into the event; only the message is truncated, and the exception
    // text is kept at full length.
    return new AutoValue_LogEvent(
        maxLogSize.get(),
        internal,
        level,
        timestamp,
        tag,
        truncateMessage(message, maxLogSize),
        exception);
  }

  @NonNull
  public static LogEvent create(boolean internal, int level, long timestamp, @NonNull String tag,
      @Nullable String message, @Nullable Throwable error,
      @NonNull ConfigParam<Integer> maxLogSize) {
    return create(
        internal,
        level,
        timestamp,
        tag,
        message,
        LangUtils.getStackTrace(error),
        maxLogSize);
  }

  @Nullable
  public static String truncateMessage(@Nullable String message,
      @NonNull ConfigParam<Integer> maxLogSize) {
    if (message != null && message.length() > maxLogSize.get()) {
      // With a limit of 10 and a 25-character message, the result is the first 10 characters
      // followed by "...\n[length=25]", so it can exceed the limit by the suffix; null or short
      // messages pass through unchanged.
      message = message.substring(0, maxLogSize.get()) + "...\n[length=" + message.length() + "]";
    }
    return message;
  }

  public abstract int getMaxMessageLength();

  public abstract boolean isInternal();

  public abstract int getLevel();

  public abstract long getTimestamp();

  @NonNull
  public abstract String getTag();

  @Nullable
  public abstract String getMessage();

  @Nullable
  public abstract String getExceptionText();
}
