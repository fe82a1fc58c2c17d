package com.here.guidance.states;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Class which makes possible to treat multiple state components as one and propagate the
 * lifecycle events down to the elements held by it.
 */
public class StateComposite implements StateComponent {
    public final List<StateComponent> m_components = new ArrayList<>();

    @NonNull
    public StateComposite add(@NonNull StateComponent component) {
        // Duplicates, as judged by equals(), are ignored, so a component never receives the same
        // lifecycle event twice.
        if (!m_components.contains(component)) {
            m_components.add(component);
        }
        return this;
    }

    @NonNull
    public StateComposite remove(@NonNull StateComponent component) {
        // Removing a component that is not held does nothing.
        m_components.remove(component);
        return this;
    }

    @Override
    public final void pause() {
        // Events go out in insertion order. A callback that adds or removes components during this
        // loop makes the ArrayList iterator throw.
        for (StateComponent component: m_components) {
            component.pause();
        }
    }

    @Override
    public final void resume() {
        for (StateComponent component: m_components) {
            component.resume();
        }
    }

    @Override
    public final void hide() {
        for (StateComponent component: m_components) {
            component.hide();
        }
    }

    @Override
    public final void show() {
        for (StateComponent component: m_components) {
            component.show();
        }
    }

    /**
     * Not suitable for changing the elements of the collection.
     * @return Unmodifiable collection
     */
    public Collection<StateComponent> getComponents() {
        // This is a live read-only view, so later add and remove calls show through it.
        return Collections.unmodifiableCollection(m_components);
    }
}
