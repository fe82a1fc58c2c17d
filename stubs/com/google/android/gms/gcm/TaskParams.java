// Stand-in for Google Play services' GCM Network Manager (outside code, not served): the
// parameters handed to a task when it runs.
package com.google.android.gms.gcm;

public class TaskParams {

  private final String tag;

  public TaskParams(String tag) {
    this.tag = tag;
  }

  public String getTag() {
    return tag;
  }
}
