/*
 * Resolves the demand service host by reading its production and development host parameters from
 * configuration and letting the inherited getEndPoint choose between them.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;

/**
 * A class that provides end point url.
 */
public class EndPointsDemand extends EndPointsCore {

    public EndPointsDemand() {
    }

    @NonNull
    public static String getDemandEndPoint(@NonNull ConfigurationManager configurationManager) {
        // Both values are read up front and passed together to getEndPoint.
        String endPointProd = configurationManager.getParam(DemandConfig.END_POINTS_DEMAND_PROD_HOST);
        String endPointDev = configurationManager.getParam(DemandConfig.END_POINTS_DEMAND_DEV_HOST);
        return getEndPoint(endPointProd, endPointDev);
    }
}
