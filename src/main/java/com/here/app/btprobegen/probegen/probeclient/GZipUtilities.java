/*
 * Compresses a byte array into gzip format entirely in memory by copying the input in fixed-size
 * chunks into a GZIPOutputStream that wraps a byte-array sink, then returning the sink's bytes.
 */
package com.here.app.btprobegen.probegen.probeclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/*package*/final class GZipUtilities {

    private static final int DEFAULT_BUFFER_SIZE = 1024;

    private GZipUtilities() {
    }

    static byte[] zip(byte[] content) throws IOException {
        byte[] res;

        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bis = new ByteArrayInputStream(content);
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            int bytesRead;
            // An empty input skips the loop and still yields a valid gzip stream holding only
            // header and trailer.
            while ((bytesRead = bis.read(buffer)) > 0) {
                gzip.write(buffer, 0, bytesRead);
            }

            // The trailer is written only here, so reading bos earlier would give truncated data.
            gzip.finish();
            gzip.close();

            bos.close();
            res = bos.toByteArray();
        } finally {
            // These closes matter when an exception skipped those above; close failures are
            // swallowed so they never hide that exception.
            closeQuietly(gzip);
            closeQuietly(bos);
            closeQuietly(bis);
        }

        return res;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // do nothing
        }
    }

}
