/*
 * Stand-in for the map SDK's link to a content supplier (outside code that can't be had).
 */
package com.here.android.mpa.search;

public abstract class SupplierLink extends Supplier {
}
