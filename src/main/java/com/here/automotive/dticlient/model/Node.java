package com.here.automotive.dticlient.model;

import java.util.Collection;

/**
 * Node in a tree of items.
 * Leaf nodes contain references to actual items.
 * Internal nodes contain references to child nodes and provide a route towards the leaf
 * holding the required items.
 */
interface Node {
    /**
     * Add an item to this collection.
     *
     * @param item item to be added.
     */
    void add(final Item item);

    /**
     * (Potentially) matching items as part of this collection.
     * @param latitude latitude to filter by.
     * @param longitude longitude to filter by.
     * @return flat list of items which may contain the specified coordinate.
     */
    Collection<Item> getItems(final double latitude, final double longitude);
}
