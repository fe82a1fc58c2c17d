package com.here.mobility.sdk.core.probes;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.probes.v2.Recipient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A SdkFeature contains collection-level metadata and list of {@link ProbeRequest}s. These
 * ProbeRequests are associated with different SensorEvents and LocationUpdates.
 */
@AutoValue
public abstract class SdkFeature implements Parcelable {

  /**
   * Writes name, recipient, sensor requests, then location requests, and readObject reads them in
   * that order. Both request coders must also keep their own field order for stored features to
   * decode. The format version is not consulted.
   */
  @NonNull
  public static final ObjectCoder<SdkFeature> CODER = new VersionedObjectCoder<SdkFeature>(0) {
    @Override
    public void writeObject(@NonNull SdkFeature value, @NonNull Output output)
        throws IOException {
      output.writeNonNullString(value.getName());
      output.writeNonNullEnum(value.getRecipient(), ProbeCollectionEvent.RECIPIENT_CODER);
      output.writeCollectionOfNonNulls(value.getSensorProbeRequests(), ProbeSensorRequest.CODER);
      output.writeCollectionOfNonNulls(value.getLocationProbeRequests(), ProbeLocationRequest.CODER);
    }

    @NonNull
    @Override
    public SdkFeature readObject(@NonNull Input input, int formatVersion) throws IOException {
      // Each list is read back into a new ArrayList, whatever list type was written.
      return SdkFeature.builder(input.readNonNullString(), input.readNonNullEnum(ProbeCollectionEvent.RECIPIENT_CODER))
          .setSensorProbeRequests(input.readCollectionOfNonNulls(ProbeSensorRequest.CODER, ArrayList::new))
          .setLocationProbeRequests(input.readCollectionOfNonNulls(ProbeLocationRequest.CODER, ArrayList::new))
          .build();
    }
  };

  /**
   * The name of this set of probe requests.
   */
  @NonNull
  public abstract String getName();

  /**
   * The recipient for probes reported by this feature.
   */
  @NonNull
  public abstract Recipient getRecipient();

  /**
   * The sensor probe requests of this feature.
   */
  @NonNull
  public abstract List<ProbeSensorRequest> getSensorProbeRequests();

  /**
   * The location probe requests of this feature.
   */
  @NonNull
  public abstract List<ProbeLocationRequest> getLocationProbeRequests();

  /**
   * A convenience for creating {@link SdkFeature} for the given {@link
   * Recipient}.
   *
   * @param name the name of the probe feature
   */
  @NonNull
  public static Builder builder(
      @NonNull final String name,
      @NonNull final Recipient recipient) {
    // Both lists default to empty so build() succeeds for a feature that sets only one kind of
    // request. An AutoValue builder throws in build() if a property was never set.
    return new $AutoValue_SdkFeature.Builder()
        .setName(name)
        .setRecipient(recipient)
        .setSensorProbeRequests(Collections.emptyList())
        .setLocationProbeRequests(Collections.emptyList());
  }

  /**
   * Builder of {@link SdkFeature}.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    /**
     * Sets the name of this probe feature.
     */
    @NonNull
    public abstract Builder setName(@NonNull final String name);

    /**
     * Sets the Recipient that will process probes produced by this feature.
     */
    @NonNull
    public abstract Builder setRecipient(@NonNull final Recipient recipient);

    /**
     * Sets the list of sensor probe requests of this feature.
     */
    @NonNull
    public abstract Builder setSensorProbeRequests(
        @NonNull final List<ProbeSensorRequest> sensorProbeRequests);

    /**
     * Sets the list of location probe requests of this feature.
     */
    @NonNull
    public abstract Builder setLocationProbeRequests(
        @NonNull final List<ProbeLocationRequest> locationProbeRequests);

    /**
     * Creates a new {@link SdkFeature}.
     */
    @NonNull
    public abstract SdkFeature build();
  }
}
