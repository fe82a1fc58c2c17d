/*
 * Stand-in for the map SDK's search result callback (outside code that can't be had).
 */
package com.here.android.mpa.search;

public interface ResultListener<T> {
    void onCompleted(T data, ErrorCode error);
}
