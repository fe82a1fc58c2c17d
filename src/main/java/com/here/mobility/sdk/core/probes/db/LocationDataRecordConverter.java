/*
 * Converts location events to LocationDataRecord rows, storing the event's Location and recipients
 * plus the given extraId, and back again.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.probes.LocationEvent;
import com.here.mobility.sdk.core.utils.DbEventDataConverter;

/** Encapsulates conversion logic for translating location events to/from database entities. */
public class LocationDataRecordConverter
    implements DbEventDataConverter<LocationEvent, LocationDataRecord> {

  @Override
  @NonNull
  public LocationDataRecord toDbEntity(@NonNull LocationEvent event, long extraId) {
    return new LocationDataRecord(event.getLocation(), event.getRecipients(), extraId);
  }

  @Override
  @NonNull
  public LocationEvent fromDbEntity(@NonNull LocationDataRecord dataRecord) {
    // extraId and uid are not part of the rebuilt event; only the Location and recipients return.
    return LocationEvent.create(dataRecord.createLocation(), dataRecord.recipients);
  }
}
