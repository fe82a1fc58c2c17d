package com.here.automotive.dtisdk.base;

import com.here.automotive.dtisdk.model.its.DENM;

/**
 * The storage events can be listen for incoming message changes.
 */
public interface StorageListener {

    /**
     * A new message or an update to a message was received.
     *
     * @param oldValue previous DENM
     * @param newValue updated DENM
     */
    void onStorageChanged(DENM oldValue, DENM newValue);

    /**
     * A message just expired and has been removed from storage.
     *
     * @param message the DENM removed.
     */
    void onMessageExpired(DENM message);
}
