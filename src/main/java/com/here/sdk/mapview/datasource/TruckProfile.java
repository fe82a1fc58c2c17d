package com.here.sdk.mapview.datasource;

import com.here.sdk.transport.HazardousMaterial;
import com.here.sdk.transport.TruckSpecifications;
import com.here.sdk.transport.TunnelCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds truck profile data.
 */
public final class TruckProfile {

    /**
     * Holds the specifications of a truck.
     */
    public TruckSpecifications truckSpecification = new TruckSpecifications();

    /**
     * Cargo transportation tunnel category. Not set (null) by default.
     */
    public TunnelCategory tunnelCategory = null;

    /**
     * Hazardous materials being transported. Empty by default.
     */
    public List<HazardousMaterial> hazardousMaterials = new ArrayList<>();
}
