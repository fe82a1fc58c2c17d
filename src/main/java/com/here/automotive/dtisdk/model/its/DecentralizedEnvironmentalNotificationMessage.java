package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The DecentralizedEnvironmentalNotificationMessage DF contains the information about road hazard
 * event to be distributed.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.2.1, Annex A, A.1</i>
 */
public abstract class DecentralizedEnvironmentalNotificationMessage {

    /**
     * Creates a new instance of {@link DecentralizedEnvironmentalNotificationMessage}.
     */
    public static DecentralizedEnvironmentalNotificationMessage create() {
        // Only the management container is mandatory and has no has* check. The situation,
        // location and alacarte containers are optional: test has* before calling the getter. Each
        // setter replaces any earlier value.
        return DENMFactory.createDecentralizedEnvironmentalNotificationMessage();
    }

    /**
     * Returns true if this optional value is available.
     */
    public abstract boolean hasSituationContainer();

    /**
     * Returns the situation container.
     */
    public abstract SituationContainer getSituationContainer();

    /**
     * Returns true if this optional value is available.
     */
    public abstract boolean hasLocationContainer();

    /**
     * Returns the location container.
     */
    public abstract LocationContainer getLocationContainer();

    /**
     * Returns true if this optional value is available.
     */
    public abstract boolean hasAlacarteContainer();

    /**
     * Returns the alacarte container.
     */
    public abstract AlacarteContainer getAlacarteContainer();

    /**
     * Management container.
     */
    public abstract ManagementContainer getManagementContainer();

    /**
     * Sets or overrides the situation container, which is optional by the standard.
     */
    public abstract void setSituationContainer(SituationContainer situationContainer);

    /**
     * Sets or overrides the location container, which is optional by the standard.
     */
    public abstract void setLocationContainer(LocationContainer locationContainer);

    /**
     * Sets or overrides the alacarte container, which is optional by the standard.
     */
    public abstract void setAlacarteContainer(AlacarteContainer alacarteContainer);

    /**
     * Sets the mandatory management container.
     */
    public abstract void setManagementContainer(ManagementContainer managementContainer);

}
