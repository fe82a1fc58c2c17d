/*
 * Implements the message storage contract while holding nothing. Every query returns an empty
 * list, null, false or zero, and every mutating call, listener registration and session callback
 * does nothing. Received messages are therefore discarded, and listeners are never notified.
 */
package com.here.automotive.dtisdk.storage;

import com.here.automotive.dtisdk.base.MessageStorage;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.StorageListener;
import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.DENM;

import java.util.Collections;
import java.util.List;

public class EmptyMessageStorage implements MessageStorage {

    @Override
    public List<DENM> getMessages() {
        // Returns the shared immutable empty list, so callers must not try to add to it.
        return Collections.emptyList();
    }

    @Override
    public DENM getMessageByActionId(ActionId actionId) {
        // No message is ever found for any id.
        return null;
    }

    @Override
    public List<DENM> getMessagesByArea(CoordinateBox coordinateBox) {
        return Collections.emptyList();
    }

    @Override
    public boolean removeMessageByActionId(ActionId actionId) {
        // Nothing is ever removed, so the result is always false.
        return false;
    }

    @Override
    public void expireMessages(long timestamp) {
        // No-OP
    }

    @Override
    public void clearAll() {
        // No-OP
    }

    @Override
    public void addStorageListener(StorageListener listener) {
        // No-OP
    }

    @Override
    public void removeStorageListener(StorageListener listener) {
        // No-OP
    }

    @Override
    public int getMessageCount() {
        return 0;
    }

    @Override
    public void onSessionChanged(String sessionId, Session.State state) {

    }

    @Override
    public void onSessionError(RequestError requestError) {

    }

    @Override
    public void onMessageReceived(DENM message) {

    }
}
