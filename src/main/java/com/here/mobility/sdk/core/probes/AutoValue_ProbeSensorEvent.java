/*
 * Immutable value for one sensor reading: timestamp, the reading's values, sensor type, accuracy
 * and target recipients, with equality, hash and string form covering all five fields.
 */
package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.List;
import java.util.Set;

public final class AutoValue_ProbeSensorEvent extends ProbeSensorEvent {

  public final long timestamp;
  public final List<Float> sensorValues;
  public final int sensorType;
  public final int accuracy;
  public final Set<Recipient> recipients;

  public AutoValue_ProbeSensorEvent(
      long timestamp,
      List<Float> sensorValues,
      int sensorType,
      int accuracy,
      Set<Recipient> recipients) {
    this.timestamp = timestamp;
    // The two object fields are rejected when null so that equals and hashCode can use them
    // directly.
    if (sensorValues == null) {
      throw new NullPointerException("Null sensorValues");
    }
    this.sensorValues = sensorValues;
    this.sensorType = sensorType;
    this.accuracy = accuracy;
    if (recipients == null) {
      throw new NullPointerException("Null recipients");
    }
    this.recipients = recipients;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @NonNull
  @Override
  public List<Float> getSensorValues() {
    return sensorValues;
  }

  @Override
  public int getSensorType() {
    return sensorType;
  }

  @Override
  public int getAccuracy() {
    return accuracy;
  }

  @Override
  public Set<Recipient> getRecipients() {
    return recipients;
  }

  @Override
  public String toString() {
    return "ProbeSensorEvent{"
        + "timestamp=" + timestamp + ", "
        + "sensorValues=" + sensorValues + ", "
        + "sensorType=" + sensorType + ", "
        + "accuracy=" + accuracy + ", "
        + "recipients=" + recipients
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProbeSensorEvent and compares through its getters; value lists compare element
    // by element, so their order matters.
    if (o instanceof ProbeSensorEvent) {
      ProbeSensorEvent that = (ProbeSensorEvent) o;
      return this.timestamp == that.getTimestamp()
          && this.sensorValues.equals(that.getSensorValues())
          && this.sensorType == that.getSensorType()
          && this.accuracy == that.getAccuracy()
          && this.recipients.equals(that.getRecipients());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR step for each field in declaration order; int
    // fields are XOR-ed directly, and the timestamp is folded from 64 to 32 bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    h$ ^= sensorValues.hashCode();
    h$ *= 1000003;
    h$ ^= sensorType;
    h$ *= 1000003;
    h$ ^= accuracy;
    h$ *= 1000003;
    h$ ^= recipients.hashCode();
    return h$;
  }

}
