/*
 * Stand-in for the map SDK's registry of API classes for its native engine (outside code that
 * can't be had): there is no native engine to hand them to.
 */
package com.nokia.maps;

public final class ClassRegistry {
    private ClassRegistry() {
    }

    public static void register(Class<?> type) {
    }
}
