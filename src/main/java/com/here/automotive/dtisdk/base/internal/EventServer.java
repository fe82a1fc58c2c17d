/*
 * Keeps one server-sent-event stream open for a session and turns its traffic into callbacks for
 * registered SessionListener objects. start builds the listen URL from the configured app
 * credentials and the session id, then opens the stream. The stream library then calls onOpen,
 * onMessage, onComment, onRetryError and onClosed. Each of these updates the shared state field
 * and posts listener notifications to the main looper. Events named like the configured layer are
 * parsed as JSON, and their Base64 payload is decoded into a DENM and delivered. Heartbeat
 * comments stretch the stream timeout, and stream errors are mapped to RequestError values that
 * also decide whether to reconnect.
 */
package com.here.automotive.dtisdk.base.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.here.automotive.dtisdk.base.Configuration;
import com.here.automotive.dtisdk.base.LogLevel;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.SessionListener;
import com.here.automotive.dtisdk.base.internal.denm.DenmData;
import com.here.automotive.dtisdk.model.SessionInfo;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DENMCoder;
import com.here.automotive.dtisdk.util.ContextUtils;
import com.here.oksse.OkSse;
import com.here.oksse.ServerSentEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Implements a client for a LocationCast service, connects to the server and receives messages.
 */
public class EventServer implements ServerSentEvent.Listener {

    private static final String TAG = "EventServer";

    static final String EVENT_ID = "DTI";

    private static final String HEARTBEAT = "heartbeat";
    /**
     * Looked up after keys have been lowercased, so the server may spell the heartbeat key in any
     * case.
     */
    static final String PERIODICITY = "periodicity";
    /**
     * Seconds added to the server's announced periodicity before it becomes the stream timeout,
     * e.g. periodicity=30 gives a 40 second timeout.
     */
    static final long HEARTBEAT_DELAY_SECONDS = 10;

    private static final String PATH = "locationcast/dataStream/listen";
    /**
     * Filled in order with app id, app code and session id by String.format, exactly as given.
     */
    private static final String QUERYFORMAT = "app_id=%s&app_code=%s&sessionId=%s";

    private final Configuration configuration;
    private final OkSse okSse;
    private final InternalDtiLogger logger;

    /**
     * Each listener is kept once; the notify methods iterate it inside Runnables that run on the
     * main looper.
     */
    private final HashSet<SessionListener> listeners;

    private final Gson gson;
    /**
     * Bound to the main looper so every listener callback runs on the Android main thread,
     * whatever thread the stream library calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Null until start runs, so stop does nothing before then; handleHeartbeat uses it because
     * comments only arrive on a stream that start opened.
     */
    private ServerSentEvent eventCall;

    /**
     * Set synchronously by notifyChange, so getState reflects a change before the posted listener
     * callbacks run.
     */
    private Session.State state = Session.State.DISCONNECTED;

    private String sessionId;

    EventServer(Configuration configuration, OkSse okSse, InternalDtiLogger logger) {
        this.configuration = configuration;
        this.okSse = okSse;
        this.logger = logger;
        this.listeners = new HashSet<>();
        this.gson = new Gson();
    }

    /**
     * Wraps the given client in a stream-ready copy through getOkSse; the other constructor
     * accepts a prepared OkSse directly.
     */
    EventServer(Configuration configuration, OkHttpClient client, InternalDtiLogger logger) {
        this(configuration, getOkSse(client, logger), logger);
    }

    public void start(SessionInfo sessionInfo) {
        // Stored first so the CONNECTING notification below carries the new session id.
        this.sessionId = sessionInfo.getSessionId();

        notifyChange(Session.State.CONNECTING);

        String query = String.format(QUERYFORMAT, configuration.getAppId(),
                configuration.getAppCode(), sessionId);

        // The endpoint is joined directly to PATH, so it has to end with a slash for the URL to be
        // well formed.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(configuration.getLocationCastEndpoint() + PATH + "?" + query)
                .build();

        eventCall = okSse.newServerSentEvent(request, this);
        // Initial timeout until the first heartbeat; handleHeartbeat replaces it once the server
        // announces its periodicity.
        eventCall.setTimeout(35, TimeUnit.SECONDS);
    }

    public void stop() {
        if (eventCall != null) {
            eventCall.close();
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public Session.State getState() {
        return state;
    }

    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onOpen(ServerSentEvent sse, Response response) {
        logger.log("EventServer: on connection opened");
        notifyChange(Session.State.CONNECTED);
    }

    @Override
    public void onMessage(ServerSentEvent sse, String id, String event, String message) {
        logger.log("EventServer: new message: " + id + " event name: " + event + " msg: " + message,
                LogLevel.FULL);

        // Only events whose name equals the configured layer name, ignoring case, carry DENM
        // payloads; all other events are just logged.
        if (configuration.getLayerName().equalsIgnoreCase(event)) {
            try {
                DenmData data = gson.fromJson(message, DenmData.class);
                if (data.getEncodedEvent() != null) {
                    DENMCoder denmCoder = DENMCoder.createCoder();
                    // Flag 0 selects Base64.DEFAULT; the decoded bytes are the encoded DENM handed
                    // to the coder.
                    DENM denm = denmCoder.decode(Base64.decode(data.getEncodedEvent(), 0));

                    // The notification itself runs later on the main thread, so the DENM is logged
                    // here before listeners see it.
                    notifyMessage(denm);
                    logger.log(denm);
                } else {
                    logger.log("EventServer: Message does not contains an event");
                }
            } catch (JsonSyntaxException ex) {
                // Only Gson syntax errors are caught; they go to the Android log, not to the SDK
                // logger.
                Log.e(TAG, "Error: Message format is not valid", ex);
            }
        } else {
            logger.log("EventServer: On unknown message received: " + event);
        }
    }

    @Override
    public void onComment(ServerSentEvent sse, String comment) {
        logger.log("EventServer: new comment: " + comment, LogLevel.FULL);

        // Any comment containing "heartbeat" in any case is parsed, e.g.
        // "heartbeat,periodicity=30".
        if (isHeartbeat(comment)) {
            handleHeartbeat(comment);
        }
    }

    @Override
    public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
        logger.log("EventServer: retry time received " + milliseconds, LogLevel.FULL);
        // Always accepts the retry interval sent by the server.
        return true;
    }

    @Override
    public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
        RequestError requestError;

        boolean retry;
        boolean isServerError;

        String throwableMessage = throwable != null ? throwable.getMessage() : "unknown";
        String httpMessage = response != null ? "Http error: " + response.code() : "";
        logger.log("EventServer: error: " + throwableMessage + " " + httpMessage);

        // 500 and 503 count as server faults that may be retried; 401, 403, 404 and every other
        // status do not.
        if (response != null) {
            switch (response.code()) {
                case 500:
                    requestError = new RequestError(RequestError.Type.SERVER_ERROR, throwable);
                    isServerError = true;
                    break;
                case 503:
                    requestError = new RequestError(RequestError.Type.SERVER_BUSY, throwable);
                    isServerError = true;
                    break;
                case 404:
                    requestError = new RequestError(RequestError.Type.SESSION_NOT_FOUND, throwable);
                    isServerError = false;
                    break;
                case 401:
                    // Only this case keeps the HTTP status code inside the error.
                    requestError = new RequestError(RequestError.Type.SESSION_CLOSED, throwable, response.code());
                    isServerError = false;
                    break;
                case 403:
                    requestError = new RequestError(RequestError.Type.UNAUTHORIZED, throwable);
                    isServerError = false;
                    break;
                default:
                    requestError = new RequestError(RequestError.Type.MESSAGE_SERVER_ERROR, throwable);
                    isServerError = false;
                    break;
            }
        } else {
            // With no HTTP response, e.g. a dropped socket, the failure is treated as a server
            // fault and may be retried.
            requestError = new RequestError(RequestError.Type.MESSAGE_SERVER_ERROR, throwable);
            isServerError = true;
        }

        // Listeners get the error whether or not a retry follows.
        notifyError(requestError);

        // Reconnects only for server faults while a network is available. For example, a 503 with
        // connectivity yields SERVER_BUSY, a RETRYING state and true, while a 404 yields
        // SESSION_NOT_FOUND and false.
        if (isServerError && ContextUtils.hasConnection()) {
            logger.log("EventServer: Retrying to recover SSE connection with session ID: " + sessionId);
            notifyChange(Session.State.RETRYING);
            retry = true;
        } else {
            logger.log("EventServer: Do not retry reconnection", LogLevel.FULL);
            retry = false;
        }

        return retry;
    }

    @Override
    public void onClosed(ServerSentEvent sse) {
        logger.log("On SSE connection closed");
        // Called before clearing sessionId because notifyChange captures the id at call time, so
        // listeners still see the session that closed.
        notifyChange(Session.State.DISCONNECTED);
        sessionId = null;
    }

    /**
     * The id is copied now because the Runnable runs later, after onClosed may already have
     * cleared the field.
     */
    private void notifyChange(final Session.State newState) {
        state = newState;
        final String oldSessionId = sessionId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SessionListener listener : listeners) {
                    listener.onSessionChanged(oldSessionId, newState);
                }
            }
        });
    }

    private void notifyError(final RequestError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SessionListener listener : listeners) {
                    listener.onSessionError(error);
                }
            }
        });
    }

    private void notifyMessage(final DENM denm) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SessionListener listener : listeners) {
                    listener.onMessageReceived(denm);
                }
            }
        });
    }

    /**
     * Locale.US keeps the lowercasing independent of the device locale.
     */
    private boolean isHeartbeat(String comment) {
        return comment.toLowerCase(Locale.US).contains(HEARTBEAT);
    }

    /**
     * Splits the comment on commas and keeps only parts with exactly one '='; keys are lowercased
     * and values are stored unchanged.
     */
    private void handleHeartbeat(String comment) {
        String[] parameters = comment.split(",");
        HashMap<String, String> map = new HashMap<>();
        for (String parameter : parameters) {
            String[] pair = parameter.split("=");
            if (pair.length == 2) {
                map.put(pair[0].toLowerCase(Locale.US), pair[1]);
            }
        }
        final String periodicity = map.get(PERIODICITY);
        if (periodicity != null) {
            // A non-numeric value throws NumberFormatException out of onComment. The parsed number
            // plus HEARTBEAT_DELAY_SECONDS becomes the timeout in seconds, e.g. 20 gives 30.
            int milis = Integer.parseInt(periodicity);
            eventCall.setTimeout(milis + HEARTBEAT_DELAY_SECONDS, TimeUnit.SECONDS);
            logger.log("New heartbeat: " + milis, LogLevel.FULL);
        } else {
            logger.log("Invalid comment received", LogLevel.FULL);
        }
    }

    private static OkSse getOkSse(OkHttpClient client, InternalDtiLogger logger) {
        // A read timeout of 0 turns off OkHttp's own read timeout, leaving stream liveness to the
        // per-call timeout set in start and handleHeartbeat.
        OkHttpClient.Builder newClient = client.newBuilder()
                .readTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        HttpLoggingInterceptor sseInterceptor = logger.getSseInterceptor();
        // The logger returns null at level NONE, and in that case no interceptor is added.
        if (sseInterceptor != null) {
            newClient.addInterceptor(sseInterceptor);
        }
        return new OkSse(newClient.build());
    }
}
