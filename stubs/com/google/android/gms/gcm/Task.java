// Stand-in for Google Play services' GCM Network Manager (outside code, not served): a task with
// its tag, the service that runs it and its requirements.
package com.google.android.gms.gcm;

public abstract class Task {

  final String tag;
  final Class<? extends GcmTaskService> service;
  final int requiredNetwork;
  final boolean requiresCharging;
  final boolean persisted;
  final boolean updateCurrent;

  Task(Builder builder) {
    if (builder.tag == null || builder.service == null) {
      throw new IllegalArgumentException("A task needs a tag and a service");
    }
    tag = builder.tag;
    service = builder.service;
    requiredNetwork = builder.requiredNetwork;
    requiresCharging = builder.requiresCharging;
    persisted = builder.persisted;
    updateCurrent = builder.updateCurrent;
  }

  public String getTag() {
    return tag;
  }

  /** Delay before the first run, in seconds. */
  abstract long firstDelaySeconds();

  /** Seconds between runs, or 0 for a task that runs once. */
  abstract long periodSeconds();

  public abstract static class Builder {
    String tag;
    Class<? extends GcmTaskService> service;
    int requiredNetwork;
    boolean requiresCharging;
    boolean persisted;
    boolean updateCurrent;

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setService(Class<? extends GcmTaskService> service) {
      this.service = service;
      return this;
    }

    public Builder setRequiredNetwork(int requiredNetwork) {
      this.requiredNetwork = requiredNetwork;
      return this;
    }

    public Builder setRequiresCharging(boolean requiresCharging) {
      this.requiresCharging = requiresCharging;
      return this;
    }

    public Builder setPersisted(boolean persisted) {
      this.persisted = persisted;
      return this;
    }

    public Builder setUpdateCurrent(boolean updateCurrent) {
      this.updateCurrent = updateCurrent;
      return this;
    }

    public abstract Task build();
  }
}
