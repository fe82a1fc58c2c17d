/*
 * Stand-in for the map SDK's content supplier (outside code that can't be had).
 */
package com.here.android.mpa.search;

public abstract class Supplier extends Link {
}
