/*
 * Compresses a byte array in memory into gzip format, closing every stream it opened even when an
 * IOException escapes; zip returns the compressed bytes or throws.
 */
package com.here.app.trafficprobegen.probegen.probeclient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class GZipUtilities {
        public static final int DEFAULT_BUFFER_SIZE = 1024;

        public static void closeQuietly(@Nullable Closeable closeable) {
                try {
                        if(closeable != null) {
                                closeable.close();
                        }
                } catch (IOException e) {}
        }

        /**
         * Empty input still yields a complete gzip stream holding only a header and trailer,
         * because the copy loop ends at once and finish still runs.
         */
        public static byte[] zip(@NonNull final byte[] uncompressedInput) throws IOException {
                InputStream in = null;
                GZIPOutputStream gzipOutputStream = null;
                ByteArrayOutputStream out = null;

                byte[] compressedOutput = null;

                try {
                        in = new ByteArrayInputStream(uncompressedInput);
                        out = new ByteArrayOutputStream();

                        gzipOutputStream = new GZIPOutputStream(out);

                        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                        // Copies in chunks of at most 1024 bytes until read returns -1; for
                        // example, 2500 input bytes are written as 1024, 1024 and 452.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                                gzipOutputStream.write(buffer,0, n);
                        }

                        // finish writes the remaining deflated data and the gzip trailer, and the
                        // bytes must be complete before they are read out of out.
                        gzipOutputStream.finish();
                        gzipOutputStream.close();
                        // Already closed, so the finally block skips it
                        gzipOutputStream = null;

                        out.close();

                        // toByteArray still works after close on a ByteArrayOutputStream; setting
                        // out to null keeps the finally block from closing it a second time.
                        compressedOutput = out.toByteArray();
                        out = null;

                } finally {
                        closeQuietly(gzipOutputStream);
                        closeQuietly(out);
                        closeQuietly(in);
                }

                return compressedOutput;
        }
}
