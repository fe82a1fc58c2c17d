package com.here.components.navigation;

/**
 * Interface responsible for return sizes of "regions" of {@link MapMarker}.
 */
public interface MapMarkerSizeProvider {
    /** @return Maximum height of bottom element of {@link MapMarker}. */
    int getMaxBottomHeight();
    /** @return Maximum width of left element of {@link MapMarker}. */
    int getMaxLeftWidth();
    /** @return Maximum width of right element of {@link MapMarker}. */
    int getMaxRightWidth();
    /** @return Maximum height of top element of {@link MapMarker}. */
    int getMaxTopHeight();
}
