/*
 * Null-returning DENMFactoryPlugin that DENMFactory installs when loading its named plugin class
 * throws ClassNotFoundException. It keeps no state, so one shared instance serves all callers.
 * Because every method, createCoder included, hands back null, code that goes through DENMFactory
 * must check results before using them.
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
 * Empty factory implementation that returns null for everything.  This is used
 * when the OSS plugin is not available.
 */
public class DENMFactoryEmptyPlugin implements DENMFactoryPlugin {

    /**
     * Shared instance used by DENMFactory's fallback path; sharing works because the class has no
     * fields.
     */
    public static final DENMFactoryPlugin INSTANCE = new DENMFactoryEmptyPlugin();

    @Override
    public DENM createDENM() {
        // A caller that creates a message and then accesses a field on it, for example
        // createDENM() followed by a field read, gets a NullPointerException under this plugin.
        return null;
    }

    @Override
    public DecentralizedEnvironmentalNotificationMessage createDecentralizedEnvironmentNotificationMessage() {
        return null;
    }

    @Override
    public ItsPDUHeader createItsPDUHeader() {
        return null;
    }

    @Override
    public ManagementContainer createManagementContainer() {
        return null;
    }

    @Override
    public ActionId createActionId() {
        return null;
    }

    @Override
    public ReferencePosition createReferencePosition() {
        return null;
    }

    @Override
    public Altitude createAltitude() {
        return null;
    }

    @Override
    public SituationContainer createSituationContainer() {
        return null;
    }

    @Override
    public CauseCode createCauseCode() {
        return null;
    }

    @Override
    public EventHistory createEventHistory() {
        return null;
    }

    @Override
    public DeltaReferencePosition createDeltaReferencePosition() {
        return null;
    }

    @Override
    public Traces createTraces() {
        return null;
    }

    @Override
    public PathHistory createPathHistory() {
        return null;
    }

    @Override
    public PathPoint createPathPoint() {
        return null;
    }

    @Override
    public LocationContainer createLocationContainer() {
        return null;
    }

    @Override
    public Speed createSpeed() {
        // Value types such as Speed come back null as well; nothing here supplies a default
        // instance.
        return null;
    }

    @Override
    public Heading createHeading() {
        return null;
    }

    @Override
    public AlacarteContainer createAlacarteContainer() {
        return null;
    }

    @Override
    public DENMCoder createCoder() {
        // The coder is null too, so DENMFactory.createCoder() yields nothing usable until
        // setFactory installs another plugin.
        return null;
    }

    @Override
    public EventPoint createEventPoint() {
        return null;
    }

    @Override
    public PosConfidenceEllipse createPosConfidenceEllipse() {
        return null;
    }

    @Override
    public TimestampIts createTimestampIts(long timestamp) {
        // The timestamp argument is ignored; the result is null whatever value is passed.
        return null;
    }
}
