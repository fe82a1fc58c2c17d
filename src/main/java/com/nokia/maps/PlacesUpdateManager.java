/*
 * Wraps a native places-data updater: check, download, install and first-time install each call
 * their native counterpart, map the returned int to an x value, and on x.NONE start a background
 * thread named "UpdateManager". Native code reports progress through statusChanged, which sets
 * updatePending and hands a StatusNotifyTask to TaskRunner. pollUntilStatusChange calls poll
 * repeatedly, sleeping 100 ms while nothing is pending. finalize requests a stop, waits briefly
 * for the thread, then frees the native object.
 */
package com.nokia.maps;

import com.here.android.mpa.search.x;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.annotation.InternalNative;

@Internal
public class PlacesUpdateManager {
    @InternalNative
    private int nativeptr;
    private Thread updateThread;
    /**
     * Set only by finalize; pollUntilStatusChange checks it on each pass.
     */
    boolean stopRequested = false;
    /**
     * Set by statusChanged and cleared by the poll loop or clearUpdatePending; while it is false
     * the loop sleeps.
     */
    boolean updatePending = false;
    PlacesUpdateListener listener;

    private native int checkForUpdatesNative();

    private native int downloadUpdatesNative();

    private native int installUpdatesNative();

    private native int addThemeNative(String theme);

    private native int addFileToPreinstallNative(String path, String lastModified, boolean isCompressed);

    private native int installFirstTimeUseNative();

    private native void createNative();

    private native void destroyNative();

    private native int abortOperationNative();

    private native boolean isInstallInProgressNative();

    private native int getCurrentStatusNative();

    /**
     * Returns false no matter what the flag held before.
     */
    static boolean clearUpdatePending(PlacesUpdateManager manager) {
        manager.updatePending = false;
        return false;
    }

    // Polls the native side every 100 ms until a status change arrives or polling stops.
    static void pollUntilStatusChange(PlacesUpdateManager manager) {
        // Exits when poll returns false, a stop is requested, or a pending status is consumed; the
        // flag is read after poll, so a status raised during poll is seen in the same pass.
        while (manager.poll() && !manager.stopRequested) {
            if (!manager.updatePending) {
                try {
                    Thread.sleep(100L);
                    continue;
                } catch (InterruptedException e) {
                    // An interrupt does not end the loop; it just polls again.
                    continue;
                }
            }
            manager.updatePending = false;
            break;
        }
    }

    final synchronized native boolean poll();

    @InternalNative
    private synchronized void statusChanged(int status) {
        updatePending = true;
        TaskRunner.execute(new StatusNotifyTask(this, status));
    }

    private void startUpdateThread() {
        PollLoopTask runnable = new PollLoopTask(this);
        updateThread = new Thread(null, runnable, "UpdateManager");
        updateThread.start();
    }

    public PlacesUpdateManager(PlacesUpdateListener listener) {
        createNative();
        this.listener = listener;
    }


    /**
     * A null listener returns BAD_REQUEST without calling native code or starting a thread.
     */
    public final x checkForUpdates() {
        x res;

        if (null == listener) {
            res = x.BAD_REQUEST;
        } else {
            // The native int is used as an ordinal into x.values(), so 0 gives the first constant
            // and an out-of-range value throws ArrayIndexOutOfBoundsException.
            res = x.values()[this.checkForUpdatesNative()];
            if (x.NONE == res) {
                // Each NONE result starts a new thread and overwrites updateThread, so finalize
                // joins only the latest one.
                startUpdateThread();
            }
        }

        return res;
    }

    public final x addTheme(String theme) {
        if (null == theme) {
            // Unlike the update calls, a null argument throws here instead of returning
            // BAD_REQUEST, and no thread is started.
            throw new IllegalArgumentException("Theme value is missing");
        } else {
            return x.values()[this.addThemeNative(theme)];
        }
    }

    public final x addFileToPreinstall(String filePath, String lastModified, boolean isCompressed) {
        if (null == filePath) {
            throw new IllegalArgumentException("File path value is missing");
        } else if (null == lastModified) {
            throw new IllegalArgumentException("Last modified HTTP header value is missing");
        } else {
            return x.values()[this.addFileToPreinstallNative(filePath, lastModified, isCompressed)];
        }
    }

    public final x downloadUpdates() {
        x res;

        if (null == listener) {
            res = x.BAD_REQUEST;
        } else {
            res = x.values()[this.downloadUpdatesNative()];
            if (x.NONE == res) {
                startUpdateThread();
            }
        }

        return res;
    }

    public final x installUpdates() {
        x res;

        if (null == listener) {
            res = x.BAD_REQUEST;
        } else {
            res = x.values()[this.installUpdatesNative()];
            if (x.NONE == res) {
                startUpdateThread();
            }
        }

        return res;
    }

    public final x installFirstTimeUse() {
        x res;

        if (null == listener) {
            res = x.BAD_REQUEST;
        } else {
            res = x.values()[this.installFirstTimeUseNative()];
            if (x.NONE == res) {
                startUpdateThread();
            }
        }

        return res;
    }

    @Override
    protected void finalize() {

        stopRequested = true;

        try {
            if (null != updateThread) {
                // Waits at most 100 ms; destroyNative runs even if the thread is still alive.
                updateThread.join(100);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        destroyNative();
    }
}
