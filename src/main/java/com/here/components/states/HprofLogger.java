/*
 * Writes a heap dump to external storage when dump() is called, but skips calls that come within
 * the interval after this instance's last dump. File names combine the storage root, the app's
 * package name and a counter shared by all instances. A toast shows the path, and an IOException
 * is logged instead. reset() restores the static interval and counter.
 */
package com.here.components.states;

import android.content.Context;
import android.os.Debug;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.here.utils.Preconditions;

import java.io.File;
import java.io.IOException;

/**
 * Dumps hprof heap data to external storage, at most once per dump interval.
 */
public class HprofLogger {

    private static final String LOG_TAG = HprofLogger.class.getSimpleName();
    private static final long DUMP_TIME_DEFAULT_INTERVAL_MSEC = 30000L;

    private long m_lastDumpTime;
    private static long s_intervalMsec = DUMP_TIME_DEFAULT_INTERVAL_MSEC;
    /**
     * Starts at -1 because getNextFilename increments it before use, so the first file ends in
     * "_0.hprof".
     */
    private static int s_dumpIndex = -1;
    private Context m_context;

    public HprofLogger(final Context context) {
        m_context = Preconditions.checkNotNull(context);
    }

    public void dump() {
        final long timeNow = SystemClock.uptimeMillis();

        // m_lastDumpTime starts at 0, so the first dump needs uptime above 30000 ms. For example,
        // calls at 40000 and 60000 ms dump only once, because 20000 is not greater than 30000.
        if (timeNow - m_lastDumpTime > s_intervalMsec) {
            // This is set before dumping, so a failed dump still blocks retries until the interval
            // passes.
            m_lastDumpTime = timeNow;
            final String fileName = getNextFilename(m_context);
            try {
                Debug.dumpHprofData(fileName);
                Toast.makeText(m_context,
                        "hprof dumped to '" + fileName  + "'", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Log.e(LOG_TAG, "Failed to dump hprof data to " + fileName, e);
            }
        }
    }

    public static long getDumpInterval() {
        return s_intervalMsec;
    }

    public static String getPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    private static String getNextFilename(final Context context) {
        final String packageName = context.getApplicationContext().getApplicationInfo().packageName;
        ++s_dumpIndex;
        return getPath() + packageName + "_" + s_dumpIndex + ".hprof";
    }

    static void reset() {
        s_intervalMsec = DUMP_TIME_DEFAULT_INTERVAL_MSEC;
        s_dumpIndex = -1;
    }
}
