/*
 * Runs a looper thread that starts itself when constructed and executes posted Runnables. Tasks
 * posted before run() has created the Handler are kept in pendingTasks and then handed to the
 * Handler in order. Later tasks go straight to the Handler. All reads and writes of handler and
 * pendingTasks are guarded by the instance lock. quit2 sets a flag if the loop has not started
 * yet, and otherwise stops the looper.
 */
package com.nokia.maps;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WorkerThread extends Thread {
    private Handler handler = null;
    private final List<Runnable> pendingTasks = new ArrayList<Runnable>();
    private final List<Object> retainedObjects = new ArrayList<Object>();
    private AtomicBoolean quitRequested = new AtomicBoolean(false);

    public WorkerThread() {
        setName("MapWorkerThread");
        start();
    }

    public synchronized final void post(Runnable r) {
        if (this.handler == null) {
            pendingTasks.add(r);
        } else {
            handler.post(r);
        }
    }
    
    /**
     * Before the handler exists, the delay is dropped: the task is queued and runs as soon as the
     * loop starts.
     */
    public synchronized final void postDelayed(Runnable r, long delayMillis){
        if (this.handler == null) {
            pendingTasks.add(r);
        } else {
            handler.postDelayed(r, delayMillis);
        }
    }
    
    public synchronized final void removeTask(Runnable r) {
        if (this.handler == null) {
          // Loops because remove drops only one occurrence, and the same Runnable may have been
          // queued several times.
          while (pendingTasks.remove(r)) {
          }
        } else {
            handler.removeCallbacks(r);
        }
    }
    
    public synchronized final void quit2 () {
        if (this.handler == null) {
            quitRequested.set(true);
        } else {
            // Posted at the front so the looper quits before any tasks that are already queued;
            // Looper.quit discards those tasks.
            this.handler.postAtFrontOfQueue(new Runnable() {

                @Override
                public void run () {
                    Looper.myLooper().quit();
                }
            });
        }
    }

    @Override
    public void run() {
        
        synchronized (WorkerThread.this) {
            if(quitRequested.get()) {
                return;
            }
        }
        
        Looper.prepare();

        // Checked again under the lock, so a quit2 call made during Looper.prepare ends the thread
        // before a handler is published.
        synchronized (WorkerThread.this) {
            if (quitRequested.get()) {
                return;
            }
            handler = new Handler();
            Iterator<Runnable> it = pendingTasks.iterator();

            while (it.hasNext()) {
                handler.post(it.next());
            }
        }

        Looper.loop();
    }
}
