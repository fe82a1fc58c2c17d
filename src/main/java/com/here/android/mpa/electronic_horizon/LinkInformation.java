package com.here.android.mpa.electronic_horizon;

import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.annotation.HybridPlusNative;

/**
 * Attributes of one link. The public fields can be written directly, and the getters return them
 * as they are.
 */
@HybridPlus
public final class LinkInformation
{
    /**
     * Codes 1 to 4. The int constructor accepts only these.
     */
    @HybridPlus
    public enum AllowedDirection {
        FORWARD(1),
        BACKWARD(2),
        BOTH(3),
        NONE(4);

        public int value;

        AllowedDirection(int value) {
            this.value = value;
        }

        public static AllowedDirection fromValue(int value) {
            switch (value) {
                case 1:
                    return FORWARD;
                case 2:
                    return BACKWARD;
                case 3:
                    return BOTH;
                case 4:
                    return NONE;
                default:
                    throw new RuntimeException("Missing mapping check for more categories.");
            }
        }
    }

    /**
     * Codes 1 to 7. A constant added here also needs a case in fromValue, or its code throws.
     */
    @HybridPlus
    public enum FormOfWay {
        MULTIDIGITIZED(1),
        SINGLE_CARRIAGE(2),
        SLIPROAD(3),
        ROUNDABOUT_CIRCLE(4),
        SPECIAL_TRAFFIC_FIGURE(5),
        PEDESTRIAN_ZONE(6),
        SERVICE_ROAD(7);

        public int value;

        FormOfWay(int value) {
            this.value = value;
        }

        public static FormOfWay fromValue(int value) {
            switch (value) {
                case 1:
                    return MULTIDIGITIZED;
                case 2:
                    return SINGLE_CARRIAGE;
                case 3:
                    return SLIPROAD;
                case 4:
                    return ROUNDABOUT_CIRCLE;
                case 5:
                    return SPECIAL_TRAFFIC_FIGURE;
                case 6:
                    return PEDESTRIAN_ZONE;
                case 7:
                    return SERVICE_ROAD;
                default:
                    throw new RuntimeException("Missing mapping check for more categories.");
            }
        }
    }

    /**
     * Codes 1 to 5, decoded by the int constructor through fromValue.
     */
    @HybridPlus
    public enum FunctionalRoadClass {
        FRC1(1),
        FRC2(2),
        FRC3(3),
        FRC4(4),
        FRC5(5);

        public int value;

        FunctionalRoadClass(int value) {
            this.value = value;
        }

        public static FunctionalRoadClass fromValue(int value) {
            switch (value) {
                case 1:
                    return FRC1;
                case 2:
                    return FRC2;
                case 3:
                    return FRC3;
                case 4:
                    return FRC4;
                case 5:
                    return FRC5;
                default:
                    throw new RuntimeException("Missing mapping check for more categories.");
            }
        }
    }

    public boolean bridge;
    public boolean dividedRoad;
    public boolean tunnel;
    public boolean urban;
    public boolean pedestrianOpen;
    /**
     * Meters per second, so 50 km/h is about 13.89.
     */
    public double speedLimitMetersPerSecond;
    public double lengthMeters;
    public AllowedDirection openForCarsDirection;
    public AllowedDirection carThroughDirection;
    public FunctionalRoadClass functionalRoadClass;
    public FormOfWay formOfWay;

    @HybridPlusNative
    public LinkInformation(boolean bridge, boolean dividedRoad, boolean tunnel, boolean urban,
                           boolean pedestrianOpen, double speedLimitMetersPerSecond, double lengthMeters,
                           int openForCarsDirection, int carThroughDirection,
                           int frc, int formOfWay) {
        // Each int goes through fromValue first, so a single out-of-range code throws
        // RuntimeException and no instance is created.
        this(bridge, dividedRoad, tunnel, urban, pedestrianOpen,
             speedLimitMetersPerSecond, lengthMeters,
             AllowedDirection.fromValue(openForCarsDirection),
             AllowedDirection.fromValue(carThroughDirection),
             FunctionalRoadClass.fromValue(frc),
             FormOfWay.fromValue(formOfWay));
    }

    @HybridPlus
    public LinkInformation(boolean bridge, boolean dividedRoad, boolean tunnel, boolean urban,
                           boolean pedestrianOpen, double speedLimitMetersPerSecond, double lengthMeters,
                           AllowedDirection openForCarsDirection,
                           AllowedDirection carThroughDirection,
                           FunctionalRoadClass frc, FormOfWay formOfWay) {
        // Enum arguments are stored as given, without null checks.
        this.bridge = bridge;
        this.dividedRoad = dividedRoad;
        this.tunnel = tunnel;
        this.urban = urban;
        this.pedestrianOpen = pedestrianOpen;
        this.speedLimitMetersPerSecond = speedLimitMetersPerSecond;
        this.lengthMeters = lengthMeters;
        this.openForCarsDirection = openForCarsDirection;
        this.carThroughDirection = carThroughDirection;
        this.functionalRoadClass = frc;
        this.formOfWay = formOfWay;
    }

    /**
     * Returns the form of way of the link.
     *
     * @return The form of way of the link.
     */
    public FormOfWay getFormOfWay() {
        return formOfWay;
    }

    /**
     * Returns the functional road class of the link.
     *
     * @return The functional road class of the link.
     */
    public FunctionalRoadClass getFunctionalRoadClass() {
        return functionalRoadClass;
    }

    /**
     * Returns the length of the link in meters.
     *
     * @return The length of the link in meters.
     */
    public double getLengthMeters() {
        return lengthMeters;
    }

    /**
     * Returns the speed limit of the link in meters per second.
     *
     * @return The speed limit of the link in meters per second.
     */
    public double getSpeedLimitMetersPerSecond() {
        return speedLimitMetersPerSecond;
    }

    /**
     * Returns true if the link is a bridge, false otherwise.
     *
     * @return True if the link is a bridge, false otherwise.
     */
    public boolean isBridge() {
        return bridge;
    }

    /**
     * Checks if the link is traversable in the given direction.
     *
     * @param direction To be checked for traversing the link.
     *
     * @return True if the link may be traversed, false otherwise.
     */
    public boolean isCarThroughOpen(AllowedDirection direction) {
        // BOTH on the link matches any queried direction except NONE, and any other value matches
        // only itself. So a BOTH query is true only for a BOTH link, and a NONE query only for a
        // NONE link. For example, a FORWARD link gives true for FORWARD and false for BACKWARD.
        return carThroughDirection == direction || (carThroughDirection == AllowedDirection.BOTH && direction != AllowedDirection.NONE);
    }

    /**
     * Returns true if the link is a divided road, false otherwise.
     *
     * @return True if the link is a divided road, false otherwise.
     */
    public boolean isDividedRoad() {
        return dividedRoad;
    }

    /**
     * Checks if the link is open for driving in the given direction.
     *
     * @param direction To be checked for traveling the link.
     *
     * @return True if the link is open, false otherwise.
     */
    public boolean isOpenForCars(AllowedDirection direction) {
        // Same matching rule as isCarThroughOpen, applied to openForCarsDirection.
        return openForCarsDirection == direction || (openForCarsDirection == AllowedDirection.BOTH && direction != AllowedDirection.NONE);
    }

    /**
     * Returns true if the link is open for pedestrians, false otherwise.
     *
     * @return True if the link is open for pedestrians, false otherwise.
     */
    public boolean isPedestrianOpen() {
        return pedestrianOpen;
    }

    /**
     * Returns true if the link is a tunnel, false otherwise.
     *
     * @return True if the link is a tunnel, false otherwise.
     */
    public boolean isTunnel() {
        return tunnel;
    }

    /**
     * Returns true if the link is an urban street, false otherwise.
     *
     * @return True if the link is an urban street, false otherwise.
     */
    public boolean isUrban() {
        return urban;
    }

}
