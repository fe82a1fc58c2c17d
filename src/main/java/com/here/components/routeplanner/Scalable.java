package com.here.components.routeplanner;

/**
 * Interface for views which may scale their content
 * in relation to visible size.
 */
public interface Scalable {
    /**
     * Scales view content with a certain factor.
     * @param scale a float value which provides current scale;
     *    for widths, is in the [0,1] range
     */
    void scale(float scale);
}
