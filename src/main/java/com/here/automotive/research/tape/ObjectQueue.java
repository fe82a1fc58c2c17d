package com.here.automotive.research.tape;

import com.squareup.tape2.QueueFile;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A queue backed by a file. Users of this queue should regularly invoke {@link #remove(int)} to
 * free up space.
 */
public abstract class ObjectQueue<T> implements Closeable, Iterable<T> {

    /**
     * Convenience method to directly create a file-backed queue of the supplied type.
     * @param file         file path for queue storage
     * @param converter    serialize and deserialize implementation for the objects in the queue
     * @param <T>          type of objects in queue
     * @return             new file-backed queue
     * @throws IOException If some difficulty occurs with the file
     */
    public static <T> ObjectQueue<T> create(QueueFile file, Converter<T> converter) throws IOException {
        return new FileObjectQueue<T>(file, converter);
    }

    public static <T> ObjectQueue<T> createInMemory() {
        return new InMemoryObjectQueue<>();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * @return      the underlying storage
     */
    public abstract QueueFile file();

    /**
     * @return      the current file size
     */
    public abstract int size();

    /**
     * Add a single element
     * @param t     element to add to queue
     * @throws IOException
     *              If some difficulty occurs with the file
     */
    public abstract void add(T t) throws IOException;

    /**
     * Peeks at the head of the queue
     * @return      the element at the head of the queue, or {@code null} if the queue is empty
     * @throws IOException
     *              If some difficulty occurs with the file
     */
    public abstract T peek() throws IOException;

    /**
     * Peeks at the first {@code max} elements of the queue. Does not remove.
     * @throws IOException
     *              If some difficulty occurs with the file
     */
    public List<T> peek(int max) throws IOException {
        // Clamped to the current size, so asking for more elements than exist returns only those
        // present. A negative max makes the ArrayList constructor throw IllegalArgumentException.
        int end = Math.min(max, size());
        List<T> subList = new ArrayList<T>(end);
        // Iteration starts at the head, so the list begins with the eldest element.
        Iterator<T> iterator = iterator();
        for (int i = 0; i < end; i++) {
            subList.add(iterator.next());
        }
        // Callers cannot modify the returned list. Elements added to the queue later do not appear
        // in it.
        return Collections.unmodifiableList(subList);
    }

    public List<T> asList() throws IOException {
        return peek(size());
    }

    /**
     * Removes the eldest {@code n} elements, only if they exist
     * @throws IOException
     *              If some difficulty occurs with the file
     */
    public abstract void remove(int n) throws IOException;

    /**
     * Removes the head of the queue
     */
    public void remove() throws IOException {
        // Removes one element from the head. Per the remove(int) contract, an empty queue loses
        // nothing.
        remove(1);
    }

    /**
     * Removes all elements
     * TODO: make this more efficient
     * @throws IOException
     *              If some difficulty occurs with the file
     */
    public void clear() throws IOException {
        // Removing size() elements empties the queue in a single call.
        remove(size());
    }

    /**
     * Converts between an object and its serialized form in the queue.
     *
     * @param <T> The type of object to store in the queue
     */
    public interface Converter<T> {

        /**
         * Called once to read the contents of this file. Multiple reads of the supplied bytes are
         * permitted.
         * @throws IOException
         *              If some difficulty occurs with the file
         */
        T from(byte[] bytes) throws IOException;

        /**
         * Called once to write the contents to the stream according to the file format. Multiple
         * writes of the same data are permitted.
         * @throws IOException
         *              If some difficulty occurs with the file
         */
        void toStream(T o, OutputStream bytes) throws IOException;
    }
}
