// Stand-in for Google Play services' GCM Network Manager (outside code, not served): keeps the
// scheduled tasks of this process and runs each on a background thread when it is due, through a
// new instance of its service's class. Network and charging requirements are not watched, and
// tasks do not survive the process.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GcmNetworkManager {

  private static GcmNetworkManager instance;

  private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
  private final Map<String, ScheduledFuture<?>> scheduled = new HashMap<>();

  public static synchronized GcmNetworkManager getInstance(Context context) {
    if (instance == null) {
      instance = new GcmNetworkManager();
    }
    return instance;
  }

  public synchronized void schedule(Task task) {
    String key = key(task.tag, task.service);
    ScheduledFuture<?> current = scheduled.get(key);
    if (current != null && !current.isDone()) {
      if (!task.updateCurrent) {
        return;
      }
      current.cancel(false);
    }
    Runnable run = () -> runTask(task);
    scheduled.put(key, task.periodSeconds() > 0
        ? executor.scheduleAtFixedRate(run, task.firstDelaySeconds(), task.periodSeconds(), TimeUnit.SECONDS)
        : executor.schedule(run, task.firstDelaySeconds(), TimeUnit.SECONDS));
  }

  public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
    ScheduledFuture<?> current = scheduled.remove(key(tag, service));
    if (current != null) {
      current.cancel(false);
    }
  }

  private static String key(String tag, Class<?> service) {
    return service.getName() + "/" + tag;
  }

  private void runTask(Task task) {
    try {
      task.service.getDeclaredConstructor().newInstance().onRunTask(new TaskParams(task.tag));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Can't run task " + task.tag, e);
    }
  }
}
