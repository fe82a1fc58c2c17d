/*
 * Serves an incoming GetRecents request. It parses the "params" object, waits for application
 * initialization, fetches recent places from RecentsManager, converts each LocationPlaceLink into
 * a PlaceData, and replies through the listener with the command's JSON. Each failure on that
 * path, such as bad parameters, failed initialization, a missing manager or a serialization error,
 * replies instead with a GetRecentsCommand result that carries an error code. Only the
 * ROUTE_PLANNER recents type is served; other types get NOT_SUPPORTED. The caller-supplied
 * PlaceDataCache is cleared and refilled on every successful fetch with the links behind the
 * returned entries.
 */
package com.here.components.sap;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsManager;
import com.here.components.recents.RecentsObjectType;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRecentsOperation extends ServiceOperation {
    @NonNull
    public static final String LOG_TAG = "GetRecentsOperation";

    @NonNull
    public final Context m_context;

    @NonNull
    public final PlaceDataCache m_cache;

    public GetRecentsOperation(@NonNull final Context context, @NonNull final PlaceDataCache cache) {
        m_context = context;
        m_cache = cache;
    }

    /**
     * The parameters are parsed before initialization starts, so a malformed request fails at once
     * with null parameters.
     */
    @Override
    public void handle(@NonNull JSONObject jsonObject,
                       @Nullable OnOperationCompleted onOperationCompletedListener) {
        final GetRecentsCommand.GetRecentsCommandParameters parameters =
                parseGetRecentsCommandParameters(jsonObject);
        if (parameters != null) {
            // The outcome arrives asynchronously through the callback; only INITIALIZED continues
            // to the fetch.
            initializeApplication(m_context, new AppInitManager.ApplicationInitListener() {
                @Override
                public void onApplicationInitializationComplete(AppInitManager.InitState state) {
                    if (state == AppInitManager.InitState.INITIALIZED) {
                        requestRecentsInBackground(parameters, onOperationCompletedListener);
                    } else {
                        returnErrorCode(parameters, onOperationCompletedListener,
                                ServiceCommandResultCode.ERROR);
                    }
                }
            });
        } else {
            returnErrorCode(null, onOperationCompletedListener,
                    ServiceCommandResultCode.ERROR);
        }
    }

    @Nullable
    private GetRecentsCommand.GetRecentsCommandParameters parseGetRecentsCommandParameters(
            @NonNull final JSONObject jsonObject) {
        // Parameters are expected in a nested "params" object; if it is missing or not an object,
        // this returns null and handle replies with ERROR.
        final JSONObject parametersObject = jsonObject.optJSONObject("params");

        if (parametersObject != null) {
            return GetRecentsCommand.GetRecentsCommandParameters.fromJson(parametersObject);
        } else {
            return null;
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    private void requestRecentsInBackground(
            @NonNull GetRecentsCommand.GetRecentsCommandParameters parameters,
            @NonNull OnOperationCompleted listener) {

        // The manager is created on demand when no instance exists yet.
        if (getRecentsManager() == null) {
            RecentsManager.init();
        }

        // The type is checked only after the manager is set up; anything other than ROUTE_PLANNER,
        // including UNKNOWN, gets NOT_SUPPORTED.
        if(parameters.getRecentsType() != RecentsType.ROUTE_PLANNER) {
            returnErrorCode(parameters, listener, ServiceCommandResultCode.NOT_SUPPORTED);
            return;
        }

        // The instance is checked again because init may still leave it unavailable; in that case
        // the reply is ERROR.
        if (getRecentsManager() != null) {
            // Only the PLACE object type is requested, and the other arguments are passed as null.
            List<Object> recents = getRecentsManager().getRecents(null, null,
                    Collections.singletonList(RecentsObjectType.PLACE), null);
            new StringBuilder("Found ").append(recents.size()).append(" recent destinations").toString();
            addRecentsToPlaceData(recents, parameters, listener);
        } else {
            returnErrorCode(parameters, listener, ServiceCommandResultCode.ERROR);
        }
    }

    @Nullable
    public RecentsManager getRecentsManager() {
        return RecentsManager.instance();
    }

    private void addRecentsToPlaceData(@NonNull final List recents,
                                       @NonNull final GetRecentsCommand.GetRecentsCommandParameters parameters,
                                       @Nullable final OnOperationCompleted listener) {
        final List<PlaceData> placeDataList = new LinkedList<>();

        // Clearing first makes the cache hold only the links from this response.
        m_cache.clear();

        for (Object recentObject : recents) {
            // Entries that are not LocationPlaceLink are skipped, so the cache and the reply list
            // get the same links in the same order.
            if (recentObject != null && recentObject instanceof LocationPlaceLink) {
                LocationPlaceLink locationPlaceLink = (LocationPlaceLink) recentObject;
                PlaceData placeData = getPlaceData(locationPlaceLink);
                m_cache.add(locationPlaceLink);
                // Each reply entry carries the hashCode of the link that was just added to the
                // cache.
                placeData.setHashcode(locationPlaceLink.hashCode());
                placeDataList.add(placeData);
            }
        }

        GetRecentsCommand command = new GetRecentsCommand(parameters);
        command.setPlaceData(placeDataList);

        // Success returns here; a null listener or a JSONException falls through to
        // returnErrorCode, which sends nothing when the listener is null.
        if (listener != null) {
            try {
                listener.onCompleted(command.toJson());
                return;
            } catch (final JSONException jsonException) {
                new StringBuilder("JSON Exception: ").append(jsonException.toString()).toString();
            }
        }
        returnErrorCode(parameters, listener, ServiceCommandResultCode.ERROR);
    }

    @NonNull
    private PlaceData getPlaceData(@NonNull final LocationPlaceLink locationPlaceLink) {
        final PlaceData placeData = new PlaceData();
        final String title = locationPlaceLink.getName();

        if (title != null) {
            placeData.setTitle(title);
        }

        // When the link has no position, the Location is set on the PlaceData with none of its
        // coordinates assigned.
        final Location location = new Location("");
        final GeoCoordinate position = locationPlaceLink.getPosition();
        if (position != null) {
            location.setLatitude(position.getLatitude());
            location.setLongitude(position.getLongitude());
            location.setAltitude(position.getAltitude());
        }
        placeData.setPosition(location);

        // Null id, category and address values are skipped, which leaves those PlaceData
        // properties at their defaults.
        final String id = locationPlaceLink.getId();

        if (id != null) {
            placeData.setPlaceId(id);
        }

        final String categoryId = locationPlaceLink.getCategoryId();

        if (categoryId != null) {
            placeData.setCategoryId(categoryId);
        }

        final String vicinity = locationPlaceLink.addressText;

        if (vicinity != null) {
            placeData.setAddressText(vicinity);
        }

        return placeData;
    }

    /**
     * Builds a fresh command from the given parameters, which may be null, and lets getResult wrap
     * the code into the reply JSON; nothing is sent without a listener.
     */
    private void returnErrorCode(
            @Nullable final GetRecentsCommand.GetRecentsCommandParameters parameters,
            @Nullable final OnOperationCompleted listener,
            @NonNull final ServiceCommandResultCode code) {
        final ServiceCommand command = new GetRecentsCommand(parameters);
        final JSONObject result = command.getResult(code);
        if (listener != null) {
            new StringBuilder("sending: ").append(result.toString()).toString();
            listener.onCompleted(result);
        }
    }

}
