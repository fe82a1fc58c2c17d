package com.here.android.mpa.electronic_horizon;

import androidx.annotation.NonNull;

import com.nokia.maps.ImplFactory;
import com.nokia.maps.PathTreeRangeImpl;
import com.nokia.maps.annotation.HybridPlus;

import java.util.Iterator;

/**
 * Read-only range of nodes, as returned by PathTree.getChildren.
 */
@HybridPlus
public final class PathTreeRange implements Iterable<PathTree>
{
    public final PathTreeRangeImpl impl;

    static {
        PathTreeRangeImpl.set(new ImplFactory<PathTreeRange, PathTreeRangeImpl>() {
            @Override
            public PathTreeRange create(PathTreeRangeImpl impl) {
                return new PathTreeRange(impl);
            }
        });
    }

    public PathTreeRange(PathTreeRangeImpl impl)
    {
        this.impl = impl;
    }

    public static PathTreeRangeImpl getImpl(PathTreeRange range) {
        return range.impl;
    }

    /**
     * Returns the number of elements available in the range.
     *
     * @return The number of elements available in the range.
     */
    public int getSize() {
        return impl.getSize();
    }

    /**
     * Returns an iterator for the range.
     *
     * @return An iterator for the range.
     */
    @Override
    @NonNull
    public Iterator<PathTree> iterator()
    {
        // Holds no cursor of its own. Both calls go to impl, so every iterator of this range works
        // on impl's state, and reset acts on that state.
        return new Iterator<PathTree>()
        {
            @Override
            public boolean hasNext() {
                return PathTreeRange.getImpl(PathTreeRange.this).hasNext();
            }

            @Override
            public PathTree next() {
                return PathTreeRange.getImpl(PathTreeRange.this).next();
            }

            @Override
            public void remove() {
                // Removal is not supported.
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
