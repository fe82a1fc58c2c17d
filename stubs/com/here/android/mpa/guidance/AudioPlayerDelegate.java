/*
 * Stand-in for the map SDK's hook that plays the voice instructions (outside code that can't be had).
 */
package com.here.android.mpa.guidance;

public interface AudioPlayerDelegate {
    boolean playText(String text);

    boolean playFiles(String[] files);
}
