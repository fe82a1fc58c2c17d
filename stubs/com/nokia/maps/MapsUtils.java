/*
 * Stand-in for the map SDK's internal helpers (outside code that can't be had): loading an API
 * class runs its static block, which registers its implementation's accessor and creator.
 */
package com.nokia.maps;

public final class MapsUtils {
    private MapsUtils() {
    }

    public static void ensureClassLoaded(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
