// Stand-in for the location sharing SDK's read-only array (the SDK is not served).
package com.briroto.android.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class GArray<T> implements Iterable<T> {
    private final List<T> m_items;

    public GArray(List<T> items) {
        m_items = items;
    }

    public int length() {
        return m_items.size();
    }

    public T at(int index) {
        return m_items.get(index);
    }

    /** A snapshot, so the caller may go on while tickets are added or removed. */
    public Enumeration<T> elements() {
        return Collections.enumeration(new ArrayList<>(m_items));
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(m_items).iterator();
    }
}
