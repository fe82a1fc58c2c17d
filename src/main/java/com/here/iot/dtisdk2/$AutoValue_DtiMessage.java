/*
 * Holds one message: an Id, the event location, a cause, three millisecond times, a confidence
 * level, a cancelled flag and a list of past locations. The Builder gathers these through chained
 * setters. autoBuild() checks that all nine were set and passes them to AutoValue_DtiMessage. The
 * constructor here rejects null for the four object values. The location history's accessor and
 * setter have package access, so only code in this package can use them.
 */
package com.here.iot.dtisdk2;

import com.here.iot.dtisdk2.internal.util.ImmutableList;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString and the builder.
abstract class $AutoValue_DtiMessage extends DtiMessage {

  private final Id id;
  private final DtiLocation eventLocation;
  private final DtiCause cause;
  private final long detectionTimeMs;
  private final long validityDurationMs;
  private final long referenceTimeMs;
  private final int confidenceLevel;
  private final boolean cancelled;
  private final ImmutableList<DtiLocation> immutableLocationHistory;

  $AutoValue_DtiMessage(
      Id id,
      DtiLocation eventLocation,
      DtiCause cause,
      long detectionTimeMs,
      long validityDurationMs,
      long referenceTimeMs,
      int confidenceLevel,
      boolean cancelled,
      ImmutableList<DtiLocation> immutableLocationHistory) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (eventLocation == null) {
      throw new NullPointerException("Null eventLocation");
    }
    this.eventLocation = eventLocation;
    if (cause == null) {
      throw new NullPointerException("Null cause");
    }
    this.cause = cause;
    // The time and confidence values are stored as given with no range or ordering check. A zero
    // or negative duration is kept as is, and so is a reference time earlier than the detection
    // time.
    this.detectionTimeMs = detectionTimeMs;
    this.validityDurationMs = validityDurationMs;
    this.referenceTimeMs = referenceTimeMs;
    this.confidenceLevel = confidenceLevel;
    this.cancelled = cancelled;
    if (immutableLocationHistory == null) {
      throw new NullPointerException("Null immutableLocationHistory");
    }
    this.immutableLocationHistory = immutableLocationHistory;
  }

  @Override
  public Id id() {
    return id;
  }

  @Override
  public DtiLocation eventLocation() {
    return eventLocation;
  }

  @Override
  public DtiCause cause() {
    return cause;
  }

  @Override
  public long detectionTimeMs() {
    return detectionTimeMs;
  }

  @Override
  public long validityDurationMs() {
    return validityDurationMs;
  }

  @Override
  public long referenceTimeMs() {
    return referenceTimeMs;
  }

  @Override
  public int confidenceLevel() {
    return confidenceLevel;
  }

  @Override
  public boolean cancelled() {
    return cancelled;
  }

  @Override
  ImmutableList<DtiLocation> immutableLocationHistory() {
    return immutableLocationHistory;
  }

  @Override
  public String toString() {
    return "DtiMessage{"
        + "id=" + id
        + ", eventLocation=" + eventLocation
        + ", cause=" + cause
        + ", detectionTimeMs=" + detectionTimeMs
        + ", validityDurationMs=" + validityDurationMs
        + ", referenceTimeMs=" + referenceTimeMs
        + ", confidenceLevel=" + confidenceLevel
        + ", cancelled=" + cancelled
        + ", immutableLocationHistory=" + immutableLocationHistory
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DtiMessage) {
      DtiMessage that = (DtiMessage) o;
      // All nine values must match, including the whole location history. Two messages with the
      // same id but different histories are therefore not equal.
      return this.id.equals(that.id())
          && this.eventLocation.equals(that.eventLocation())
          && this.cause.equals(that.cause())
          && this.detectionTimeMs == that.detectionTimeMs()
          && this.validityDurationMs == that.validityDurationMs()
          && this.referenceTimeMs == that.referenceTimeMs()
          && this.confidenceLevel == that.confidenceLevel()
          && this.cancelled == that.cancelled()
          && this.immutableLocationHistory.equals(that.immutableLocationHistory());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= eventLocation.hashCode();
    h$ *= 1000003;
    h$ ^= cause.hashCode();
    h$ *= 1000003;
    // Long times fold as Long.hashCode does. A detectionTimeMs of 2^32 + 7 contributes 1 ^ 7 = 6.
    h$ ^= (int) ((detectionTimeMs >>> 32) ^ detectionTimeMs);
    h$ *= 1000003;
    h$ ^= (int) ((validityDurationMs >>> 32) ^ validityDurationMs);
    h$ *= 1000003;
    h$ ^= (int) ((referenceTimeMs >>> 32) ^ referenceTimeMs);
    h$ *= 1000003;
    h$ ^= Integer.hashCode(confidenceLevel);
    h$ *= 1000003;
    h$ ^= cancelled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= immutableLocationHistory.hashCode();
    return h$;
  }

  /**
   * Primitives are held boxed so that null means "not set". The setters for object values throw at
   * once on null, while the primitive setters cannot receive null at all.
   */
  static class Builder extends DtiMessage.Builder {
    private Id id;
    private DtiLocation eventLocation;
    private DtiCause cause;
    private Long detectionTimeMs;
    private Long validityDurationMs;
    private Long referenceTimeMs;
    private Integer confidenceLevel;
    private Boolean cancelled;
    private ImmutableList<DtiLocation> immutableLocationHistory;

    Builder() {
    }

    @Override
    public DtiMessage.Builder setId(Id id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public DtiMessage.Builder setEventLocation(DtiLocation eventLocation) {
      if (eventLocation == null) {
        throw new NullPointerException("Null eventLocation");
      }
      this.eventLocation = eventLocation;
      return this;
    }

    @Override
    public DtiMessage.Builder setCause(DtiCause cause) {
      if (cause == null) {
        throw new NullPointerException("Null cause");
      }
      this.cause = cause;
      return this;
    }

    @Override
    public DtiMessage.Builder setDetectionTimeMs(long detectionTimeMs) {
      this.detectionTimeMs = detectionTimeMs;
      return this;
    }

    @Override
    public DtiMessage.Builder setValidityDurationMs(long validityDurationMs) {
      this.validityDurationMs = validityDurationMs;
      return this;
    }

    @Override
    public DtiMessage.Builder setReferenceTimeMs(long referenceTimeMs) {
      this.referenceTimeMs = referenceTimeMs;
      return this;
    }

    @Override
    public DtiMessage.Builder setConfidenceLevel(int confidenceLevel) {
      this.confidenceLevel = confidenceLevel;
      return this;
    }

    @Override
    public DtiMessage.Builder setCancelled(boolean cancelled) {
      this.cancelled = cancelled;
      return this;
    }

    /**
     * Package access: only code in this package can supply the history, and autoBuild() requires
     * it.
     */
    @Override
    DtiMessage.Builder setImmutableLocationHistory(ImmutableList<DtiLocation> immutableLocationHistory) {
      if (immutableLocationHistory == null) {
        throw new NullPointerException("Null immutableLocationHistory");
      }
      this.immutableLocationHistory = immutableLocationHistory;
      return this;
    }

    /**
     * Collects every unset name before failing. A builder with everything set except
     * confidenceLevel and the history fails with "Missing required properties: confidenceLevel
     * immutableLocationHistory".
     */
    @Override
    DtiMessage autoBuild() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.eventLocation == null) {
        missing += " eventLocation";
      }
      if (this.cause == null) {
        missing += " cause";
      }
      if (this.detectionTimeMs == null) {
        missing += " detectionTimeMs";
      }
      if (this.validityDurationMs == null) {
        missing += " validityDurationMs";
      }
      if (this.referenceTimeMs == null) {
        missing += " referenceTimeMs";
      }
      if (this.confidenceLevel == null) {
        missing += " confidenceLevel";
      }
      if (this.cancelled == null) {
        missing += " cancelled";
      }
      if (this.immutableLocationHistory == null) {
        missing += " immutableLocationHistory";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DtiMessage(
          this.id,
          this.eventLocation,
          this.cause,
          this.detectionTimeMs,
          this.validityDurationMs,
          this.referenceTimeMs,
          this.confidenceLevel,
          this.cancelled,
          this.immutableLocationHistory);
    }
  }
}
