package com.here.live.core.dataloader;

import java.util.List;

/**
 * Interface to be implemented by data loading listener.
 */
public interface LoadingListener<T> {
    /**
     * Receives a freshly read list under the id of the loader that produced it.
     */
    void dataLoaded(int loaderId, List<T> data);

    /**
     * The data for this loader id is gone.
     */
    void dataReset(int loaderId);
}
