/*
 * Common interface of quadtree nodes: add an item, or query the items stored near a point.
 */
package com.here.iot.dtisdk2.internal.filter.route;

import java.util.Collection;

interface Node {
    public void  add( Item item );

    public Collection<Item>  getItems(double latitude, double longitude);
}
