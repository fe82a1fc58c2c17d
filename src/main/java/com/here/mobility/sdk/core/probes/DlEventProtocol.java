/*
 * Converts location probe events into the v1 server protobuf messages. encodeProbeEvents writes
 * the device id and SDK version from the metadata, then adds one ProbeEvent per input through
 * encodeProbeEvent. encodeProbeEvent builds a GPS message from the event's Location, with
 * encodeGps using encodeLocation for coordinates and encodeContext/encodeTimeStamp for the fix
 * time. It also maps the v2 recipient enum to the v1 one through encodeRecipient. Any event that
 * is not a LocationEvent is left out of the batch rather than failing the whole request.
 */
package com.here.mobility.sdk.core.probes;

import static com.here.mobility.sdk.core.utils.ProtoBuilder.protoBuilder;

import android.location.Location;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.events.v1.ProbeEvent;
import com.here.mobility.sdk.events.v1.ProbeMessages;
import com.here.mobility.sdk.events.v1.ReportProbeEventsRequest;
import com.here.mobility.sdk.probes.v2.Recipient;

import com.google.protobuf.Timestamp;

import java.io.InvalidClassException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * For encoding to the server "v1" {@link ProbeEvent} model.
 */
public class DlEventProtocol {

  @NonNull
  public static ProbeMessages.Context encodeContext(@NonNull Location location) {
    return protoBuilder(ProbeMessages.Context.newBuilder())
        .set(ProbeMessages.Context.Builder::setTimestamp, encodeTimeStamp(location))
        .build();
  }

  @NonNull
  public static Timestamp encodeTimeStamp(@NonNull Location location) {
    // Only whole seconds are kept and nanos are never set, so a fix time of 1500 ms becomes 1
    // second.
    return protoBuilder(Timestamp.newBuilder())
        .set(Timestamp.Builder::setSeconds, location.getTime() / 1000L)
        .build();
  }

  @NonNull
  public static ProbeMessages.GPS encodeGps(@NonNull Location location) {
    return protoBuilder(ProbeMessages.GPS.newBuilder())
        .set(ProbeMessages.GPS.Builder::setLocation, encodeLocation(location))
        .set(ProbeMessages.GPS.Builder::setAccuracyMeters, location.getAccuracy())
        .set(ProbeMessages.GPS.Builder::setAltitudeMeters, (float) location.getAltitude())
        .set(ProbeMessages.GPS.Builder::setBearingDegrees, location.getBearing())
        .set(ProbeMessages.GPS.Builder::setSpeedKmh, location.getSpeed() * 3.6f)
        .set(ProbeMessages.GPS.Builder::setContext, encodeContext(location))
        .set(
            ProbeMessages.GPS.Builder::setSecondsSinceSampling,
            (SdkInternal.getInstance().getSdkTime().currentTimeMillis() - location.getTime())
                / 1000L)
        .build();
  }

  @NonNull
  public static ProbeMessages.Location encodeLocation(@NonNull Location location) {
    return protoBuilder(ProbeMessages.Location.newBuilder())
        .set(ProbeMessages.Location.Builder::setLat, location.getLatitude())
        .set(ProbeMessages.Location.Builder::setLng, location.getLongitude())
        .build();
  }

  @NonNull
  public static ProbeEvent encodeProbeEvent(@NonNull ProbeCollectionEvent event)
      throws InvalidClassException {
    ProbeEvent.Builder encodedRecord = ProbeEvent.newBuilder();
    // The type check runs before any field is set, so a wrong type leaves nothing half-built.
    if (!(event instanceof LocationEvent)) {
      throw new InvalidClassException("The Class that Trying to encode is not LocationEvent");
    }
    encodedRecord.setGps(encodeGps(((LocationEvent) event).getLocation()));
    encodedRecord.addAllRecipient(encodeRecipient(event.getRecipients()));
    return encodedRecord.build();
  }

  @NonNull
  public static ReportProbeEventsRequest encodeProbeEvents(
      @NonNull List<? extends ProbeCollectionEvent> probeEvents,
      @NonNull ProbeEventsMetadata probeEventsMetadata) {
    ReportProbeEventsRequest.Builder encodedRecords = ReportProbeEventsRequest.newBuilder();
    encodedRecords.setDeviceId(probeEventsMetadata.getDeviceID());
    encodedRecords.setSdkVersion(probeEventsMetadata.getSdkVersion());
    for (ProbeCollectionEvent probeEvent : probeEvents) {
      try {
        encodedRecords.addProbeEvent(encodeProbeEvent(probeEvent));
      } catch (InvalidClassException e) {
        // A non-location event is only printed and skipped, and the request is still built from
        // the remaining events. An empty list yields a request holding just the device id and SDK
        // version.
        e.printStackTrace();
      }
    }
    return encodedRecords.build();
  }

  @NonNull
  public static Iterable<? extends com.here.mobility.sdk.events.v1.Recipient> encodeRecipient(
      Set<Recipient> set) {
    // Results go into a set, so duplicate recipients collapse into one. Since the switch has no
    // default, any enum value other than the three listed cases adds nothing.
    Set<com.here.mobility.sdk.events.v1.Recipient> hashSet = new HashSet<>();
    for (Recipient r : set) {
      switch (r) {
        case CO_RIDE:
          hashSet.add(com.here.mobility.sdk.events.v1.Recipient.CO_RIDE);
          break;
        case SENSORS:
          hashSet.add(com.here.mobility.sdk.events.v1.Recipient.SENSORS);
          break;
        case UNKNOWN_RECIPIENT:
          hashSet.add(com.here.mobility.sdk.events.v1.Recipient.UNKNOWN_RECEPIENT);
          break;
      }
    }
    return hashSet;
  }
}
