// Stand-in for Google Play services' GCM Network Manager (outside code, not served): the service
// whose onRunTask the scheduler calls for each task it runs.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

  public static final int RESULT_SUCCESS = 0;
  public static final int RESULT_RESCHEDULE = 1;
  public static final int RESULT_FAILURE = 2;

  public abstract int onRunTask(TaskParams params);

  public void onInitializeTasks() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
