package com.here.components.states;

/**
 * These flags can be used when calling {@link StatefulActivity#enableStrictMode(int)}.
 * Combination with the or operator is also valid.
 */
public final class StrictModeFlags {
    /**
     * Throws an exception if multiple instances of specified single instance classes exist in the
     * stack.
     *
     * @see StateStack#addStrictModeSingleInstanceState(Class)
     */
    public static final int ENFORCE_SINGLE_INSTANCES = 0x00000001;

    /**
     * Throws an exception if a state instance does not match the class that
     * it is created from.
     */
    public static final int ENFORCE_CREATE_STATE_TYPES = 0x00000002;

    /**
     * Throws an exception if multiple targets match a given {@link StateIntent} on resolve.
     */
    public static final int ENFORCE_SINGLE_RESOLVED_TARGETS = 0x00000004;

    /**
     * Prints warnings about long state handling.
     */
    public static final int WARN_ON_SLOW_STATES = 0x00000008;

    /**
     * Throws an exception if recursion is detected while changing state.
     */
    public static final int ENFORCE_NO_RECURSION = 0x00000010;

    /**
     * Throws an exception if you register an ActivityState with &lt;fragment&gt; tags in it
     * unless it is registered as a single instance state AND it is retained.
     */
    public static final int DISALLOW_XML_FRAGMENTS_FOR_STATES = 0x00000020;

    /**
     * Default for debugging: Enable all enhanced debugging features.
     */
    public static final int ALL_ON = 0xFFFFFFFF;
}
