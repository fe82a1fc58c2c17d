package com.here.app.collections;

import androidx.annotation.NonNull;

import com.here.app.states.collections.HereSimpleCollectionsBrowseState;
import com.here.components.states.StateIntent;

/**
 * An extension of {@link StateIntent} that allows passing additional parameters to view
 * browse state.
 */
public class CollectionsBrowseIntent extends StateIntent {
    /**
     * Layout types.
     */
    public enum Layout {
        DEFAULT,
        HORIZONTAL
    }

    /**
     * Never null; stays DEFAULT unless a caller sets HORIZONTAL.
     */
    @NonNull
    public Layout layout = Layout.DEFAULT;

    /**
     * Creates new {@link CollectionsBrowseIntent} instance.
     */
    public CollectionsBrowseIntent() {
        // Every instance targets HereSimpleCollectionsBrowseState.
        super(HereSimpleCollectionsBrowseState.class);
    }
}
