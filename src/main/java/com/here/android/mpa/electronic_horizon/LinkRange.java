package com.here.android.mpa.electronic_horizon;

import androidx.annotation.NonNull;

import com.nokia.maps.ImplFactory;
import com.nokia.maps.LinkRangeImpl;
import com.nokia.maps.annotation.HybridPlus;

import java.util.Iterator;

/**
 * Read-only view over links held by impl. Instances come from the factory registered below.
 */
@HybridPlus
public final class LinkRange implements Iterable<Link>
{
    public final LinkRangeImpl impl;

    static {
        LinkRangeImpl.set(new ImplFactory<LinkRange, LinkRangeImpl>() {
            @Override
            public LinkRange create(LinkRangeImpl impl) {
                return new LinkRange(impl);
            }
        });
    }

    public LinkRange(@NonNull LinkRangeImpl impl)
    {
        this.impl = impl;
    }

    public static LinkRangeImpl getImpl(LinkRange linkRange) {
        return linkRange.impl;
    }

    /**
     * Returns the number of elements available in the range.
     *
     * @return The number of elements available in the range.
     */
    public int getSize()
    {
        return impl.getSize();
    }

    /**
     * Returns an iterator for the range.
     *
     * @return An iterator for the range.
     */
    @Override
    @NonNull
    public Iterator<Link> iterator()
    {
        // Holds no position of its own. hasNext and next both go to impl, so iteration state lives
        // there and reset acts on it.
        return new Iterator<Link>()
        {
            @Override
            public boolean hasNext()
            {
                return LinkRange.getImpl(LinkRange.this).hasNext();
            }

            @Override
            public Link next()
            {
                return LinkRange.getImpl(LinkRange.this).next();
            }

            @Override
            public void remove()
            {
                // Removal is not supported; the range cannot be changed through its iterator.
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Resets the range.
     */
    public void reset()
    {
        impl.reset();
    }

}
