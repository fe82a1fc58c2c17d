package com.here.components.utils;

/**
 * Handler which is called to execute an action programmatically.
 *
 * @param <T> the kind of action
 */
public interface ActionHandler<T> {
    /**
     * Runs the given action. Nothing is returned to the caller.
     */
    void performAction(T action);
}
