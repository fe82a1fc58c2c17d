/*
 * Immutable AutoValue record of one SDK API call: which call it was, when it happened, and an
 * optional response code, latency, location and id. CODER turns it into a versioned serialized
 * form and back, and the builders fill in the event id and timestamp before the optional fields
 * are set.
 */
package com.here.mobility.sdk.core.log;

import android.location.Location;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.CommonCoders;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.core.SdkInternal;

import java.io.IOException;

/** Captures data about an API method call into the SDK. */
@AutoValue
public abstract class SdkEvent implements Parcelable {
  /**
   * Version 0 is written, and readObject ignores the version it is given. The fields must be read
   * in exactly the order writeObject writes them: id, event id, timestamp, response code, latency,
   * location. A new field needs the same position in both methods.
   */
  @NonNull
  public static final ObjectCoder<SdkEvent> CODER =
      new VersionedObjectCoder<SdkEvent>(0) {
        @NonNull
        @Override
        public SdkEvent readObject(@NonNull Input in, int version) throws IOException {
          return SdkEvent.create(
              in.readString(),
              in.readNonNullEnum(SdkEventId.CODER),
              in.readLong(),
              in.readNullableInt(),
              in.readNullableLong(),
              in.readObject(CommonCoders.LOCATION_CODER));
        }

        @Override
        public void writeObject(@NonNull SdkEvent event, @NonNull Output out) throws IOException {
          out.writeString(event.getId());
          out.writeNonNullEnum(event.getEventId(), SdkEventId.CODER);
          out.writeLong(event.getTimestampMs());
          out.writeNullableInt(event.getResponseCode());
          out.writeNullableLong(event.getLatencyMs());
          out.writeObject(event.getLocation(), CommonCoders.LOCATION_CODER);
        }
      };

  /**
   * Starts an event builder with a timestamp of 'now'.
   *
   * <p>'Now' is taken from `SdkInternal#getInstance().getSdkTime()`.
   */
  @NonNull
  public static Builder builder(@NonNull SdkEventId eventId) {
    // The timestamp comes from the SDK's own clock, so events carry whatever time SdkInternal
    // reports rather than the raw system time.
    return builder(eventId, SdkInternal.getInstance().getSdkTime().currentTimeMillis());
  }

  /** Constructs a new builder--should only be called internally or for testing. */
  @VisibleForTesting
  @NonNull
  public static Builder builder(@NonNull SdkEventId eventId, long timestampMs) {
    // Only the two required properties are preset. The @Nullable ones stay null until set, so
    // builder(GET_RIDE, 1000L).build() gives an event with a null id, response code, latency and
    // location.
    return new $AutoValue_SdkEvent.Builder().setEventId(eventId).setTimestampMs(timestampMs);
  }

  /**
   * Constructs a new Event instance.
   *
   * <p>Event instances cannot be directly constructed so clients should create them via
   * SdkEvent#builder(SdkEventId).
   *
   * <p>This function is visible for testing.
   */
  @VisibleForTesting
  @NonNull
  public static SdkEvent create(
      @Nullable String id,
      @NonNull SdkEventId eventId,
      long timestampMs,
      @Nullable Integer responseCode,
      @Nullable Long latencyMs,
      @Nullable Location location) {
    // The generated constructor rejects a null eventId with a NullPointerException because that
    // property is not @Nullable.
    return new AutoValue_SdkEvent(
        id, eventId, timestampMs, responseCode, latencyMs, location);
  }

  @Nullable
  public abstract String getId();

  @NonNull
  public abstract SdkEventId getEventId();

  /**
   * A primitive, so it is never null. It is written as a plain long, unlike the nullable number
   * fields that follow.
   */
  public abstract long getTimestampMs();

  @Nullable
  public abstract Integer getResponseCode();

  @Nullable
  public abstract Long getLatencyMs();

  @Nullable
  public abstract Location getLocation();

  /** Event instance builder. */
  @AutoValue.Builder
  public abstract static class Builder {
    @NonNull
    public abstract Builder setId(@Nullable String id);

    @NonNull
    public abstract Builder setEventId(@NonNull SdkEventId eventId);

    @NonNull
    public abstract Builder setTimestampMs(long timestampMs);

    @NonNull
    public abstract Builder setLatencyMs(@Nullable Long latencyMs);

    @NonNull
    public abstract Builder setResponseCode(@Nullable Integer responseCode);

    @NonNull
    public abstract Builder setLocation(@Nullable Location location);

    /**
     * Throws IllegalStateException if eventId or timestampMs was never set. Events made through
     * either builder method always have both.
     */
    @NonNull
    public abstract SdkEvent build();
  }
}
