package com.here.components.utils;

import java.util.ArrayDeque;
import java.util.Collection;

/**
 * ArrayDeque which has max size, limiting the # of entries
 *
 * @param <T> type of the queue
 */
public class LRUList<T> extends ArrayDeque<T> {
    public static final long serialVersionUID = 1L;

    public int m_maxSize;

    /**
     * maxSize is the cap enforced by the add methods below.
     */
    public LRUList(int maxSize) {
        super();

        m_maxSize = maxSize;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // An oversized collection is rejected before anything is removed, leaving the list
        // unchanged. Otherwise elements leave the front first: with cap 5 and size 4, adding 3
        // removes 2.
        int count = collection.size();
        if (count > m_maxSize) {
            throw new IllegalArgumentException("Collection passed in is larger than the maximum "
                    + "size!");
        }

        // Remove elements from the front until there's enough room for the collection
        while (size() + count > m_maxSize) {
            removeFirst();
        }

        return super.addAll(collection);
    }

    @Override
    public void addFirst(T t) {
        // When full, the front element is evicted first, so size never exceeds m_maxSize.
        if (size() == m_maxSize) {
            removeFirst();
        }

        super.addFirst(t);
    }

    @Override
    public void addLast(T t) {
        if (size() == m_maxSize) {
            removeFirst();
        }

        super.addLast(t);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
