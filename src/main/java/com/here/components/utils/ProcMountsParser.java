package com.here.components.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;

class ProcMountsParser {
    private static final String LOG_TAG = ProcMountsParser.class.getName();

    /**
     * Parses /proc/mounts to obtain alternative paths to external storage.
     * Assumes external storage paths contain string 'vold'.
     * Make sures those paths actually exist and are writeable.
     *
     * @return Set with File objects for available external memory locations
     */
    public static HashSet<File> parseWriteableExternalMemoryPaths() {
        // It is possible that the device has external storage attached to
        // something that doesn't yet support the standard Android APIs.
        // As such we must parse the file manually to find whether there actually
        // is writeable external storage on the device.
        final HashSet<File> writeableExternalMountPoints = new HashSet<>();

        final String PROC_MOUNTS = "/proc/mounts";
        // Case-insensitive. It matches any line that contains "vold" and has options starting with
        // "rw,".
        final String READ_WRITE_REGEX = "(?i).*vold.* rw,.*";

        BufferedReader bufferedReader = null;
        try {
            final InputStream mountsFile = new FileInputStream(PROC_MOUNTS);

            bufferedReader = new BufferedReader(
                    new InputStreamReader(mountsFile, StandardCharsets.UTF_8));
            String mountLine;
            while ((mountLine = bufferedReader.readLine()) != null) {
                // If the line contains a mount point that is writable
                if (mountLine.matches(READ_WRITE_REGEX)) {
                    // The fields are separated by spaces: device, mount point, then the rest kept
                    // whole by the limit of 3. Index 1 is the mount point.
                    final String[] lineElements = mountLine.trim().split(" ", 3);
                    final String externalMountPoint = lineElements[1].trim();

                    // Lines that mention asec are skipped even when they are writable vold mounts.
                    if (!mountLine.toLowerCase(Locale.US).contains("asec")) {
                        final File externalMountFile = new File(externalMountPoint);

                        // The contains check skips the canWrite call for paths already collected.
                        if (!writeableExternalMountPoints.contains(externalMountFile)
                                && externalMountFile.canWrite()) {
                            writeableExternalMountPoints.add(externalMountFile);
                        }
                    }
                }
            }
        } catch (final IOException io) {
            // A read failure is only logged; the standard storage directory is still returned.
            Log.wtf(LOG_TAG, io.toString());
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (final IOException ioe) {
                // Nothing we can do here, but this should never happen
            }
        }

        // Always add the official external storage location
        if (!writeableExternalMountPoints.contains(Environment.getExternalStorageDirectory())) {
            // Added without any canWrite check, so the result is never empty.
            writeableExternalMountPoints.add(Environment.getExternalStorageDirectory());
        }

        return writeableExternalMountPoints;
    }
}
