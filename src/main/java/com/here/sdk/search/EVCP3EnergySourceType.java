package com.here.sdk.search;

/**
 * Source of the charged energy.
 */
public enum EVCP3EnergySourceType {
    /**
     * Nuclear power.
     */
    NUCLEAR(0),
    /**
     * General fossil power.
     */
    GENERAL_FOSSIL(1),
    /**
     * Coal.
     */
    COAL(2),
    /**
     * Natural gas.
     */
    GAS(3),
    /**
     * General green power.
     */
    GENERAL_GREEN(4),
    /**
     * Solar power.
     */
    SOLAR(5),
    /**
     * Wind power.
     */
    WIND(6),
    /**
     * Water power.
     */
    WATER(7);

    /**
     * Set explicitly rather than from ordinal(), so reordering constants leaves it unchanged. New
     * constants need an unused number.
     */
    public final int value;

    EVCP3EnergySourceType(int value) {
        this.value = value;
    }
}
