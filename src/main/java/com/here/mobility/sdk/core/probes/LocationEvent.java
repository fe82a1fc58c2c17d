/*
 * Immutable AutoValue event pairing a device Location with the recipients it is addressed to, plus
 * a versioned coder for serialization. create passes the location's fix time as the first
 * generated constructor argument, ahead of the location and recipients. CODER writes the location
 * and then the recipients, reads them back in that same order, and rebuilds the event through
 * create. The time value is therefore re-derived from the decoded location rather than stored
 * separately. accept sends visitors to the LocationEvent overload.
 */
package com.here.mobility.sdk.core.probes;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.CommonCoders;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.probes.v2.Recipient;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Device location probe event.
 */
@AutoValue
public abstract class LocationEvent extends ProbeCollectionEvent {

  @NonNull
  public static LocationEvent create(@NonNull Location location, @NonNull Set<Recipient> recipients) {
    return new AutoValue_LocationEvent(location.getTime(), location, recipients);
  }

  /**
   * Coder version 0. readObject ignores the version argument, so any format change must be handled
   * here. Reads must mirror writeObject's order: location first, then recipients.
   */
  public static final ObjectCoder<LocationEvent> CODER = new VersionedObjectCoder<LocationEvent>(0) {
    @Override
    @NonNull
    public LocationEvent readObject(@NonNull Input in, int version) throws IOException {
      // Recipients are decoded into a HashSet, so duplicates collapse and the original order is
      // not kept.
      return create(
          in.readNonNullObject(CommonCoders.LOCATION_CODER),
          in.readCollectionOfNonNulls(
              ProbeCollectionEvent.RECIPIENT_CODER,
              HashSet::new));
    }

    @Override
    public void writeObject(@NonNull LocationEvent event, @NonNull Output out) throws IOException {
      out.writeNonNullObject(event.getLocation(), CommonCoders.LOCATION_CODER);
      out.writeCollectionOfNonNulls(event.getRecipients(), RECIPIENT_CODER);
    }
  };

  /** Location being represented by the event. */
  @NonNull
  public abstract Location getLocation();

  @Override
  public <T> T accept(Visitor<T> visitor) {
    // Double dispatch selects the visitor's LocationEvent overload at compile time.
    return visitor.visit(this);
  }

  @NonNull
  @Override
  public abstract Set<Recipient> getRecipients();
}
