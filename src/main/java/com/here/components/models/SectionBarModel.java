/*
 * Ordered list of SectionModel entries plus a scale factor. It is built by chained add() and
 * setScale() calls and read by iterating over it.
 */
package com.here.components.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SectionBarModel implements Iterable<SectionModel> {
    /**
     * Scale reported until setScale is called.
     */
    public static final float DEFAULT_SCALE = 1.0f;

    @NonNull
    public final List<SectionModel> m_sections = new ArrayList<>();
    public float m_scale = DEFAULT_SCALE;

    @NonNull
    public SectionBarModel add(@NonNull final SectionModel section) {
        m_sections.add(section);
        return this;
    }

    public float getScale() {
        return m_scale;
    }

    @Override
    @NonNull
    public Iterator<SectionModel> iterator() {
        // Wraps the list iterator so callers walk the sections in insertion order but cannot
        // remove through it. Changing m_sections during iteration makes the ArrayList iterator
        // fail fast with ConcurrentModificationException.
        final Iterator<SectionModel> delegate = m_sections.iterator();
        return new Iterator<SectionModel>() {
            @Override
            public boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException(
                        SectionBarModel.class.getSimpleName() + " Iterator doesn't support remove"
                );
            }

            @Override
            public SectionModel next() {
                return delegate.next();
            }
        };
    }

    @NonNull
    public SectionBarModel setScale(final float scale) {
        m_scale = scale;
        return this;
    }
}
