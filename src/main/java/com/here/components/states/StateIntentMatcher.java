package com.here.components.states;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * This class is used in the state registration process and in matching StateIntents to
 * ActivityState classes specified in the registry.
 */
public interface StateIntentMatcher {
    /**
     * This is the name of the field used to allocate user-defined StateIntentMatchers for
     * ActivityState subclasses.
     */
    String FIELD_NAME = "MATCHER";

    /**
     * Returns the actions.
     *
     * @return The actions.
     */
    @NonNull
    Set<String> getActions();

    /**
     * Returns the categories.
     *
     * @return The categories.
     */
    @NonNull
    Set<String> getCategories();

    /**
     * Match result between this StateIntentMatcher and the target ActivityState class.
     *
     * @param targetStateClass               The target to evaluate.
     * @param inspectInheritedClassHierarchy If true, also the superclasses of the target state
     *                                       class are inspected.
     * @return True if this matches targetStateClass, false otherwise.
     */
    boolean match(@NonNull Class<? extends ActivityState> targetStateClass,
                  boolean inspectInheritedClassHierarchy);

    /**
     * Match result between this StateIntentMatcher and the action in the intent for the target state.
     *
     * @param action The action.
     * @return True if this matches the action.
     */
    boolean matchAction(@NonNull String action);

    /**
     * Match result between this StateIntentMatcher and the categories in the intent for the target
     * state.
     *
     * @param categories The categories.
     * @return True if this matches the categories.
     */
    boolean matchCategories(@NonNull Set<String> categories);
}
