/*
 * Immutable value that identifies a received message by a station id and a sequence number. Two
 * ids are equal when both numbers match, and the hash is built from both.
 */
package com.here.iot.dtisdk2.internal;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString.
abstract class $AutoValue_ReceivedMessageImpl_Id extends ReceivedMessageImpl.Id {

  private final long stationId;
  private final long sequenceNumber;

  $AutoValue_ReceivedMessageImpl_Id(
      long stationId,
      long sequenceNumber) {
    this.stationId = stationId;
    this.sequenceNumber = sequenceNumber;
  }

  @Override
  public long stationId() {
    return stationId;
  }

  @Override
  public long sequenceNumber() {
    return sequenceNumber;
  }

  @Override
  public String toString() {
    return "Id{"
        + "stationId=" + stationId
        + ", sequenceNumber=" + sequenceNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any ReceivedMessageImpl.Id and reads the other side through its accessors,
    // so an instance of another subclass with the same two numbers also counts as equal.
    if (o instanceof ReceivedMessageImpl.Id) {
      ReceivedMessageImpl.Id that = (ReceivedMessageImpl.Id) o;
      return this.stationId == that.stationId()
          && this.sequenceNumber == that.sequenceNumber();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // XORing the high and low 32 bits folds the long into an int. For example, stationId 1 gives
    // 1, and 1000003 XOR 1 gives 1000002.
    h$ ^= (int) ((stationId >>> 32) ^ stationId);
    h$ *= 1000003;
    h$ ^= (int) ((sequenceNumber >>> 32) ^ sequenceNumber);
    return h$;
  }

}
