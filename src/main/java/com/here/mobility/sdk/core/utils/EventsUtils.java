/*
 * Finds and lays out the SDK's event directories under the "events" folder of the SDK files
 * directory. It moves an older layout into timestamped data directories and writes serialized
 * metadata into subdirectories named by a hash. Metadata directories are named by the hashCode of
 * a comparison object, so all metadata with the same hashCode shares one directory. That
 * directory's metadata file is written only when the directory is first created. newTimestampDir
 * is also used by LogUtils for its own migration.
 */
package com.here.mobility.sdk.core.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.StreamOutput;
import com.here.mobility.sdk.common.util.IoUtils;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.SdkUtils;
import com.here.mobility.sdk.core.log.Logs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EventsUtils {

    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(EventsUtils.class, true);
    public static final String META_DATA_FILE_NAME = "metadata.dat";

    @VisibleForTesting
    public static final String PREVIOUS_EXTRA_FILE_NAME = "status.dat";

    @NonNull
    public static List<File> getAllMetadataDirectories(@NonNull Context context) throws FileNotFoundException {
        File eventsParentDir = getEventsParentDir(context);

        if (!eventsParentDir.exists()) {
            LOG.w("Events directory not exists");
            return Collections.emptyList();
        }

        return Arrays.asList(eventsParentDir.listFiles(File::isDirectory));
    }

    @NonNull
    public static File getEventsParentDir(@NonNull Context context) throws FileNotFoundException {
        return new File(SdkUtils.getSdkFilesDir(context), "events");
    }

    @NonNull
    public static File getMetadataFile(@NonNull File metadataDir) {
        return new File(metadataDir, META_DATA_FILE_NAME);
    }

    @NonNull
    public static void migratePreviousFileSystemIfNeeded(@NonNull File eventsParentDir) {
        // Any subdirectory whose name does not start with "data_dir_" is treated as old layout;
        // all of them are moved under one data_dir_<millis>/data parent chosen once per call.
        final File[] dirs = eventsParentDir.listFiles(file -> {
            return file.isDirectory() && !file.getName().startsWith("data_dir_");
        });

        if (dirs.length > 0) {
            final File categoryPriorityDir = new File(eventsParentDir, "data_dir_" +
                    SdkInternal.getInstance().getSdkTime().currentTimeMillis());
            final File dataDir = new File(categoryPriorityDir, "data");

            for (final File dir : dirs) {
                final File oldMetadataFile = new File(dir, PREVIOUS_EXTRA_FILE_NAME);
                final File newMetadataFile = new File(dir, "extra.dat");
                // The &= operator does not short-circuit, so the mkdirs and move steps still run
                // after an earlier step returns false; a failure only logs a warning and nothing
                // is rolled back.
                boolean result = oldMetadataFile.renameTo(newMetadataFile);
                result &= dataDir.mkdirs();
                result &= dir.renameTo(newTimestampDir(dataDir));

                if (!result) {
                    LOG.w("The migration process has not successfully done.");
                }
            }
        }
    }

    /**
     * A directory in dataDir named by the current millis, counted up past names already taken, so
     * entries moved within the same millisecond don't collide.
     */
    @NonNull
    static File newTimestampDir(@NonNull File dataDir) {
        // If dataDir already holds 5000 and 5001 and the clock reads 5000, the loop skips both and
        // returns dataDir/5002.
        long millis = SdkInternal.getInstance().getSdkTime().currentTimeMillis();
        File newDir = new File(dataDir, String.valueOf(millis));
        while (newDir.exists()) {
            newDir = new File(dataDir, String.valueOf(++millis));
        }
        return newDir;
    }

    @NonNull
    public static <T> File writeCurrentMetadata(@NonNull File dirForTransmission,
                                                @NonNull T metaData,
                                                @NonNull ObjectCoder<T> metaDataCoder)
            throws IOException {
        // The same object is both the serialized content and the source of the directory name.
        return writeCurrentMetadata(dirForTransmission, metaData, metaData, metaDataCoder);
    }

    @NonNull
    public static <MetaWrite, MetaComp> File writeCurrentMetadata(
            @NonNull File dirForTransmission,
            @NonNull MetaWrite metaData,
            @NonNull MetaComp dirMetadata,
            @NonNull ObjectCoder<MetaWrite> metaDataCoder)
            throws IOException {

        // Serializing into memory first means a coder failure throws before any directory is
        // created.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        StreamOutput.writeInto(baos, metaData, metaDataCoder);
        final byte[] extraBytes = baos.toByteArray();

        final String extraDataHash = Integer.toString(dirMetadata.hashCode());
        final File destinationDir = new File(dirForTransmission, extraDataHash);
        LOG.d("Events buffer directory: " + destinationDir);

        // An existing directory is reused as is and its metadata file is not rewritten, so the
        // first writer for a given hash decides the stored metadata.
        if (!destinationDir.isDirectory()) {
            if (!destinationDir.mkdirs()) {
                throw new IOException("Unable to create events directory: " + destinationDir);
            }

            final OutputStream eventBufferExtraFileOutputStream =
                    IoUtils.newBufferedFileOutputStream(getMetadataFile(destinationDir));
            try {
                eventBufferExtraFileOutputStream.write(extraBytes);
            } finally {
                // Closing in finally releases the file even when the write throws.
                eventBufferExtraFileOutputStream.close();
            }
        }
        return destinationDir;
    }
}
