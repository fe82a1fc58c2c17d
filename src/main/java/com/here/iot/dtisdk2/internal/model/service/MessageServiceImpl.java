/*
 * Sends a submitted message to the message endpoint after stamping it with the station id and a
 * sequence number kept through the PersistenceProvider. sendMessage checks the station id, then
 * advances or resets the stored sequence. The MessageConverter then encodes the message and
 * supplies its media type and path, and the bytes are posted through MessageApi wrapped in a
 * SimpleRequest. The sequence number is stored before the request is made, so it advances even if
 * the send later fails.
 */
package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.PersistenceProvider;
import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.MessageConverter;
import com.here.iot.dtisdk2.internal.RequestType;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

class MessageServiceImpl implements MessageService {

    private static final String APP_CODE = "app_code";
    private static final String APP_ID = "app_id";

    private final UserInfo userInfo;
    private final MessageConverter messageConverter;
    private final PersistenceProvider storageProvider;
    private final MessageApi messageApi;

    MessageServiceImpl(Configuration configuration, ApiGenerator apiGenerator, UserInfo userInfo,
                       MessageConverter messageConverter, PersistenceProvider storageProvider) {
        this.userInfo = userInfo;
        this.messageConverter = messageConverter;
        this.storageProvider = storageProvider;

        final String[] staticQueryParameters = new String[]{
                APP_ID, configuration.appId(),
                APP_CODE, configuration.appCode()
        };

        messageApi = apiGenerator.createApi(userInfo.getMessageEndpoint(),
                MessageApi.class,
                staticQueryParameters);
    }

    @Override
    public Response<Void> sendMessage(SubmittedMessage msg, RequestCallback<Void> callback) {

        // A station id of zero or below is rejected before any sequence state is touched.
        long currentStation = userInfo.getStationId();

        if (currentStation <= 0) {
            throw new IllegalStateException("Invalid StationID: " + currentStation);
        }

        long currentSequence;

        // A new station id restarts the sequence at 1; otherwise the stored number is incremented.
        // For example, last station 7 with sequence 41: sending as station 7 uses 42, while
        // sending as station 9 stores 9 and uses 1.
        if (storageProvider.getLastStationId() != currentStation) {
            storageProvider.setLastStationId(currentStation);
            storageProvider.setLastSequenceNumber(1);
            currentSequence = 1;
        } else {
            currentSequence = storageProvider.getLastSequenceNumber() + 1;
            storageProvider.setLastSequenceNumber(currentSequence);
        }

        // The converter receives the station id and sequence number together with the message.
        byte[] encodedMessage = messageConverter.convert(currentStation,
                currentSequence,
                msg);

        // The same media type string is used for the Content-Type header and for the RequestBody's
        // media type.
        String mediaType = messageConverter.getMediaType();

        RequestBody messageBody = RequestBody.create(MediaType.parse(mediaType),
                encodedMessage);

        // getPath fills {path} in /sdip/1/{path}. The leading slash makes Retrofit resolve it from
        // the host root rather than under the endpoint's path.
        Call<Void> call = messageApi.sendMessage(mediaType,
                                                 messageConverter.getPath(),
                                                 messageBody);

        SimpleRequest<Void> request = new SimpleRequest<>(call, RequestType.SEND_MESSAGE);

        return request.execute(callback);
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public long getSequenceNumber() {
        // Returns the last stored number, the one used by the most recent sendMessage, not the
        // next one.
        return storageProvider.getLastSequenceNumber();
    }
}
