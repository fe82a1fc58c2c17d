/*
 * Builds a runtime failure for an ActivityState subclass that lacks a usable matcher field. The
 * message template's single %s is filled with the class, and a cause can optionally be kept.
 */
package com.here.components.states;

/**
 * Thrown if an ActivityState-based class does not provide a public static StateIntentMatcher
 * called MATCHER.
 */
public class NotMatchableStateException extends RuntimeException {
    public static final String MESSAGE_TEMPLATE = "ActivityState-based class %s must implement a " +
            "StateIntentMatcher object called " + StateIntentMatcher.FIELD_NAME + " on the class as a public static object.";

    public static final long serialVersionUID = -8456030294490809676L;

    public NotMatchableStateException(Class<? extends ActivityState> stateClass) {
        // String.format renders the Class through its toString, so the message reads like "class"
        // followed by the fully qualified name.
        super(String.format(MESSAGE_TEMPLATE, stateClass));
    }

    public NotMatchableStateException(Class<? extends ActivityState> stateClass, Throwable throwable) {
        super(String.format(MESSAGE_TEMPLATE, stateClass), throwable);
    }
}
