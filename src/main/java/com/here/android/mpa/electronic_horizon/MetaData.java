/*
 * Holds per-link meta data as four raw int fields and turns the side-of-driving and unit-system
 * codes into enums only when they are read. The enum-taking constructor converts each enum to its
 * code with toValue and then delegates to the int constructor, so both constructors store the same
 * kind of ints. The int constructor stores any value without checking it. An unmapped code
 * therefore throws from the getter, not at construction.
 */
package com.here.android.mpa.electronic_horizon;

import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.annotation.HybridPlusNative;

@HybridPlus
public final class MetaData
{
    @HybridPlus
    public enum SideOfDriving
    {
        RIGHT(1),
        LEFT(2),
        UNKNOWN(3);

        public int value;

        SideOfDriving(int value) {
            this.value = value;
        }

        public static int toValue(SideOfDriving sideOfDriving) {
            return sideOfDriving.value;
        }

        /**
         * Maps codes 1, 2 and 3 back to RIGHT, LEFT and UNKNOWN. Any other code, such as 0 or 4,
         * throws a RuntimeException instead of returning null.
         */
        public static SideOfDriving fromValue(int value)
        {
            switch (value)
            {
                case 1:
                    return RIGHT;
                case 2:
                    return LEFT;
                case 3:
                    return UNKNOWN;
                default:
                    throw new RuntimeException("Missing mapping check for more categories.");
            }
        }

    }

    @HybridPlus
    public enum UnitSystem {
        METRIC(1),
            IMPERIAL(2),
            UNKNOWN(3);

        public int value;

        UnitSystem(int value) {
            this.value = value;
        }

        public static int toValue(UnitSystem unitSystem) {
            return unitSystem.value;
        }

        /**
         * Uses the same scheme as SideOfDriving: 1 maps to METRIC, 2 to IMPERIAL and 3 to UNKNOWN,
         * and anything else throws.
         */
        public static UnitSystem fromValue(int value) {
            switch (value) {
                case 1:
                    return METRIC;
                case 2:
                    return IMPERIAL;
                case 3:
                    return UNKNOWN;
                default:
                    throw new RuntimeException("Missing mapping check for more categories.");
            }
        }
    }

    /**
     * Holds the raw code, not the enum. getSideOfDriving converts it each time it is called.
     */
    @HybridPlusNative
    public int m_sideOfDriving;
    @HybridPlusNative
    public int m_unitSystem;
    @HybridPlusNative
    public int m_countryCode;
    @HybridPlusNative
    public int m_regionCode;

    /**
     * Creates a MetaData instance.
     *
     * @param sideOfDriving The SideOfDriving.
     * @param unitSystem The UnitSystem.
     * @param countryCode The country code.
     * @param regionCode The region code.
     */
    @HybridPlusNative
    public MetaData(int sideOfDriving, int unitSystem, int countryCode, int regionCode)
    {
        m_sideOfDriving = sideOfDriving;
        m_unitSystem = unitSystem;
        m_countryCode = countryCode;
        m_regionCode = regionCode;
    }

    @HybridPlus
    public MetaData(SideOfDriving sideOfDriving, UnitSystem unitSystem, int countryCode, int regionCode) {
        this(SideOfDriving.toValue(sideOfDriving), UnitSystem.toValue(unitSystem), countryCode, regionCode);
    }
    /**
     * Returns the country code.
     *
     * @return The country code.
     */
    public int getCountryCode()
    {
        return m_countryCode;
    }

    /**
     * Returns the region code.
     *
     * @return The region code.
     */
    public int getRegionCode()
    {
        return m_regionCode;
    }

    /**
     * Returns the side of driving.
     *
     * @return The side of driving.
     */
    public SideOfDriving getSideOfDriving()
    {
        // For example, a stored code of 2 returns LEFT, while a code of 5 throws here even though
        // the constructor accepted it.
        return SideOfDriving.fromValue(m_sideOfDriving);
    }

    /**
     * Returns the unit system.
     *
     * @return The unit system.
     */
    public UnitSystem getUnitSystem()
    {
        // Decoded on every call, so an unmapped m_unitSystem fails here just as getSideOfDriving
        // does.
        return UnitSystem.fromValue(m_unitSystem);
    }

}
