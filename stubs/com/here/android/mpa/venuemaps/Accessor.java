/*
 * Stand-in for the map SDK's access point of a 2D venue (outside code that can't be had): the
 * venue model's id of it.
 */
package com.here.android.mpa.venuemaps;

public class Accessor {
    private final String m_id;

    public Accessor(String id) {
        m_id = id;
    }
}
