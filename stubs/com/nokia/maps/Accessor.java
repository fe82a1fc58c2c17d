/*
 * Stand-in for the map SDK's internal access from an API object to its implementation (outside
 * code that can't be had).
 */
package com.nokia.maps;

public interface Accessor<P, I> {
    I get(P apiObject);
}
