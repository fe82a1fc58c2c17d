package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.Route;
import com.here.utils.Preconditions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Operation which delivers a route to the remote peer as a create-route command.
 */
public class CreateRouteOperation extends ServiceOperation {

    @Override
    public void handle(@NonNull final JSONObject command,
                       @Nullable final OnOperationCompleted listener) {
    }

    /**
     * Builds a create-route command for the given route and passes its result to the listener.
     *
     * @param transitRoute Transit route object.
     * @param placeLinks   Location coordinates (ordinates link arrival location, transfers and departure location).
     * @param listener     Completion listener.
     */
    public void createRoute(@NonNull final Route transitRoute,
                            @NonNull final List<LocationPlaceLink> placeLinks,
                            @NonNull final OnOperationCompleted listener) {
        // Only the route and listener are checked here; placeLinks is passed on as given.
        Preconditions.checkNotNull(transitRoute);
        Preconditions.checkNotNull(listener);

        final CreateRouteCommand command = new CreateRouteCommand(transitRoute, placeLinks,
                ServiceCommandResultCode.SUCCESS);
        JSONObject commandResult;
        try {
            // If serialisation fails, the command's error result is sent instead, so the listener
            // always receives exactly one result.
            commandResult = command.toJson();
        } catch (final JSONException ex) {
            commandResult = command.getErrorResult();
        }
        // Called synchronously on the caller's thread, for both success and error results.
        listener.onCompleted(commandResult);
    }
}
