/*
 * Stand-in for the image CDN enabler library's URL processor (com.here.vcdnenabler), which is not
 * served by Maven Central: turns an image's URL into the URL of the image scaler that serves it.
 */
package com.here.vcdnenabler;

public interface UrlProcessor {
    /**
     * @return the scaler's URL for the image at {@code url}, scaled to the given width and height
     * (0 keeps the image's aspect ratio for that side), cropped to them if {@code crop} is set.
     */
    String processUrl(String url, int width, int height, boolean crop);
}
