/*
 * Maps sensor events to sensors_data rows and back, tagging each row with the extra id given on
 * write. The reverse mapping drops uid and extraId. ProbeSensorEvent.create receives accuracy
 * before recipients, while the record constructor takes them the other way round.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.probes.ProbeSensorEvent;
import com.here.mobility.sdk.core.utils.DbEventDataConverter;

public class SensorDataRecordConverter implements DbEventDataConverter<ProbeSensorEvent, SensorDataRecord> {
  @Override
  @NonNull
  public SensorDataRecord toDbEntity(@NonNull ProbeSensorEvent event, long extraId) {
    return new SensorDataRecord(
      event.getSensorValues(),
      event.getSensorType(),
      event.getTimestamp(),
      event.getRecipients(),
      event.getAccuracy(),
      extraId
    );
  }

  @Override
  @NonNull
  public ProbeSensorEvent fromDbEntity(@NonNull SensorDataRecord dataRecord) {
    return ProbeSensorEvent.create(
      dataRecord.values,
      dataRecord.sensorType,
      dataRecord.timestamp,
      dataRecord.accuracy,
      dataRecord.recipients
    );
  }
}
