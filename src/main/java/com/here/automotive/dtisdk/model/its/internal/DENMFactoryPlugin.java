/*
 * Contract through which DENMFactory obtains every DENM model object: each static create method on
 * DENMFactory calls the matching method here on the installed plugin. An implementation is either
 * the class DENMFactory loads by name, which needs an accessible no-argument constructor, or one
 * passed to setFactory. DENMFactoryEmptyPlugin shows that an implementation may return null from
 * every method.
 */
package com.here.automotive.dtisdk.model.its.internal;

import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.AlacarteContainer;
import com.here.automotive.dtisdk.model.its.Altitude;
import com.here.automotive.dtisdk.model.its.CauseCode;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DENMCoder;
import com.here.automotive.dtisdk.model.its.DecentralizedEnvironmentalNotificationMessage;
import com.here.automotive.dtisdk.model.its.DeltaReferencePosition;
import com.here.automotive.dtisdk.model.its.EventHistory;
import com.here.automotive.dtisdk.model.its.EventPoint;
import com.here.automotive.dtisdk.model.its.Heading;
import com.here.automotive.dtisdk.model.its.ItsPDUHeader;
import com.here.automotive.dtisdk.model.its.LocationContainer;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.model.its.PathHistory;
import com.here.automotive.dtisdk.model.its.PathPoint;
import com.here.automotive.dtisdk.model.its.PosConfidenceEllipse;
import com.here.automotive.dtisdk.model.its.ReferencePosition;
import com.here.automotive.dtisdk.model.its.SituationContainer;
import com.here.automotive.dtisdk.model.its.Speed;
import com.here.automotive.dtisdk.model.its.TimestampIts;
import com.here.automotive.dtisdk.model.its.Traces;

/**
 * Interface to be implemented by the specific factory plugin.
 */
public interface DENMFactoryPlugin {

    public DENM createDENM();

    /**
     * DENMFactory.createDecentralizedEnvironmentalNotificationMessage forwards here, but the names
     * differ (Environment versus Environmental), so implementations must override this exact
     * spelling.
     */
    public DecentralizedEnvironmentalNotificationMessage createDecentralizedEnvironmentNotificationMessage();

    public ItsPDUHeader createItsPDUHeader();

    public ManagementContainer createManagementContainer();

    public ActionId createActionId();

    public ReferencePosition createReferencePosition();

    public Altitude createAltitude();

    public SituationContainer createSituationContainer();

    public CauseCode createCauseCode();

    public EventHistory createEventHistory();

    public DeltaReferencePosition createDeltaReferencePosition();

    public Traces createTraces();

    public PathHistory createPathHistory();

    public PathPoint createPathPoint();

    public LocationContainer createLocationContainer();

    public Speed createSpeed();

    public Heading createHeading();

    public AlacarteContainer createAlacarteContainer();

    public DENMCoder createCoder();

    public EventPoint createEventPoint();

    public PosConfidenceEllipse createPosConfidenceEllipse();

    /**
     * The only method taking an argument; DENMFactory passes the caller's long through as is, so
     * no range check happens before the implementation sees it.
     */
    public TimestampIts createTimestampIts(long timestamp);
}
