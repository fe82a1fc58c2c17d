package com.here.components.utils;

/**
 * A RingBuffer is a small queue, which it has a limit size and overwrites its earliest element if
 * it reaches its limit.
 *
 * @param <T> element type
 */
public class RingBuffer<T> {
    public static final int DEFAULT_SIZE = 20;
    public Container<T> m_write = new Container<T>(); // where elements are added
    public Container<T> m_read; // where elements are read
    public int m_size; // total elements

    /**
     * Constructor with default size 20
     */
    public RingBuffer() {
        this(DEFAULT_SIZE);
    }

    /**
     * Constructor
     *
     * @param size element number
     */
    public RingBuffer(int size) {
        // This makes size + 1 containers in a ring; one slot always stays empty so a full buffer
        // (m_write just behind m_read) differs from an empty one (m_write == m_read). Size 2 gives
        // 3 containers and holds 2 elements.
        Container<T> temp = m_write;

        for (int i = 0; i < size; i++) {
            temp.next = new Container<T>();
            temp = temp.next;
        }
        temp.next = m_write;
        m_read = null;
        m_size = 0;
    }

    /**
     * Add a new element to this ring buffer
     *
     * @param value to add
     */
    public synchronized void add(T value) {
        m_write.value = value;
        if (m_read == null) {
            m_read = m_write;
        }
        m_write = m_write.next;
        // The write slot caught up with the oldest element, so the oldest is dropped and the size
        // stays at its limit.
        if (m_write == m_read) {
            m_read = m_read.next;
        } else {
            m_size++;
        }
    }

    /**
     * Get next element of the ring buffer
     *
     * @return T object
     */
    public synchronized T get() {
        if (m_read == m_write || m_read == null) {
            return null;
        }
        return m_read.value;

    }

    /**
     * @return number of elements in this ring buffer
     */
    public synchronized int getSize() {
        return m_size;
    }

    /**
     * Remove next element of the ring buffer
     *
     * @return T value removed
     */
    public synchronized T remove() {
        T ret = get();
        if (ret != null) {
            // The slot is cleared so the buffer does not keep a reference to a removed value.
            m_read.value = null;
            m_read = m_read.next;
            m_size--;
        }
        return ret;
    }

    public class Container<T2> {
        public Container<T2> next;
        public T2 value;
    }
}
