package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;

/**
 * Sends messages to one partition. getSequenceNumber reports the last number handed out, which is
 * not necessarily one the server has accepted.
 */
public interface MessageService {

    /**
     * Send message to the configured partition.
     * The corresponding message is queued.
     *
     * @param msg The message to be sent. Must not be null
     * @param callback The callback to be executed. Can be null
     *
     * @return Response object to be used to cancel/add callbacks
     */
    Response<Void> sendMessage(SubmittedMessage msg, RequestCallback<Void> callback);

    /**
     * @return UserInfo for the current partition
     */
    UserInfo getUserInfo();

    /**
     * @return The current sequence number
     */
    long getSequenceNumber();
}
