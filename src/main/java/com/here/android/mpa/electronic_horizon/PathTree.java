package com.here.android.mpa.electronic_horizon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nokia.maps.ImplFactory;
import com.nokia.maps.PathTreeImpl;
import com.nokia.maps.annotation.HybridPlus;

/**
 * Wrapper around a PathTreeImpl. Node identity is that of its impl.
 */
@HybridPlus
public final class PathTree
{

    static {
        // Lets impl code turn a PathTreeImpl into a public PathTree.
        PathTreeImpl.set(new ImplFactory<PathTree, PathTreeImpl>() {
            @Override
            public PathTree create(PathTreeImpl impl) {
                return new PathTree(impl);
            }
        });
    }

    public final PathTreeImpl impl;

    public PathTree(@NonNull PathTreeImpl impl)
    {
        this.impl = impl;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || PathTree.class != o.getClass())
        {
            return false;
        }
        PathTree pathTree = (PathTree) o;
        // Delegated to impl, so two wrappers over equal impls are equal.
        return impl.equals(pathTree.impl);
    }

    /**
     * Returns the direct child PathTree nodes of this node.
     *
     * @return The direct child PathTree nodes of this node.
     */
    @Nullable
    public PathTreeRange getChildren()
    {
        return impl.getChildren();
    }

    /**
     * Returns the links of this PathTree.
     *
     * @return The links of this PathTree, or null.
     */
    @Nullable
    public LinkRange getLinks()
    {
        return impl.getLinks();
    }

    /**
     * Returns the offset of the PathTree.
     *
     * @return The offset of the node.
     */
    public int getOffsetCentimeters()
    {
        return impl.getOffsetCentimeters();
    }

    /**
     * Returns the parent PathTree node.
     *
     * @return The parent PathTree node, or null.
     */
    @Nullable
    public PathTree getParent()
    {
        return impl.getParent();
    }

    /**
     * Returns the probability of the PathTree.
     *
     * @return The probability of the node.
     */
    public float getProbability()
    {
        return impl.getProbability();
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: both delegate to impl, so equal trees get equal hashes.
        return impl.hashCode();
    }

}
