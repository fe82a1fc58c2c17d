// Stand-in for the Apptimize SDK's dynamic variables (see Apptimize here): each keeps the default
// it was created with.
package com.apptimize;

public class ApptimizeVar<T> {
    private final String name;
    private final T defaultValue;

    private ApptimizeVar(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static ApptimizeVar<Boolean> createBoolean(String name, boolean defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    public static ApptimizeVar<Integer> createInteger(String name, int defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    public static ApptimizeVar<Double> createDouble(String name, double defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    public static ApptimizeVar<String> createString(String name, String defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    /**
     * Unlike the SDK, which returns the enrolled variant's value, this never changes.
     */
    public T value() {
        return defaultValue;
    }
}
