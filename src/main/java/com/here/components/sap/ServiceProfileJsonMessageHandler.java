package com.here.components.sap;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Service profile message handler which uses JSON messages.
 */
public class ServiceProfileJsonMessageHandler implements ServiceProfileMessageHandler
{
    public static final String LOG_TAG = ServiceProfileJsonMessageHandler.class.getSimpleName();

    /**
     * Listeners can be added or removed while a send is running. Each send gets a snapshot copy.
     */
    public final List<SendMessageListener> m_sendMessageListeners = new CopyOnWriteArrayList<>();
    /**
     * addOperation replaces any operation already registered under the same name.
     */
    public final Map<String, ServiceOperation> m_supportedOperations = new HashMap<>();
    @NonNull
    public SapService m_sapService;

    /**
     * Callback used to submit operation result data.
     */
    @NonNull
    public final ServiceOperation.OnOperationCompleted m_submitWhenOperationCompleted =
            new ServiceOperation.OnOperationCompleted()
            {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onCompleted(@NonNull JSONObject resultData)
                {
                    Preconditions.checkNotNull(resultData, "Message shouldn't be null");
                    // A snapshot is passed so later listener changes do not affect this send.
                    m_sapService.sendMessage(
                            resultData, new CopyOnWriteArrayList<>(m_sendMessageListeners));
                }
            };

    /**
     * Create a new {@link ServiceProfileJsonMessageHandler}
     *
     * @param service SapService
     */
    public ServiceProfileJsonMessageHandler(@NonNull SapService service)
    {
        m_sapService = service;
    }

    /**
     * Cancel all supported operations
     */
    private void cancelAllSupportedOperations()
    {
        for (ServiceOperation operation : m_supportedOperations.values()) {
            operation.cancel();
        }
    }

    /**
     * Adds {@link ServiceOperation} to the message handler.
     * Operation is identified by its name.
     *
     * @param operationName The operation identifier.
     * @param operation Service operation to be added to the handler.
     */
    @Override
    public void addOperation(@NonNull String operationName, @NonNull ServiceOperation operation)
    {
        m_supportedOperations.put(operationName, operation);
    }

    /**
     * Adds a {@link SendMessageListener} to the list of listeners, if not already added,
     *
     * @param listener to be added
     */
    public void addSendMessageListener(@NonNull SendMessageListener listener)
    {
        // The contains check keeps the list free of duplicates.
        if (!m_sendMessageListeners.contains(listener)) {
            m_sendMessageListeners.add(listener);
        }
    }

    /**
     * Gets a {@link ServiceOperation} specified by given operation name.
     *
     * @param operationName The operation identifier.
     * @return {@link ServiceOperation} or null if not found.
     */
    @Override
    @Nullable
    public ServiceOperation getOperation(@NonNull String operationName)
    {
        return m_supportedOperations.get(operationName);
    }

    /**
     * Returns the callback which sends operation results through the service.
     *
     * @return the callback.
     */
    @NonNull
    public ServiceOperation.OnOperationCompleted getSubmissionCallback()
    {
        return m_submitWhenOperationCompleted;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClose()
    {
        // Recycle the navigation state operation before cancelling all operations.
        ServiceOperation operation = m_supportedOperations.get("NavigationState");
        if (operation != null && operation instanceof NavigationStateOperation) {
            ((NavigationStateOperation) operation).recycle();
        }

        cancelAllSupportedOperations();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConnectionLost(int reason)
    {
        Log.d(LOG_TAG, "onConnectionLost() reason=" + reason);

        // Cancel all operations
        cancelAllSupportedOperations();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConnectionError(int channelId, @Nullable String errorString, int errorCode)
    {
        // Not handled here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessageReceived(int channelId, @Nullable byte[] message)
    {
        if (message == null) {
            Log.e(LOG_TAG, "SAP Connection, onReceive: " + channelId + " empty message");
            return;
        }

        // Payloads are decoded as UTF-8.
        String messageString = new String(message, StandardCharsets.UTF_8);
        Log.v(LOG_TAG, "SAP Connection, onReceive: " + channelId + " data: " + messageString);
        final JSONObject inputData;
        try {
            inputData = new JSONObject(messageString);
            // A missing "command" key throws here and ends in the invalid-JSON branch, so no reply
            // is sent.
            String command = inputData.getString(ServiceCommand.COMMAND_NAME_KEY);
            ServiceOperation operation = m_supportedOperations.get(command);

            // An unknown command and denied permissions both get the same NOT_SUPPORTED reply.
            if (operation != null && operation.arePermissionsGranted(m_sapService.getContext())) {
                operation.handle(inputData, m_submitWhenOperationCompleted);
            } else {
                Log.e(LOG_TAG, "Unknown message received: " + messageString);
                // The input is echoed back with resultCode added, overwriting any resultCode it
                // already had.
                inputData.put(ServiceCommand.RESULT_CODE_KEY, ServiceCommandResultCode.NOT_SUPPORTED.getCode());
                m_sapService.sendMessage(
                        inputData, new CopyOnWriteArrayList<>(m_sendMessageListeners));
            }
        } catch (JSONException e) {
            // Unparseable input is only logged and the sender gets no reply.
            Log.e(LOG_TAG, "SAP Connection, onReceive: invalid JSON channel: " + channelId + " data: " + messageString);
        }
    }

    /**
     * Remove a SendMessageListener
     *
     * @param listener the SendMessageListener to be removed
     */
    public void removeSendMessageListener(@NonNull SendMessageListener listener)
    {
        m_sendMessageListeners.remove(listener);
    }
}
