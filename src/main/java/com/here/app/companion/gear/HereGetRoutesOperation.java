/*
 * Supplies the base routes operation with app settings and adds analytics. Active transport modes
 * come from the persisted transport mode group, limited to car, pedestrian, public transport and
 * bicycle. Drive routing options come from the route persistent value group. Each handled request
 * logs a ShowRoutesGD event with the connected Gear device name before the base class handles it.
 */
package com.here.app.companion.gear;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.TransportMode;
import com.here.components.sap.AnalyticsPeerConnectionListener;
import com.here.components.sap.GetRoutesOperation;
import com.here.components.sap.PlaceDataResolver;
import com.here.components.sap.ServiceOperation;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONObject;

public class HereGetRoutesOperation extends GetRoutesOperation {

    @NonNull
    public final AnalyticsPeerConnectionListener m_analyticsPeerConnectionListener;

    public HereGetRoutesOperation(@NonNull Context context,
                                  @NonNull PlaceDataResolver placeDataResolver,
                                  @NonNull NavigationLicenseResolver navigationLicenseResolver,
                                  @NonNull AnalyticsPeerConnectionListener analyticsPeerConnectionListener) {
        super(context, placeDataResolver, navigationLicenseResolver);
        m_analyticsPeerConnectionListener = analyticsPeerConnectionListener;
    }

    @NonNull
    @Override
    public List<TransportMode> getActiveTransportModes() {
        // A fresh list is built on each call, so changes to the returned list do not reach the
        // persisted group.
        List<TransportMode> activeTransportModes = new ArrayList<>();

        // The persisted order is kept, and any mode other than the four below is dropped. For
        // example, a stored list of PEDESTRIAN, CAR yields PEDESTRIAN, CAR, and an empty stored
        // list yields an empty list.
        for (TransportMode mode : TransportModePersistentValueGroup.getInstance().getActiveTransportModes()) {
            if (mode == TransportMode.CAR) {
                activeTransportModes.add(TransportMode.CAR);
            } else if (mode == TransportMode.PEDESTRIAN) {
                activeTransportModes.add(TransportMode.PEDESTRIAN);
            } else if (mode == TransportMode.PUBLIC_TRANSPORT) {
                activeTransportModes.add(TransportMode.PUBLIC_TRANSPORT);
            } else if (mode == TransportMode.BICYCLE) {
                activeTransportModes.add(TransportMode.BICYCLE);
            }
        }

        return activeTransportModes;
    }

    @NonNull
    @Override
    public EnumSet<RouteOptions.RoutingOptions> getRoutingOptionsForDrive() {
        return RoutePersistentValueGroup.getInstance().getRoutingOptionsForDrive();
    }

    @Override
    public void handle(@NonNull JSONObject request, @Nullable ServiceOperation.OnOperationCompleted callback) {
        // The event is logged before super.handle, and it is skipped when the device name is null
        // or empty.
        String deviceName = m_analyticsPeerConnectionListener.getConnectedGearDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            Analytics.log(new AnalyticsEvent.ShowRoutesGD(deviceName));
        }
        super.handle(request, callback);
    }
}
