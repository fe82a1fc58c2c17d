/*
 * Implements the DTI session by combining three HTTP services built from the Configuration (user
 * management, location cast and ingestion) with an EventServer that holds the live session id,
 * state and listeners. connect() verifies the token and creates a location-cast session through
 * one SessionRequest, and on success starts the periodic task that expires stored messages.
 * disconnect() cancels tracked responses, stops the tasks, clears storage and deletes the server
 * session. Every request method registers its Response in pendingResponses so that disconnect()
 * and cancel(tag) can reach it.
 */
package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.base.Configuration;
import com.here.automotive.dtisdk.base.MessageStorage;
import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.RequestType;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.SessionListener;
import com.here.automotive.dtisdk.base.internal.body.SessionBody;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;
import com.here.automotive.dtisdk.base.internal.body.UpdateAreaBody;
import com.here.automotive.dtisdk.base.internal.request.EmptyRequest;
import com.here.automotive.dtisdk.base.internal.request.SessionRequest;
import com.here.automotive.dtisdk.base.internal.request.SimpleRequest;
import com.here.automotive.dtisdk.model.AccessToken;
import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.SessionInfo;
import com.here.automotive.dtisdk.model.UserInfo;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DENMCoder;
import com.here.automotive.dtisdk.storage.InMemoryMessageStorage;
import com.here.automotive.dtisdk.util.PeriodicTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Session implementation for connecting, area updates and sending/receiving DENM messages.
 */
public class DenmSession implements Session {
    private static final String TAG = "DenmSession";

    /**
     * Periods handed to PeriodicTask in milliseconds: 30 s gives 30000 for storage expiry, and 15
     * min gives 900000 for token re-verification.
     */
    static final long MAINTENANCE_TASK_DELAY = TimeUnit.SECONDS.toMillis(30);
    static final long VERIFICATION_TASK_DELAY = TimeUnit.MINUTES.toMillis(15);

    final Configuration configuration;
    private final EventServer eventServer;
    private final UserManagementApi userManagement;
    private final LocationCastApi locationCast;
    private final IngestionApi ingestionApi;
    /**
     * Weak-keyed set: an entry can vanish once nothing else references its Response, so finished
     * requests are not kept alive just for cancellation; entries are pruned in cancel() and
     * cleared in cancelPendingResponses().
     */
    private final Set<Response<?>> pendingResponses = Collections.newSetFromMap(new WeakHashMap<Response<?>, Boolean>());

    // Message storage for received and expired messages
    private MessageStorage storage;
    // Messages in storage will be expired, and send to all various listeners
    private final PeriodicTask maintenanceTask = new PeriodicTask(MAINTENANCE_TASK_DELAY, new PeriodicTask.Task() {
        // Reads the storage field on every run, so the storage installed by setMessageStorage() is
        // the one expired; returning isConnected() ties continued expiry to a live session.
        @Override
        public boolean run() {
            // Expire messages and check if expiration should continue
            storage.expireMessages(System.currentTimeMillis());
            return isConnected();
        }
    });
    // Verification task will periodically send requests to auth server to check
    // if user account has been revoked or has problems
    private final PeriodicTask verificationTask = new PeriodicTask(VERIFICATION_TASK_DELAY, new PeriodicTask.Task() {
        @Override
        public boolean run() {
            boolean run = false;
            if (accessToken != null && isConnected()) {
                run = true;
                verifyUser(accessToken, new RequestCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                    }

                    @Override
                    public void onFailure(boolean retrying, RequestError exception) {
                        // Only a final failure ends the session: failures with retrying set are
                        // ignored, and NETWORK_ERROR is tolerated so losing connectivity does not
                        // disconnect; any other type calls disconnect(null).
                        if (!retrying && exception != null && exception.getType() != RequestError.Type.NETWORK_ERROR) {
                            disconnect(null);
                        }
                    }
                });
            }
            return run;
        }
    });
    private AccessToken accessToken;
    private Response<SessionInfo> sessionResponse;

    DenmSession(final Configuration configuration, final MessageStorage storage, final OkHttpClient client,
                final ServiceGenerator serviceGenerator, final InternalDtiLogger logger) {
        this.configuration = configuration;
        this.storage = storage;
        this.eventServer = new EventServer(this.configuration, client, logger);

        // Create services for all API(s)
        final String[] decorators = new String[]{
                APP_ID, configuration.getAppId(),
                APP_CODE, configuration.getAppCode()
        };
        // The array alternates name and value (APP_ID with the app id, APP_CODE with the app code)
        // and goes to the location-cast and ingestion services only; user management gets no
        // decorators.
        userManagement = serviceGenerator.createService(configuration.getUserManagementEndpoint(), UserManagementApi.class);
        locationCast = serviceGenerator.createService(configuration.getLocationCastEndpoint(), LocationCastApi.class, decorators);
        ingestionApi = serviceGenerator.createService(configuration.getIngestionEndpoint(), IngestionApi.class, decorators);

        // Add session and message storage to new event server
        this.eventServer.addListener(this.storage);
        // Add disconnection listener session
        this.eventServer.addListener(new SessionListener() {
            @Override
            public void onSessionChanged(String sessionId, State state) {
                // Disconnection will be manually done
            }

            @Override
            public void onMessageReceived(DENM message) {
                // Disregard messages for internal session
            }

            @Override
            public void onSessionError(RequestError exception) {
                // Only these five error types trigger disconnect(null), which clears storage and,
                // if a session id is still held, deletes the server session; other types are left
                // to the caller's listeners.
                switch (exception.getType()) {
                    case SESSION_CLOSED:
                    case UNAUTHORIZED:
                    case SESSION_NOT_FOUND:
                    case SERVER_ERROR:
                    case SERVER_BUSY:
                        DenmSession.this.disconnect(null);
                        break;
                }
            }
        });
    }

    /**
     * Default wiring: in-memory storage, a fresh OkHttpClient and a logger at the configured
     * level; the private constructor hands that one client to both the ServiceGenerator and the
     * event server.
     */
    public DenmSession(Configuration configuration) {
        this(configuration, new InMemoryMessageStorage(), new OkHttpClient(),
                new InternalDtiLogger(configuration.getLogLevel()));
    }

    private DenmSession(Configuration configuration, MessageStorage storage,
                        OkHttpClient httpClient, InternalDtiLogger logger) {
        this(configuration, storage, httpClient, new ServiceGenerator(httpClient, logger.getNetworkInterceptor()), logger);
    }

    @Override
    public Response<SessionInfo> connect(AccessToken accessToken, CoordinateBox box, RequestCallback<SessionInfo> callback) {
        // Kept for the verification task; getVerifyTokenCall() below also writes the
        // user-management app id and version into this same token object.
        this.accessToken = accessToken;

        // Start a new session on application server
        final Call<UserInfo> verifyUserCall = getVerifyTokenCall(accessToken);
        final Call<SessionResponseBody> sessionCall = locationCast.createSession(SessionBody.create(box, configuration.getLocationCastMessageType(), configuration.getLayerName()));
        sessionResponse = new SessionRequest(verifyUserCall, sessionCall, eventServer).execute(callback);
        sessionResponse.addCallback(new RequestCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo result) {
                // Handle scheduling of the maintenance task
                maintenanceTask.start();
            }

            @Override
            public void onFailure(boolean retrying, RequestError exception) {
                // nothing to do
            }
        });

        pendingResponses.add(sessionResponse);
        return sessionResponse;
    }

    @Override
    public Response<Void> disconnect(RequestCallback<Void> callback) {
        // Save session id, stop and clear the session
        final String sessionId = eventServer.getSessionId();
        // The id is read before anything is cancelled or stopped because the delete request below
        // needs it; storage is cleared locally whether or not the server call later succeeds.
        cancelPendingResponses();

        // Stop schedulers and send close session
        verificationTask.stop();
        maintenanceTask.stop();
        storage.clearAll();

        Response<Void> response;
        // A null id means no server session is held, so no delete call is made and EmptyRequest
        // supplies the Response for the callback.
        if (sessionId == null) {
            // Session is automatically disconnected on internal errors
            response = new EmptyRequest<Void>().execute(callback);
        } else {
            eventServer.stop();

            Call<Void> deleteSessionCall = locationCast.deleteSession(sessionId);
            response = new SimpleRequest<Void>(deleteSessionCall, RequestType.DELETE_SESSION).execute(callback);
            // Added after cancelPendingResponses() emptied the set, so a later cancel(tag) or
            // disconnect() can still cancel this delete request.
            pendingResponses.add(response);
        }
        return response;
    }

    @Override
    public boolean isConnected() {
        // True only when the connect Response has finished, was not cancelled, and the event
        // server still holds a session id.
        return sessionResponse != null && sessionResponse.isDone() && !sessionResponse.isCancelled()
                && eventServer.getSessionId() != null;
    }

    @Override
    public Response<UserInfo> verifyUser(AccessToken accessToken, RequestCallback<UserInfo> callback) {
        Call<UserInfo> call = getVerifyTokenCall(accessToken);
        Response<UserInfo> response = new SimpleRequest<UserInfo>(call, RequestType.VERIFY_TOKEN).execute(callback);
        pendingResponses.add(response);
        return response;
    }

    @Override
    public Response<Void> setArea(CoordinateBox area, RequestCallback<Void> callback) {
        UpdateAreaBody body = UpdateAreaBody.create(area, configuration.getLocationCastMessageType(),
                configuration.getLayerName());
        // Uses whatever id the event server currently holds, and builds the body from the same
        // message type and layer name that connect() uses.
        Call<Void> call = locationCast.updateArea(eventServer.getSessionId(), body);
        Response<Void> response = new SimpleRequest<Void>(call, RequestType.UPDATE_AREA).execute(callback);

        pendingResponses.add(response);
        return response;
    }

    @Override
    public Response<Void> sendMessage(DENM denm, RequestCallback<Void> callback) {
        // The DENM is encoded to bytes and posted to the ingestion service under the unaligned PER
        // media type; no session id is involved.
        byte[] denmData = DENMCoder.createCoder().encode(denm);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-unaligned-per"), denmData);
        Call<Void> call = ingestionApi.sendMessage(requestBody);
        Response<Void> response = new SimpleRequest<Void>(call, RequestType.SEND_MESSAGE).execute(callback);

        pendingResponses.add(response);
        return response;
    }

    @Override
    public String getSessionId() {
        return eventServer.getSessionId();
    }

    @Override
    public State getState() {
        return eventServer.getState();
    }

    @Override
    public void addListener(SessionListener listener) {
        eventServer.addListener(listener);
    }

    @Override
    public void removeListener(SessionListener listener) {
        eventServer.removeListener(listener);
    }

    @Override
    public MessageStorage getMessageStorage() {
        return storage;
    }

    @Override
    public void setMessageStorage(MessageStorage storage) {
        // Removing the old storage before adding the new one keeps only the current storage
        // subscribed; the old storage is not cleared.
        Preconditions.checkNotNull(storage, "MessageStorage can't be null, use EmptyMessageStorage if not storage is needed");
        // Remove and add listener to internal SDK storage
        eventServer.removeListener(this.storage);
        this.storage = storage;
        eventServer.addListener(this.storage);
    }

    @Override
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }

        // Removal happens after the loop because changing the set while iterating it fails. With A
        // done, B tagged "x" and C tagged "y", cancel("x") drops A, cancels B and drops it, and
        // leaves C pending.
        List<Response<?>> completed = new ArrayList<Response<?>>();
        for (Response<?> response : pendingResponses) {
            if (response.isDone()) {
                completed.add(response);
            } else if (tag.equals(response.getTag())) {
                response.cancel(false);
                completed.add(response);
            }
        }
        pendingResponses.removeAll(completed);
    }

    private void cancelPendingResponses() {
        for (Response<?> request : pendingResponses) {
            request.cancel(true);
        }
        pendingResponses.clear();
    }

    private Call<UserInfo> getVerifyTokenCall(AccessToken token) {
        // Mutates the caller's token by setting the user-management app id and version before
        // building the verify call.
        token.setAppId(configuration.getUserManagementAppId());
        token.setAppVersion(configuration.getUserManagementAppVersion());
        return userManagement.verifyToken(token);
    }

    protected static final String APP_ID = "app_id";
    protected static final String APP_CODE = "app_code";
}
