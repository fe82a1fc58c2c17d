/*
 * Identifies a message by two longs, a sequence number and a station id. Two Ids are equal only
 * when both values match. The hash folds the values in that order, so swapping them generally
 * changes the hash.
 */
package com.here.iot.dtisdk2;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString.
abstract class $AutoValue_DtiMessage_Id extends DtiMessage.Id {

  private final long sequenceNumber;
  private final long stationId;

  $AutoValue_DtiMessage_Id(
      long sequenceNumber,
      long stationId) {
    this.sequenceNumber = sequenceNumber;
    this.stationId = stationId;
  }

  @Override
  public long sequenceNumber() {
    return sequenceNumber;
  }

  @Override
  public long stationId() {
    return stationId;
  }

  @Override
  public String toString() {
    return "Id{"
        + "sequenceNumber=" + sequenceNumber
        + ", stationId=" + stationId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DtiMessage.Id) {
      DtiMessage.Id that = (DtiMessage.Id) o;
      return this.sequenceNumber == that.sequenceNumber()
          && this.stationId == that.stationId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With sequenceNumber 1, h$ goes from 1 to 1000003 and then to 1000003 ^ 1 = 1000002. It is
    // then multiplied by 1000003 again before stationId is XOR-ed in.
    h$ ^= (int) ((sequenceNumber >>> 32) ^ sequenceNumber);
    h$ *= 1000003;
    h$ ^= (int) ((stationId >>> 32) ^ stationId);
    return h$;
  }

}
