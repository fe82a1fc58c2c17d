/*
 * Moves an older log layout into the data folder. Every entry in the parent other than "data" is
 * treated as an old directory: its "metadata.dat" is renamed to "extra.dat", and it is moved to
 * data/<millis> using EventsUtils.newTimestampDir.
 */
package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.IoUtils;
import com.here.mobility.sdk.core.log.Logs;

import java.io.File;

public class LogUtils {

    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(LogUtils.class, true);
    @VisibleForTesting
    public static final String PREVIOUS_EXTRA_FILE_NAME = "metadata.dat";

    @NonNull
    public static void migrateFileSystemIfNeeded(@NonNull final File eventsParentDir) {
        final File[] dirs = eventsParentDir.listFiles(file -> {
            return !file.getName().equals("data");
        });

        // listFiles returns null when the parent is not a readable directory, and that case is
        // skipped.
        if (dirs != null && dirs.length > 0) {
            final File dataDir = new File(eventsParentDir, "data");

            for (final File oldDir : dirs) {
                final File oldStatusFile = new File(oldDir, PREVIOUS_EXTRA_FILE_NAME);
                final File newStatusFile = new File(oldDir, "extra.dat");
                boolean result = oldStatusFile.renameTo(newStatusFile);

                result &= dataDir.mkdirs();

                result &= oldDir.renameTo(EventsUtils.newTimestampDir(dataDir));

                if (!result) {
                    LOG.w("The migration process has not successfully done.");
                    // Unlike the events migration, a failed step deletes the old directory's
                    // files.
                    IoUtils.removeAllFiles(oldDir);
                }
            }
        }
    }
}
