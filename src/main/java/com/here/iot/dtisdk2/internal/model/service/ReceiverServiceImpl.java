/*
 * Receives LocationCast messages for one session over a server-sent event stream and reports
 * state, messages and errors to a single listener. start opens a new stream, swaps it into
 * eventCall and closes any previous one. Each stream callback first compares its event with
 * eventCall and ignores stale streams, so only the newest connection changes state or delivers
 * data. Messages whose event type matches the configured layer name are parsed as JSON, and their
 * base64 payload is decoded and converted. Listener calls and writes to state all happen in tasks
 * passed to platform.schedule rather than directly on the stream's callback thread.
 */
package com.here.iot.dtisdk2.internal.model.service;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.LogLevel;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.Constants;
import com.here.iot.dtisdk2.internal.InternalLogger;
import com.here.iot.dtisdk2.internal.MessageConverter;
import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.internal.RequestError;
import com.here.iot.dtisdk2.internal.model.entity.LocationCastMessageData;
import com.here.oksse.OkSse;
import com.here.oksse.ServerSentEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

class ReceiverServiceImpl implements  ReceiverService, ServerSentEvent.Listener {

    private static final String TAG = "ReceiverServiceImpl";
    private static final String PERIODICITY = "periodicity";
    private static final String HEARTBEAT = "heartbeat";
    private static final String PATH = "locationcast/dataStream/listen";

    private final Configuration configuration;
    private final Platform platform;
    private final OkSse okSse;
    /**
     * Holds the current stream, or null once it has closed. The identity of this stream is what
     * filters out callbacks from replaced or closed streams.
     */
    private final AtomicReference<ServerSentEvent> eventCall = new AtomicReference<>();
    private final MessageConverter messageConverter;
    private final InternalLogger logger;
    private final Gson gson;
    private final String sessionId;
    private final UserInfo userInfo;
    /**
     * Volatile so scheduled tasks read the latest listener; each task copies it to a local before
     * the null check.
     */
    private volatile ReceiverService.Listener listener;
    /**
     * Changed only by tasks run through platform.schedule, so it can lag behind a
     * notifyStateChanged call until that task runs.
     */
    private State state = State.DISCONNECTED;

    ReceiverServiceImpl(Configuration configuration, Platform platform, OkSse okSse,
                        MessageConverter messageConverter,
                        InternalLogger logger, UserInfo userInfo, String sessionId) {
        this.configuration = configuration;
        this.platform = platform;
        this.okSse = okSse;
        this.messageConverter = messageConverter;
        this.logger = logger;
        this.gson = new Gson();
        this.sessionId = sessionId;
        this.userInfo = userInfo;
    }

    /**
     * Builds its own OkSse from the given client; the other constructor takes a ready OkSse.
     */
    ReceiverServiceImpl(Configuration configuration, Platform platform, OkHttpClient client,
                        MessageConverter messageConverter,
                        InternalLogger logger, UserInfo userInfo, String sessionId) {
        this(configuration, platform, getOkSse(client, logger), messageConverter, logger, userInfo, sessionId);
    }

    /**
     * The settings and the optional SSE logging interceptor go on a copy made by newBuilder, so
     * the caller's client is left unchanged.
     */
    private static OkSse getOkSse(OkHttpClient client, InternalLogger logger) {
        // No read timeout to handle infinity connected SSE.
        OkHttpClient.Builder builder = client.newBuilder().readTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        HttpLoggingInterceptor sseInterceptor = logger.getSseInterceptor();

        if (sseInterceptor != null) {
            builder.addInterceptor(sseInterceptor);
        }
        return new OkSse(builder.build());
    }

    @Override
    public void start(long timestamp) {
        final ServerSentEvent newServerSentEvent = createServerSentEvent(createRequest(timestamp));
        // Set timeout to heartbeat delay
        newServerSentEvent.setTimeout(35, TimeUnit.SECONDS);
        // getAndSet makes the new stream current before the old one is closed. The old stream's
        // onClosed then fails its compareAndSet and cannot report DISCONNECTED after CONNECTING.
        final ServerSentEvent lastActiveEvent = eventCall.getAndSet(newServerSentEvent);
        notifyStateChanged(State.CONNECTING);
        if (lastActiveEvent != null) {
            lastActiveEvent.close();
        }
    }

    private Request createRequest(long timestamp) {
        final HttpUrl.Builder builder;
        builder = HttpUrl.parse(userInfo.getSessionEndpoint())
                .newBuilder();

        // Produces <session endpoint>/v2/locationcast/dataStream/listen, with the app credentials
        // and the session id as query parameters.
        builder.addPathSegment("v2")
                .addPathSegments(PATH)
                .addQueryParameter("app_id", configuration.appId())
                .addQueryParameter("app_code", configuration.appCode())
                .addQueryParameter("sessionId", sessionId);
        // Zero means no starting timestamp, so the parameter is left out.
        if (timestamp != 0) {
            builder.addQueryParameter("timestamp", Long.toString(timestamp));
        }

        final HttpUrl url = builder.build();

        return new Request.Builder()
                .url(url)
                .build();

    }

    /**
     * Creates the stream with this object as the listener for all of its callbacks.
     */
    ServerSentEvent createServerSentEvent(Request request) {
        return okSse.newServerSentEvent(request, this);
    }

    /**
     * Decodes with Android's Base64 using the DEFAULT flags.
     */
    byte[] decodeBase64EncodedMessage(String code) {
        return Base64.decode(code, Base64.DEFAULT);
    }

    @Override
    public void stop() {
        // With no current stream, stop reports DISCONNECTED at once. Otherwise it reports
        // DISCONNECTING and leaves DISCONNECTED to onClosed, which also clears eventCall.
        final ServerSentEvent lastActiveEvent = eventCall.get();
        if (lastActiveEvent == null) {
            notifyStateChanged(State.DISCONNECTED);
            return;
        }
        notifyStateChanged(State.DISCONNECTING);
        lastActiveEvent.close();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onOpen(ServerSentEvent event, Response response) {

        // The identity check drops callbacks from a stream that start has since replaced.
        if (event != eventCall.get()) {
            return;
        }
        logger.log("ReceiverService: on connection opened");
        notifyStateChanged(State.CONNECTED);
    }

    @Override
    public void onMessage(ServerSentEvent event, String id, String type, String data) {
        if (event != eventCall.get()) {
            return;
        }
        logger.log("ReceiverService: new message: " + id + " event: " + type + " msg: " + data, LogLevel.FULL);
        // The event type must equal the configured layer name, ignoring case; other types are only
        // logged.
        if (configuration.layerName().equalsIgnoreCase(type)) {

            try {
                final LocationCastMessageData locationCastMessageData = gson.fromJson(data, LocationCastMessageData.class);

                final String encodedEvent = locationCastMessageData.getEncodedEvent();

                final byte[] binaryData = decodeBase64EncodedMessage(encodedEvent);

                final ReceivedMessage receivedMessage = messageConverter.convert(binaryData);
                // The timestamp passed on comes from the JSON envelope, not from the SSE event.
                notifyMessage(receivedMessage, locationCastMessageData.getTimestamp());
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "Error: Message format is not valid", e);
                logger.log("Error: Message format is not valid");
            } catch (IOException e) {
                Log.e(TAG, "Error converting message: ", e);
                logger.log("Error converting message: " + e.getMessage());
            }

        } else {
            logger.log("ReceiverService: On unknown message received: " + type);
        }

    }

    @Override
    public void onComment(ServerSentEvent event, String comment) {
        if (event != eventCall.get()) {
            return;
        }
        logger.log("ReceiverService: new comment: " + comment, LogLevel.FULL);
        // Any comment containing "heartbeat", in any letter case, is parsed for a new timeout.
        if (isHeartbeat(comment)) {
            handleHeartbeat(event, comment);
        }
    }

    @Override
    public boolean onRetryTime(ServerSentEvent event, long milliseconds) {
        // The server's retry time is only logged; true is returned whether or not the event is
        // current.
        if (event != eventCall.get()) {
            return true;
        }
        logger.log("ReceiverService: retry time received " + milliseconds, LogLevel.FULL);
        return true;
    }

    @Override
    public boolean onRetryError(ServerSentEvent event, Throwable throwable, Response response) {
        // A stale stream returns false without raising an error.
        if (event != eventCall.get()) {
            return false;
        }
        final String message = throwable != null ? throwable.getMessage() : "unknown";
        final String responseMessage = response != null ? "Http error: " + response.code() : "";

        logger.log("ReceiverService: error: " + message + " " + responseMessage);
        RequestError error;
        // The HTTP status picks the error type. 401 gives SESSION_CLOSED (the only one that also
        // carries the code), 403 UNAUTHORIZED, 404 SESSION_NOT_FOUND, 500 SERVER_ERROR and 503
        // SERVER_BUSY. Any other status, or no response at all, gives MESSAGE_SERVER_ERROR.
        if (response != null) {
            switch (response.code()) {
                case 401:
                    error = new RequestError(RequestError.Type.SESSION_CLOSED, throwable, response.code());
                    break;
                case 403:
                    error = new RequestError(RequestError.Type.UNAUTHORIZED, throwable);
                    break;
                case 404:
                    error = new RequestError(RequestError.Type.SESSION_NOT_FOUND, throwable);
                    break;
                case 500:
                    error = new RequestError(RequestError.Type.SERVER_ERROR, throwable);
                    break;
                case 503:
                    error = new RequestError(RequestError.Type.SERVER_BUSY, throwable);
                    break;
                default:
                    error = new RequestError(RequestError.Type.MESSAGE_SERVER_ERROR, throwable);
            }
        } else {
            error = new RequestError(RequestError.Type.MESSAGE_SERVER_ERROR, throwable);
        }

        notifyError(error);

        // Always false for the current stream as well, so OkSse does not retry; reconnecting needs
        // another call to start.
        return false;
    }

    @Override
    public Request onPreRetry(ServerSentEvent event, Request originalRequest) {

        // A retry resends the original request unchanged.
        return originalRequest;
    }

    @Override
    public void onClosed(ServerSentEvent localEventCall) {
        // compareAndSet both checks that the closed stream is current and clears eventCall. A
        // stream already replaced by start, or a second close of the same stream, therefore does
        // not report DISCONNECTED.
        if (!eventCall.compareAndSet(localEventCall, null)) {
            return;
        }
        logger.log("On SSE connection closed");
        notifyStateChanged(State.DISCONNECTED);
    }

    private void notifyStateChanged(final State nState) {
        // A delay of 0 hands the state update and the listener call to Platform instead of running
        // them on the caller's thread.
        platform.schedule(new Runnable() {
            @Override
            public void run() {
                // A repeated state is swallowed, so the listener sees each transition once. The
                // comparison uses the last state written by an earlier task, not the state at the
                // time of the call.
                if (state == nState) {
                    return;
                }
                state = nState;
                Listener localListener = listener;
                if (localListener != null) {
                    localListener.onStateChanged(nState);
                }
            }
        }, 0L);
    }

    private void notifyError(final Throwable error) {
        platform.schedule(new Runnable() {
            @Override
            public void run() {
                Listener localListener = listener;
                if (localListener != null) {
                    localListener.onError(error);
                }
            }
        }, 0L);
    }

    private void notifyMessage(final ReceivedMessage receivedMessage, final long timestamp) {
        platform.schedule(new Runnable() {
            @Override
            public void run() {
                Listener localListener = listener;
                if (localListener != null) {
                    localListener.onMessageReceived(receivedMessage, timestamp);
                }
            }
        }, 0L);
    }

    private boolean isHeartbeat(String comment) {
        // Locale.US keeps lowercasing stable in locales with unusual casing rules, such as
        // Turkish.
        return comment.toLowerCase(Locale.US).contains(HEARTBEAT);
    }

    private void handleHeartbeat(ServerSentEvent event, String comment) {
        // The comment is split into comma-separated key=value parts. Keys are lowercased, and
        // parts without exactly one '=' are skipped. For example, "heartbeat,periodicity=30" gives
        // a timeout of 30000 ms plus HEARTBEAT_DELAY_MILLIS.
        final String[] split = comment.split(",");
        final Map<String, String> mapValues = new HashMap<>();
        for (String part : split) {
            final String[] lValue = part.split("=");
            if (lValue.length == 2) {
                mapValues.put(lValue[0].toLowerCase(Locale.US), lValue[1]);
            }
        }

        final String period = mapValues.get(PERIODICITY);
        if (period != null) {
            int value = Integer.parseInt(period);
            // The new timeout replaces the 35-second one set in start, giving the server one
            // period plus a margin to send the next heartbeat.
            event.setTimeout(TimeUnit.SECONDS.toMillis(value) + Constants.HEARTBEAT_DELAY_MILLIS,
                            TimeUnit.MILLISECONDS);
            logger.log("New heartbeat: " + value, LogLevel.FULL);
        } else {
            logger.log("Invalid comment received", LogLevel.FULL);
        }
    }
}
