/*
 * Turns LocationCast session operations into HTTP calls. The constructor builds one
 * LocationCastApi against a v2 base URL derived from the user's session endpoint, with app_id and
 * app_code added as query parameters to every request. connect, setArea and disconnect each build
 * a retrofit Call, wrap it in a SimpleRequest labelled with its RequestType and return what
 * execute produces. The configuration and user info are held for the lifetime of the service.
 */
package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.RequestType;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;
import com.here.iot.dtisdk2.internal.model.entity.SessionBody;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;
import com.here.iot.dtisdk2.internal.model.entity.UpdateAreaBody;

import okhttp3.HttpUrl;

import retrofit2.Call;

/**
 * Implementation of {@link LocationCastService}
 */
class LocationCastServiceImpl implements LocationCastService {

    private static final String APP_CODE = "app_code";
    private static final String APP_ID = "app_id";

    private final Configuration configuration;
    private final UserInfo userInfo;
    private final LocationCastApi locationCastApi;

    LocationCastServiceImpl(Configuration configuration, ApiGenerator apiGenerator,
                            UserInfo userInfo) {
        this.configuration = configuration;
        this.userInfo = userInfo;

        // Flat key, value, key, value array, the layout createApi expects; an odd length would be
        // rejected there.
        final String[] staticQueryParameters = new String[]{
                APP_ID, configuration.appId(),
                APP_CODE, configuration.appCode()
        };

        // The empty last segment leaves a trailing slash, so an endpoint path /base becomes
        // /base/v2/. Retrofit requires that slash on a base URL, and it lets relative paths such
        // as control/subscription resolve under v2. HttpUrl.parse returns null for an unparseable
        // endpoint, which would make newBuilder throw here.
        String baseUrl = HttpUrl.parse(userInfo.getSessionEndpoint()).newBuilder()
                         .addPathSegment("v2")
                         .addPathSegment("")
                         .build()
                         .toString();

        locationCastApi = apiGenerator.createApi(baseUrl, LocationCastApi.class, staticQueryParameters);
    }

    @Override
    public Response<SessionResponseBody> connect(DtiArea.BoundingBox area,
                                                 RequestCallback<SessionResponseBody> callback) {
        // The body combines the requested area with the configured message type and layer name;
        // setArea builds its body the same way.
        SessionBody body = new SessionBody(area,
                                           configuration.messageType(),
                                           configuration.layerName());

        Call<SessionResponseBody> call = locationCastApi.createSession(body);
        // Labelled CREATE_SESSION; the callback may be null, as the interface allows.
        SimpleRequest<SessionResponseBody> request = new SimpleRequest<>(call, RequestType.CREATE_SESSION);

        return request.execute(callback);
    }

    @Override
    public Response<Void> setArea(String sessionId, DtiArea.BoundingBox newArea,
                                  RequestCallback<Void> callback) {
        UpdateAreaBody updateAreaBody = new UpdateAreaBody(newArea,
                                                           configuration.messageType(),
                                                           configuration.layerName());
        // sessionId fills the {sessionId} segment of control/subscription/{sessionId}, and the
        // request is a POST carrying the new area.
        Call<Void> call = locationCastApi.updateArea(sessionId, updateAreaBody);
        SimpleRequest<Void> request = new SimpleRequest<>(call, RequestType.UPDATE_AREA);

        return request.execute(callback);
    }

    @Override
    public Response<Void> disconnect(String sessionId, RequestCallback<Void> callback) {
        // Sends a DELETE to control/subscription/{sessionId} with no body.
        Call<Void> call = locationCastApi.deleteSession(sessionId);
        SimpleRequest<Void> request = new SimpleRequest<>(call, RequestType.DELETE_SESSION);

        return request.execute(callback);
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }
}
