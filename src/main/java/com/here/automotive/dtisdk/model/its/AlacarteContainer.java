package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The AlacarteContainer DF contains container for event type alacarte comprising of lane position,
 * temperature, positioning solution type.
 */
public abstract class AlacarteContainer {

    /**
     * Creates a new instance of {@link AlacarteContainer}.
     * @return new AlacarteContainer instance
     */
    public static AlacarteContainer createAlacarteContainer() {
        // Lane position, temperature and positioning solution type are optional; read each only
        // after its has* method returns true.
        return DENMFactory.createAlacarteContainer();
    }

    /**
     * Returns the external temperature of an {@link AlacarteContainer} object.
     * <br>
     * <br>
     * <b>Unit</b> 1/100 of a degree Celsius (e.g. 2560 for a temperature of 25,6 °C)
     * <br>
     * <b>Interval</b> from -60.00°C to 67.00°C
     * <br>
     * <i>See ETSI EN 302 637-3, Annex B, B.9</i>
     * @return external temperature of the associated vehicle in 1/100 of a degree Celsius
     */
    public abstract long getExternalTemperature();

    /**
     * Returns whether this {@link AlacarteContainer} object has an externalTemperature value.
     * @return true if externalTemperature has a value, false if external temperature has no value
     */
    public abstract boolean hasExternalTemperature();

    /**
     * Provides the position of the vehicle referred to by the DENM on the road.
     * @return See {@link LanePosition} for available values
     */
    public abstract LanePosition getLanePosition();

    /**
     * Returns whether this AlacarteContainer object has a lane position
     * @return true if lane position has a value, false if lane position has no value
     */
    public abstract boolean hasLanePosition();

    /**
     * Provides the positioning solution type of this {@link AlacarteContainer} object
     * @return The positioning solution type (see {@link PositioningSolutionType} for possible values)
     */
    public abstract PositioningSolutionType getPositioningSolutionType();

    /**
     * Returns whether this AlacarteContainer object has a positioning solution type
     * @return true if positioning solution type has a value, false if positioning solution type has no value
     */
    public abstract boolean hasPositioningSolutionType();

    /**
     * Returns whether this AlacarteContainer object has an impact reduction container
     * @return false always, because support is optional and currently not implemented
     */
    public final boolean hasImpactReductionContainer() {
        // not supported
        return false;
    }

    /**
     * Returns the impact reduction container
     * @throws NotAvailableException if impact reduction is not supported
     */
    public final ImpactReductionContainer getImpactReductionContainer() throws NotAvailableException {
        // The impact reduction, road works extended and stationary vehicle containers are final
        // and fixed as absent. has* always returns false, and the getter and setter always throw
        // NotAvailableException, so subclasses cannot enable them.
        throw new NotAvailableException();
    }

    /**
     * Setter for the impact reduction container
     * @throws NotAvailableException if impact reduction is not supported
     */
    public final void setImpactReductionContainer(ImpactReductionContainer impactReductionContainer) throws NotAvailableException {
        // Throws before using the argument, so nothing is stored.
        throw new NotAvailableException();
    }

    /**
     * Returns whether this AlacarteContainer object has an road works container extended
     * @return false always, because support is optional and currently not implemented
     */
    public final boolean hasRoadWorksContainerExtended() {
        // not supported
        return false;
    }

    /**
     * Returns the road works container extended
     * @throws NotAvailableException if road works is not supported
     */
    public final RoadWorksContainerExtended getRoadWorksContainerExtended() throws NotAvailableException {
        // Always throws; callers should check hasRoadWorksContainerExtended, which is always
        // false.
        throw new NotAvailableException();
    }

    /**
     * Setter for the road works container extended
     * @throws NotAvailableException if road works is not supported
     */

    public final void setRoadWorksContainerExtended(
                RoadWorksContainerExtended roadWorksContainerExtended) throws NotAvailableException {
        // Always throws; the argument is ignored.
        throw new NotAvailableException();
    }

    /**
     * Returns whether this AlacarteContainer object has an stationary vehicle container extended
     * @return false always, because support is optional and currently not implemented
     */
    public final boolean hasStationaryVehicleContainer() {
        // not supported
        return false;
    }

    /**
     * Returns the stationary vehicle container
     * @throws NotAvailableException if stationary vehicle is not supported
     */
    public final StationaryVehicleContainer getStationaryVehicleContainer() throws NotAvailableException {
        // Always throws; hasStationaryVehicleContainer is always false.
        throw new NotAvailableException();
    }

    /**
     * Setter for the stationary vehicle container
     * @throws NotAvailableException if stationary vehicle is not supported
     */
    public final void setStationaryVehicleContainer(StationaryVehicleContainer stationaryVehicleContainer) throws NotAvailableException {
        // Always throws; the argument is ignored.
        throw new NotAvailableException();
    }

    /**
     * Unit is 1/100 degree Celsius, so the documented range -60.00 to 67.00 °C is -6000 to 6700.
     * Example: -125 means -1.25 °C.
     */
    public abstract void setExternalTemperature(long externalTemperature);

    /**
     * Pass one of the LanePosition constants; its value() is the lane number, with -1 for off the
     * road.
     */
    public abstract void setLanePosition(LanePosition lanePosition);

    /**
     * Pair with hasPositioningSolutionType when reading back.
     */
    public abstract void setPositioningSolutionType(PositioningSolutionType positioningSolutionType);

}
