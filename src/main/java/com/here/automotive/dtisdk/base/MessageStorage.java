package com.here.automotive.dtisdk.base;

import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.DENM;

import java.util.List;

/**
 * All messages stored and retrieved from a message storage must be {@link DENM} type.
 */
public interface MessageStorage extends SessionListener {

    /**
     * This retrieves the number of messages in the storage
     *
     * @return the number of messages
     */
    int getMessageCount();

    /**
     * Retrieve all messages stored in a descending order by their creation time.
     *
     * @return list of messages
     */
    List<DENM> getMessages();

    /**
     * Returns a single message using the action id.
     *
     * @param actionId the DENM id needed to retrieved.
     * @return returns the {@link DENM} if exists, otherwise null
     */
    DENM getMessageByActionId(ActionId actionId);

    /**
     * Retrieves all messages in a geographical area ordered by their creation time.
     *
     * @param box the coordinate area
     * @return list of DENM ordered by creation time
     */
    List<DENM> getMessagesByArea(CoordinateBox box);

    /**
     * Removes a message by their action id
     *
     * @param actionId message action id
     * @return true if deleted, otherwise false
     */
    boolean removeMessageByActionId(ActionId actionId);

    /**
     * Request to clear all messages in storage
     */
    void clearAll();

    /**
     * Request a re evaluation of all stored messages.
     *
     * @param currentTime the timestamp used to calculate messages life time
     */
    void expireMessages(long currentTime);

    /**
     * Add a listener to receive updates on message changes.
     *
     * @param listener implementation of message storage listener.
     */
    void addStorageListener(StorageListener listener);

    /**
     * Removes a storage listener.
     *
     * @param listener implementation of storage listener
     */
    void removeStorageListener(StorageListener listener);
}
