/*
 * Adds analytics to the base places operation. After the base class handles the request, it logs a
 * SearchGD event carrying the connected Gear device name, and skips the event when no name is
 * available.
 */
package com.here.app.companion.gear;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.sap.AnalyticsPeerConnectionListener;
import com.here.components.sap.GetPlacesOperation;
import com.here.components.sap.PlaceDataCache;
import com.here.components.sap.ServiceOperation;

import org.json.JSONObject;

public class HereGetPlacesOperation extends GetPlacesOperation {

    @NonNull
    public final AnalyticsPeerConnectionListener m_analyticsPeerConnectionListener;

    public HereGetPlacesOperation(@NonNull Context context,
                                  @NonNull PlaceDataCache placeDataCache,
                                  @NonNull AnalyticsPeerConnectionListener analyticsPeerConnectionListener) {
        super(context, placeDataCache);
        m_analyticsPeerConnectionListener = analyticsPeerConnectionListener;
    }

    @Override
    public void handle(@NonNull JSONObject request, @Nullable ServiceOperation.OnOperationCompleted callback) {
        // The event is logged only after the base handling returns, while the routes operation
        // logs before its base handling.
        super.handle(request, callback);
        String deviceName = m_analyticsPeerConnectionListener.getConnectedGearDeviceName();
        // TextUtils.isEmpty is true for both null and "", so no event is logged when no device
        // name is known.
        if (!TextUtils.isEmpty(deviceName)) {
            Analytics.log(new AnalyticsEvent.SearchGD(deviceName));
        }
    }
}
