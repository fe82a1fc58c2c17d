// Stand-in for Google Play services' GCM Network Manager (outside code, not served): a task that
// runs once, at the start of its execution window.
package com.google.android.gms.gcm;

public class OneoffTask extends Task {

  private final long windowStartSeconds;

  OneoffTask(Builder builder) {
    super(builder);
    if (builder.windowStart < 0 || builder.windowEnd < builder.windowStart) {
      throw new IllegalArgumentException("Bad execution window");
    }
    windowStartSeconds = builder.windowStart;
  }

  @Override
  long firstDelaySeconds() {
    return windowStartSeconds;
  }

  @Override
  long periodSeconds() {
    return 0;
  }

  public static class Builder extends Task.Builder {
    long windowStart = -1;
    long windowEnd = -1;

    public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
      windowStart = windowStartSeconds;
      windowEnd = windowEndSeconds;
      return this;
    }

    @Override
    public OneoffTask build() {
      return new OneoffTask(this);
    }
  }
}
