package com.here.sdk.surroundings;

/**
 * @brief Object type of surrounding object
 */
public enum SurroundingObjectType {
    /**
     * @brief Object type cannot be recognized
     */
    UNRECOGNIZED(0),

    /**
     * @brief Object is small vehicle like car
     */
    VEHICLE(1),

    /**
     * @brief Object is truck, van or RV
     */
    TRUCK(2),

    /**
     * @brief Object is bus
     */
    BUS(3),

    /**
     * @brief Object is BICYCLE
     */
    BICYCLE(4),

    /**
     * @brief Object is pedestrian
     */
    PEDESTRIAN(5),

    /**
     * @brief Object is animal
     */
    ANIMAL(6),

    /**
     * @brief Object is motorcycle
     */
    MOTORCYCLE(7);

    /**
     * @brief The value of this SurroundingObjectType.
     */
    public final int value;

    /**
     * value is set explicitly for each constant, so reordering the constants changes ordinal() but
     * not value.
     */
    SurroundingObjectType(int value) {
        this.value = value;
    }
}
