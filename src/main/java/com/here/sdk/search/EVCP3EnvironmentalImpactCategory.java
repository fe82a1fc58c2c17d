package com.here.sdk.search;

/**
 * Description of the environmental impact category.
 */
public enum EVCP3EnvironmentalImpactCategory {
    /**
     * Nuclear waste.
     */
    NUCLEAR_WASTE(0),
    /**
     * Amount of CO2 released.
     */
    CARBON_DIOXIDE(1);

    /**
     * Explicit code, independent of ordinal(), so reordering leaves it unchanged.
     */
    public final int value;

    EVCP3EnvironmentalImpactCategory(int value) {
        this.value = value;
    }
}
