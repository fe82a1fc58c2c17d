package com.here.live.core;

import java.util.List;

/**
 * Callback that receives a whole list of T values in each call.
 */
public interface DataListener<T> {

    /**
     * Notifies the listener of the latest data.
     *
     * @param data the data.
     */
    void onData(List<T> data);
}
