/*
 * Turns an outgoing CreateRoute message into a route-send analytics event. It reads the numeric
 * route type and transport mode from the message's "params" object and maps each onto an analytics
 * enum. An event is logged only when both values map. Its success flag comes from comparing
 * "resultCode" with the ordinal of SUCCESS.
 */
package com.here.components.sap;

import com.here.android.mpa.routing.RouteOptions;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.routing.TransportMode;

import org.json.JSONObject;

public class AnalyticsSendMessageListener implements SendMessageListener {
    @Override
    public void onMessageSent(final JSONObject jsonObject) {
        if (CreateRouteCommand.COMMAND_NAME.equals(jsonObject.optString("command"))) {
            JSONObject jsonObjectParams = jsonObject.optJSONObject("params");
            AnalyticsEvent.SendRouteGD.RouteType type = null;
            AnalyticsEvent.TransportMode mode = null;
            if (jsonObjectParams != null) {
                // A missing key yields -1, which then goes through the same comparisons as any
                // other value.
                int typeNumber = jsonObjectParams.optInt(CreateRouteCommand
                        .CreateRouteCommandParameters.ROUTE_TYPE_KEY, -1);
                // BALANCED is reported as ECONOMIC; any type outside the three listed leaves type
                // null, so no event is logged.
                if (typeNumber == RouteOptions.Type.BALANCED.value()) {
                    type = AnalyticsEvent.SendRouteGD.RouteType.ECONOMIC;
                } else if (typeNumber == RouteOptions.Type.FASTEST.value()) {
                    type = AnalyticsEvent.SendRouteGD.RouteType.FASTEST;
                } else if (typeNumber == RouteOptions.Type.SHORTEST.value()) {
                    type = AnalyticsEvent.SendRouteGD.RouteType.SHORTEST;
                }
                // Only pedestrian and public-transport modes map; any other mode leaves mode null
                // and the send goes unlogged.
                int transportNumber = jsonObjectParams.optInt(CreateRouteCommand
                        .CreateRouteCommandParameters.TRANSPORTATION_MODE_KEY, -1);
                if (transportNumber == TransportMode.PEDESTRIAN.value()) {
                    mode = AnalyticsEvent.TransportMode.WALK;
                } else if (transportNumber == TransportMode.PUBLIC_TRANSPORT.value()) {
                    mode = AnalyticsEvent.TransportMode.TRANSIT;
                }
            }
            if (mode != null && type != null) {
                // The number is compared with an enum ordinal, so senders must write the ordinal;
                // a missing code gives -1, which no ordinal equals, so success is false.
                int resultCode = jsonObject.optInt("resultCode", -1);
                boolean success = resultCode == ServiceCommandResultCode.SUCCESS.ordinal();
                AnalyticsEvent.SendRouteGD.Reason reason = AnalyticsEvent.SendRouteGD.Reason.NORMAL;
                // The reason is fixed to NORMAL and the device label is a fixed string, whatever
                // the message holds.
                BaseAnalyticsEvent event = new AnalyticsEvent.SendRouteGD(
                        mode,
                        type,
                        success,
                        reason,
                        "Gear S");
                Analytics.log(event);
            }
        }
    }
}
