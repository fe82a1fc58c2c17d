/*
 * Base matcher that pairs one ActivityState class with sets of actions and categories, which a
 * subclass fills in initialize() through addActions and addCategories. The constructor calls
 * initialize() after storing the class, so a subclass's own field initializers have not run yet
 * when initialize() executes. match compares classes and can optionally walk superclasses, while
 * matchAction and matchCategories test the stored sets.
 */
package com.here.components.states;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public abstract class SimpleStateIntentMatcher implements StateIntentMatcher {

    @NonNull
    public final Class<? extends ActivityState> m_stateClass;

    @NonNull
    public final Set<String> m_categories = new HashSet<String>();

    @NonNull
    public final Set<String> m_actions = new HashSet<String>();

    public SimpleStateIntentMatcher(@NonNull final Class<? extends ActivityState> stateClass) {
        m_stateClass = stateClass;

        initialize();
    }

    public void addActions(@NonNull final String... actions) {
        for (String action : actions) {
            m_actions.add(action);
        }
    }

    public void addCategories(@NonNull final String... categories) {
        for (String category : categories) {
            m_categories.add(category);
        }
    }

    @Override
    @NonNull
    public Set<String> getActions() {
        return m_actions;
    }

    @Override
    @NonNull
    public Set<String> getCategories() {
        return m_categories;
    }

    @NonNull
    public Class<? extends ActivityState> getStateClass() {
        return m_stateClass;
    }

    @Override
    public boolean match(@NonNull final Class<? extends ActivityState> stateClass,
                         final boolean inheritanceEnabled) {
        // The superclass walk stops before ActivityState itself, so a matcher built for
        // ActivityState matches only that exact class, never its subclasses by inheritance.
        if (m_stateClass.equals(stateClass)) {
            return true;
        } else if (inheritanceEnabled) {
            Class<?> superClass = stateClass.getSuperclass();

            while (superClass != null && !superClass.equals(ActivityState.class)) {

                if (superClass.equals(m_stateClass)) {
                    return true;
                }
                superClass = superClass.getSuperclass();
            }
        }

        return false;
    }

    @Override
    public boolean matchAction(@NonNull final String action) {
        return m_actions.contains(action);
    }

    @Override
    public boolean matchCategories(@NonNull final Set<String> categories) {
        // Containment runs one way: an empty requested set always matches, and every requested
        // category must be registered, while extra registered categories are allowed.
        return m_categories.containsAll(categories);
    }

    public abstract void initialize();
}
