package com.here.automotive.dticlient.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Leaf node in a tree which holds a flat list of items.
 */
class LeafNode implements Node {

    // Number of items at which a leaf gets replaced by an internal node.
    static final int MAXIMUM_ITEM_SIZE = 8;

    private final List<Item> m_items = new ArrayList<>(MAXIMUM_ITEM_SIZE);

    @Override
    public void add(final Item item) {
        m_items.add(item);
    }

    public List<Item> getItems() {
        return m_items;
    }

    @Override
    public Collection<Item> getItems(final double latitude, final double longitude) {
        // The coordinates are ignored and every item is returned, including ones that don't
        // contain the point. This is the live list, so later changes show through.
        return m_items;
    }
}
