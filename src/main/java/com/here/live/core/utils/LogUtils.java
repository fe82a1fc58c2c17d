/*
 * Response debugging helpers. prettyPrintJson re-indents a JSON object or array with two spaces
 * and otherwise returns its input unchanged. dumpResponse writes that pretty form to a file under
 * external storage chosen by StorageUtils. logResponse runs only when LiveConfig enables request
 * and response logging.
 */
package com.here.live.core.utils;

import android.content.Context;
import android.util.Log;

import com.here.live.core.settings.LiveConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LogUtils {

    private static final String TAG = LogUtils.class.getCanonicalName();

    /**
     * Pretty-prints the response sent from the server and splits it into lines
     * when request and response logging is enabled.
     *
     * @param logTag    live core log tag-name
     * @param response  response received from the server, in JSON format
     */
    public static void logResponse(String logTag, String response) {
        if (LiveConfig.getInstance().logRequestAndResponse()) {
            if (response != null) {
                String lines[] = prettyPrintJson(response).split("(\\n)");
            }
        }
    }

    /**
     * Any exception, from the storage lookup or the write, is caught and logged, so a failed dump
     * never reaches the caller; a null file from StorageUtils only logs a warning.
     */
    public static void dumpResponse(final Context context, final String response) {
        try {
            File responseFile = StorageUtils.getLiveCoreDumpResponseFile(context);
            if (responseFile != null) {
                dumpResponse(response, responseFile);
            } else {
                Log.w(TAG, "Failed to dump response to file");
            }
        } catch (Exception e) { Log.w(TAG, "Failed to dump response to file", e); }
    }

    static void dumpResponse(final String response, final File responseFile) throws IOException {
        String prettyJson = prettyPrintJson(response);
        // FileOutputStream truncates an existing file, so only the most recent response is kept;
        // the stream is closed in finally even if the write fails.
        FileOutputStream fos = new FileOutputStream(responseFile);
        try {
            fos.write(prettyJson.getBytes("UTF-8"));
        } finally {
            fos.close();
        }
    }

    public static String prettyPrintJson(String jsonString) {
        String returnedString = null;
        try {
            // nextValue reads only the first value. For example, {"a":1} becomes an indented
            // multi-line object, while 42 parses to a number, matches neither branch and is
            // returned as given.
            Object json = new JSONTokener(jsonString).nextValue();
            if (json instanceof JSONObject) {
                returnedString = ((JSONObject) json).toString(2);
            } else if (json instanceof JSONArray) {
                returnedString = ((JSONArray) json).toString(2);
            }
        } catch (JSONException e) {
            Log.e(TAG, "prettyPrintJson()", e);
        }
        return (returnedString == null) ? jsonString : returnedString;
    }
}
