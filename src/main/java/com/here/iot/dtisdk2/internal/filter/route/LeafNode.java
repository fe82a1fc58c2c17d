/*
 * Holds items in an insertion-ordered list without checking positions; a point query returns the
 * whole list, and both getters hand out the live list itself.
 */
package com.here.iot.dtisdk2.internal.filter.route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class LeafNode implements Node {
    private final List<Item> m_items=   new ArrayList<Item>(RouteMap.LEAF_CAPACITY);

    @Override
    public void add( Item item ) {
        m_items.add(item);
    }

    public List<Item> getItems() {
        return m_items;
    }

    @Override
    public Collection<Item> getItems( double latitude, double longitude ) {
        return m_items;
    }
}
