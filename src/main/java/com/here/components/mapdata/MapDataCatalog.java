package com.here.components.mapdata;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * The catalog of the map data on the device.
 */
public final class MapDataCatalog {

    private MapDataCatalog() {
    }

    /**
     * The countries that the map data covers, by ISO 3166-1 alpha-3 code, in code order.
     * The coverage of the installed data comes from the map engine, which is not here: the set
     * stays empty.
     */
    public static final class CountrySet {

        private final Set<String> m_countryCodes = new TreeSet<>();

        @NonNull
        public Set<String> getCountryCodes() {
            return Collections.unmodifiableSet(m_countryCodes);
        }
    }
}
