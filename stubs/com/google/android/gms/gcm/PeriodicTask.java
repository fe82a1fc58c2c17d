// Stand-in for Google Play services' GCM Network Manager (outside code, not served): a task that
// runs once every period.
package com.google.android.gms.gcm;

public class PeriodicTask extends Task {

  private final long periodSeconds;

  PeriodicTask(Builder builder) {
    super(builder);
    if (builder.period <= 0 || builder.flex < 0) {
      throw new IllegalArgumentException("Bad period");
    }
    periodSeconds = builder.period;
  }

  @Override
  long firstDelaySeconds() {
    return periodSeconds;
  }

  @Override
  long periodSeconds() {
    return periodSeconds;
  }

  public static class Builder extends Task.Builder {
    long period = -1;
    long flex;

    public Builder setPeriod(long periodSeconds) {
      period = periodSeconds;
      return this;
    }

    public Builder setFlex(long flexSeconds) {
      flex = flexSeconds;
      return this;
    }

    @Override
    public PeriodicTask build() {
      return new PeriodicTask(this);
    }
  }
}
