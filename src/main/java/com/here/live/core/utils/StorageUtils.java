package com.here.live.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class StorageUtils {

    private static final String TAG = StorageUtils.class.getCanonicalName();

    private static final String DEBUG_DIR = "debug";
    /**
     * Resolves to <external files dir>/debug/here_live_last_response__dump.json.
     */
    private static final String LIVE_CORE_DUMP_RESPONSE_FILE = DEBUG_DIR + "/here_live_last_response__dump.json";


    public static File getLiveCoreDumpResponseFile(final Context context) {
        // Returns null instead of throwing, so callers must check for it.
        try {
            return getExternalPath(context, LIVE_CORE_DUMP_RESPONSE_FILE);
        } catch (Exception e) {
            Log.e(TAG, "Getting live core dump response file failed", e);
            showToast(context, "Getting live core dump response file failed " + e.getMessage());
            return null;
        }
    }


    /**
     * Get an export path using the default external files directory. The
     * returned {@link File} will point to a directory for your application
     * based on the default external files directory. This path will be
     * removed when your application is uninstalled. The directory will be
     * automatically created if not yet available.
     *
     * @param filename the filename to append to the path
     * @return The {@link File} for the given {@code filename} on external storage
     */
    private static File getExternalPath(Context context, String filename) {

        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 is the primary external storage. A null entry means it is not currently
        // available.
        if (externalFilesDirs[0] == null) {
            throw new IllegalStateException("The storage device is unavailable!");
        }

        return new File(externalFilesDirs[0], filename);
    }

    private static void showToast(final Context context, final String msg) {
        // Posting to the main looper lets this run from any thread, because a Toast must be shown
        // from a looper thread.
        Handler mainLooper = new Handler(Looper.getMainLooper());
        mainLooper.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Throws even when reached by reflection, so the class is never instantiated.
     */
    private StorageUtils() { throw new AssertionError(); }
}
