/*
 * Static entry point for building DENM model objects through a swappable plugin. When the class is
 * first initialized it tries to load a plugin class by name through reflection. If that class is
 * absent it falls back to DENMFactoryEmptyPlugin, and every create method then returns null. Each
 * static create method forwards to whichever plugin is stored at the moment of the call, so
 * setFactory affects only calls made after it. The plugin sits in one static field shared by all
 * callers.
 */
package com.here.automotive.dtisdk.model.its.internal;

import android.util.Log;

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

public class DENMFactory {

    /**
     * Fully qualified name passed to Class.forName when the class is initialized; if no class by
     * this name is on the classpath, the empty plugin is used instead.
     */
    private final static String DENM_OSS_PLUGIN = "com.here.automotive.dtisdk.model.its.oss.DENMFactoryOSSPlugin";

    /**
     * Current plugin, shared across the process; set by the static initializer and replaceable
     * through setFactory.
     */
    private static DENMFactoryPlugin factory;

    private static final String TAG = "DENMFactory";

    static {
        try {
            // Class.forName loads and initializes the named class; only ClassNotFoundException is
            // treated as an absent plugin.
            Class<?> clazz = Class.forName(DENM_OSS_PLUGIN);
            try {
                // Needs an accessible no-argument constructor. Instantiation or access failures
                // are rethrown unchecked, and a class that does not implement DENMFactoryPlugin
                // fails the cast. Either way the exception leaves this static initializer as an
                // ExceptionInInitializerError, and later uses of DENMFactory fail.
                factory = (DENMFactoryPlugin)clazz.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        catch (ClassNotFoundException e) {
            // The warning is the only sign of the fallback; from here on create calls return null
            // until setFactory installs another plugin.
            Log.w(TAG, "Using empty DENM plugin");
            factory = DENMFactoryEmptyPlugin.INSTANCE;
        }
    }

    /**
     * Set the factory implementation.
     * @param factory the factory plugin to use
     */
    public static void setFactory(DENMFactoryPlugin factory) {

        // Passing null makes every later create call throw NullPointerException.
        DENMFactory.factory = factory;
    }

    public static DENM createDENM() {

        return factory.createDENM();
    }

    public static DecentralizedEnvironmentalNotificationMessage createDecentralizedEnvironmentalNotificationMessage() {

        // Forwards to the plugin method spelled createDecentralizedEnvironmentNotificationMessage,
        // which is the name plugins implement.
        return factory.createDecentralizedEnvironmentNotificationMessage();
    }

    public static ItsPDUHeader createItsPDUHeader() {

        return factory.createItsPDUHeader();
    }

    public static ManagementContainer createManagementContainer() {

        return factory.createManagementContainer();
    }

    public static ActionId createActionId() {

        return factory.createActionId();
    }

    public static ReferencePosition createReferencePosition() {

        return factory.createReferencePosition();
    }

    public static Altitude createAltitude() {

        return factory.createAltitude();
    }

    public static SituationContainer createSituationContainer() {

        return factory.createSituationContainer();
    }

    public static CauseCode createCauseCode() {

        return factory.createCauseCode();
    }

    public static EventHistory createEventHistory() {

        return factory.createEventHistory();
    }

    public static DeltaReferencePosition createDeltaReferencePosition() {

        return factory.createDeltaReferencePosition();
    }

    public static Traces createTraces() {

        return factory.createTraces();
    }

    public static PathHistory createPathHistory() {

        return factory.createPathHistory();
    }

    public static PathPoint createPathPoint() {

        return factory.createPathPoint();
    }

    public static LocationContainer createLocationContainer() {

        return factory.createLocationContainer();
    }

    public static Speed createSpeed() {

        return factory.createSpeed();
    }

    public static Heading createHeading() {

        return factory.createHeading();
    }

    public static AlacarteContainer createAlacarteContainer() {

        return factory.createAlacarteContainer();
    }

    public static DENMCoder createCoder() {

        return factory.createCoder();
    }

    public static EventPoint createEventPoint() {

        return factory.createEventPoint();
    }

    public static PosConfidenceEllipse createPosConfidenceEllipse() {

        return factory.createPosConfidenceEllipse();
    }

    public static TimestampIts createTimestampIts(long timestamp) {

        // The timestamp reaches the plugin unchanged; no range or unit check happens here.
        return factory.createTimestampIts(timestamp);
    }
}
