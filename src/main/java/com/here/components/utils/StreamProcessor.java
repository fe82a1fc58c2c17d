/*
 * Runs a caller-supplied worker over an input and an output stream, logging any IOException
 * instead of rethrowing it, then closes both streams whether or not the work succeeded.
 */
package com.here.components.utils;

import com.here.utils.FileUtils;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamProcessor {
    public interface InputOutputStreamWorker {
        void doWork(final InputStream inputStream,
                    final OutputStream outputStream) throws IOException;
    }

    public static final String LOG_TAG = "StreamProcessor";

    static public void process(final InputStream inputStream,
                               final OutputStream outputStream,
                               final InputOutputStreamWorker worker) {
        try {
            worker.doWork(inputStream, outputStream);
        } catch (final IOException e) {
            final String message = "IOStream exception thrown - " + e;
            Log.e(LOG_TAG, message, e);
        } finally {
            FileUtils.safeCloseIfOpen(inputStream);
            FileUtils.safeCloseIfOpen(outputStream);
        }
    }
}
