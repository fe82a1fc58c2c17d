package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Used by SAP service to process messages received by application
 */
public interface ServiceProfileMessageHandler
{
    /**
     * Adds {@link ServiceOperation} to the message handler.
     * Operation is identified by its name.
     *
     * @param operationName The operation identifier.
     * @param operation Service operation to be added to the handler.
     */
    void addOperation(@NonNull String operationName, @NonNull ServiceOperation operation);

    /**
     * Gets a {@link ServiceOperation} specified by given operation name.
     *
     * @param operationName The operation identifier.
     * @return {@link ServiceOperation} or null if not found.
     */
    @Nullable
    ServiceOperation getOperation(@NonNull String operationName);

    /**
     * Called when close method is invoked on {@link SapService}
     */
    void onClose();

    /**
     * Called when connection to {@link SapService} is lost
     *
     * @param reason connection lose reason
     */
    void onConnectionLost(int reason);

    /**
     * Called when error occurs which makes a service unusable
     *
     * @param channelId log channel identifier
     * @param errorString error message
     * @param errorCode error code
     */
    void onConnectionError(int channelId, @Nullable String errorString, int errorCode);

    /**
     * Called when message from connected accessory is received
     *
     * @param channelId log channel identifier
     * @param message incoming message data
     */
    void onMessageReceived(int channelId, @Nullable byte[] message);
}
