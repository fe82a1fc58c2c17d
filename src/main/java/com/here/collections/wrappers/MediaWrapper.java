/*
 * Marker type with no methods, shared by ImageWrapper and EditorialWrapper.
 */
package com.here.collections.wrappers;

public interface MediaWrapper {
}
