package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.StreamInput;
import com.here.mobility.sdk.common.serialization.StreamOutput;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.common.util.IoUtils;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class uses object-capable stream output-input to
 * buffer objects of arbitrary type to the disk.
 *
 * <p>Stream output is closed whenever an uploading or buffer cleaning
 * procedure is started, then the output is reopened.</p>
 *
 * <p>In order to make uploading thread safe the
 * file for the uploading is renamed and newly coming items are appended before
 * the uploading is finished.
 * So, the uploading algorithm operates on a temporary file, which is not
 * written concurrently. ItemReader operates on this temporary file.</p>
 *
 * <p><strong>Threading: </strong>the existence of concurrent different buffers for the
 * same file is not allowed.</p>
 *
 * @param <T> type of elements, stored in the buffer.
 */
public abstract class ObjectDiskBuffer<T, E> {

    @NonNull
    public final Logs.Tagged log;
    @NonNull
    public final File file;
    @NonNull
    public final ObjectCoder<T> coder;
    /**
     * Opened lazily in append mode; null means the next write opens a new stream.
     */
    public Output output = null;
    public final Reader<List<T>> itemListReader;
    /**
     * Set only by close and never cleared; every operation that calls checkClosed then throws
     * IllegalStateException.
     */
    public boolean closed = false;

    public ObjectDiskBuffer(@NonNull String name, @NonNull File file, @NonNull ObjectCoder<T> coder) {
        this.log = Logs.tagged(
            ObjectDiskBuffer.class.getSimpleName() + "[" + CodeConditions.requireNonNull(name, "name") + "]");
        this.file = CodeConditions.requireNonNull(file, "file");
        this.coder = CodeConditions.requireNonNull(coder, "coder");
        this.itemListReader = new ItemListReader();
    }

    private synchronized void checkClosed() {
        if (closed) {
            throw new IllegalStateException("Can't use a closed buffer");
        }
    }

    /**
     * A missing file is passed to the reader as null input, so readers must treat null as no
     * items. The stream is closed even if the reader throws.
     */
    public static <T> T readFromFile(@NonNull File file, @NonNull Reader<T> reader)
        throws IOException {
        if (!file.exists()) {
            return reader.read(null);
        }
        BufferedInputStream inputStream =
            new BufferedInputStream(new FileInputStream(file));
        StreamInput eventsInput = new StreamInput(inputStream);
        try {
            return reader.read(eventsInput);
        } finally {
            eventsInput.close();
        }
    }

    private synchronized <R> R readFromStorage(@NonNull Reader<R> reader) throws IOException {
        checkClosed();
        return readFromFile(file, reader);
    }

    /**
     * Moves the live file to name.tmp so an upload reads a fixed snapshot while new appends create
     * a fresh file at the original path. The output must be reset because the open stream still
     * writes to the renamed file.
     */
    private synchronized File renameFile() throws IOException {
        final File outputRenamed =
            new File(file.getParentFile(), file.getName() + ".tmp");

        if (!file.renameTo(outputRenamed)) {
            throw new IOException("Unable to rename " + file + " to " + outputRenamed);
        }

        // we renamed the file, so reset the output
        resetOutput();
        return outputRenamed;
    }

    private synchronized void resetOutput() throws IOException {
        if (output != null) {
            try {
                output.close();
            } finally {
                // setting it to null lets writeToStorage create a new output
                output = null;
            }
        }
    }

    /**
     * Puts an upload snapshot back after a failure. If appends have recreated the original path in
     * the meantime, the two files are merged first. If merging fails, the method returns and the
     * .tmp file stays in place.
     */
    private synchronized void undoFileRenaming(@NonNull File outputRenamed) {
        if (file.exists()) {
            try {
                IoUtils.append(file, outputRenamed);
            } catch (IOException ex) {
                log.e("Error appending new data to old data file", ex);
                return;
            }
        }

        if (!outputRenamed.renameTo(file)) { // restore the original name
            log.e(
                "Unable to rename " + outputRenamed + " to " + file + " to undo the renaming");
        }
        try {
            resetOutput();
        } catch (IOException ex) {
            log.e("Error resetting output", ex);
        }
    }

    private synchronized void writeToStorage(@NonNull Writer writer) throws IOException {
        checkClosed();
        // If the file was deleted or renamed under an open stream, that stream is dropped so
        // writes go to a file at the current path.
        if (!file.exists()) {
            resetOutput();
        }

        if (output == null) {
            if (!IoUtils.createParentIfNeeded(file)) {
                final String errorMessage = "Unable to create parent directory of " + file;
                log.e(errorMessage);
                throw new FileNotFoundException(errorMessage);
            }

            final BufferedOutputStream outputStream =
                new BufferedOutputStream(new FileOutputStream(file, true));

            output = new StreamOutput(outputStream);
        }

        writer.write(output);
        // Flushing before the lock is released means a following rename or read sees every written
        // item.
        output.flush();
    }

    public void append(T item) throws IOException {
        // Locking happens in writeToStorage.
        writeToStorage(output -> output.writeObject(item, coder));
    }


    /**
     * All items are written under one lock and flushed once.
     */
    public synchronized void appendAll(@NonNull Collection<? extends T> items)
        throws IOException {
        writeToStorage(new Writer() {
            @Override
            public void write(@NonNull Output output) throws IOException {
                for (T item : items) {
                    output.writeObject(item, coder);
                }
            }
        });
    }

    /**
     * Filter not necessary events by consecutively reading its content to another file and on
     * the finish the result file replacing the original file.
     *
     * @param filter - probably long running operation that checks if event should be removed.
     */
    @WorkerThread
    public synchronized void clear(@NonNull final Functions.Function<T, Boolean> filter)
            throws IOException {
        // Kept items are copied to name.filtered, which then replaces the file. Items for which
        // filter returns true are dropped.
        final File newEventsFile = new File(file.getParent(), file.getName() + ".filtered");
        final BufferedOutputStream outputStream =
                new BufferedOutputStream(new FileOutputStream(newEventsFile));
        final StreamOutput output = new StreamOutput(outputStream);

        try {
            readFromStorage(new ItemConsumer() {
                @Override
                public void onItemRead(T item) throws IOException {
                    if (!filter.apply(item)) {
                        output.writeObject(item, coder);
                    }
                }
            });
        } finally {
            // Closing before the rename makes sure every kept item is in the new file.
            output.close();
        }

        if (!newEventsFile.renameTo(file)) {
            throw new IOException("Unable to rename temporary file to " + file);
        }

        // we renamed the file, so reset the output
        resetOutput();
    }

    /**
     * Returns false only when an existing file cannot be deleted; a missing file counts as
     * cleared.
     */
    public synchronized boolean clear() throws IOException {
        checkClosed();
        resetOutput();

        if (file.exists() && !file.delete()) {
            // we failed to delete the file - it might still exist
            // so return early here
            log.e("Error deleting file: " + file);
            return false;
        }

        return true;
    }

    /**
     * Closes the writing stream and marks the buffer as closed.
     */
    public synchronized void close() throws IOException {
        // Closing twice throws IllegalStateException from checkClosed.
        checkClosed();
        resetOutput();
        closed = true;
    }

    /**
     * Only IOException is swallowed; closing an already closed buffer still throws
     * IllegalStateException.
     */
    public void closeSafe() {
        try {
            close();
        } catch (IOException ex) {
            log.w("Failed to close ObjectDiskBuffer", ex);
        }
    }

    public boolean exists() {
        return file.exists();
    }

    public long getFreeSpace() {
        return file.getFreeSpace();
    }

    public String getName() {
        return file.getName();
    }

    public File getParentFile() {
        return file.getParentFile();
    }

    public String getPath() {
        return file.getPath();
    }

    public long getTotalSpace() {
        return file.getTotalSpace();
    }

    /**
     * Reads at most one object: a missing file or an immediate end of stream counts as empty.
     */
    public synchronized boolean isEmpty() throws IOException {
        return readFromStorage(new Reader<Boolean>() {
            @Override
            public Boolean read(@Nullable Input input) throws IOException {
                if (input == null) {
                    return true;
                }
                try {
                    input.readObject(coder);
                } catch (EOFException ex) {
                    return true;
                }
                return false;
            }
        });
    }

    public long length() {
        return file.length();
    }

    public synchronized List<T> readAll() throws IOException {
        checkClosed();
        return readFromStorage(itemListReader);
    }

    @WorkerThread
    public boolean uploadAndDelete(E extra) throws ResponseException {
        checkClosed();

        if (!file.exists()) {
            log.w("Trying to uploadAndDelete file that doesn't exist (" + file + ")");
            return true;
        }

        final File outputRenamed;

        try {
            outputRenamed = renameFile();
        } catch (IOException ex) {
            log.e("Error renaming data file", ex);
            return false;
        }

        log.v("Uploading items to server");

        final List<T> items;

        try {
            items = readFromFile(outputRenamed, itemListReader);
        } catch (IOException ex) {
            log.e("Error reading items from disk", ex);
            undoFileRenaming(outputRenamed);
            return false;
        }

        // An empty snapshot is deleted without calling uploadImpl and reported as success.
        boolean isBufferEmpty = items.isEmpty();
        boolean success = true;

        try {
            if (!isBufferEmpty) {
                success = uploadImpl(items, extra);
            } else {
                log.e("There is no items to upload in this file");
            }
        } catch (ResponseException ex) {
            log.e("Error uploading items", ex);
            undoFileRenaming(outputRenamed);
            throw ex;
        }

        if (!success) {
            undoFileRenaming(outputRenamed);
            return false;
        }

        if (!outputRenamed.delete()) {
            log.e("Error deleting temporary storage file " + outputRenamed);
        }

        if (!isBufferEmpty) {
            log.v("Successfully uploaded " + items.size() + " items");
        }

        return success;
    }

    @WorkerThread
    public abstract boolean uploadImpl(@NonNull List<T> items, E extra) throws ResponseException;

    // accepts an input or null and produces the desired output
    public interface Reader<T> {

        T read(@Nullable Input input) throws IOException;
    }

    public interface Writer {

        void write(@NonNull Output output) throws IOException;
    }

    // reads a list of objects from the file and returns the list:
    // T = List<T>
    public class ItemListReader extends ItemReader<List<T>> {

        private ItemListReader() {
            super();
        }

        @Override
        public List<T> initialResult() {
            return new ArrayList<>();
        }

        @Override
        public List<T> emptyResult() {
            return Collections.emptyList();
        }

        @Override
        public List<T> onItemRead(T item, List<T> previousResult) {
            previousResult.add(item);
            return previousResult;
        }
    }

    // reads a list of objects from the file and applies another operation to them:
    // T = R
    // the last parameter is usually ignored
    public abstract class ItemReader<R> implements Reader<R> {

        private ItemReader() {}

        public abstract R initialResult();

        public abstract R emptyResult();

        public abstract R onItemRead(T item, R previousResult) throws IOException;

        @Override
        public R read(@Nullable Input input) throws IOException {
            if (input == null) {
                return emptyResult();
            }
            R result = initialResult();
            while (true) {
                T item;
                try {
                    item = input.readObject(coder);
                } catch (EOFException ex) {
                    break;
                }
                result = onItemRead(item, result);
            }
            return result;
        }
    }

    // passes each object read from the file to onItemRead(T) and produces no result
    public abstract class ItemConsumer extends ItemReader<Void> {

        private ItemConsumer() {
            super();
        }

        @Override
        public Void initialResult() {
            return null;
        }

        @Override
        public Void emptyResult() {
            return null;
        }

        @Override
        public Void onItemRead(T item, Void previousResult) throws IOException {
            onItemRead(item);
            return null;
        }

        public abstract void onItemRead(T item) throws IOException;
    }
}
