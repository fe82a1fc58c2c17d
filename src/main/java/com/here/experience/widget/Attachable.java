package com.here.experience.widget;

import androidx.annotation.NonNull;

/**
 * Implement this interface on Views that can attach/detach to a parent immediately.
 * It makes them get parent and prepare for its future disappearance.
 * Simply speaking, it's attach/detach version of onVisibile/onHidden
 * Not using android attach/detach events to preserve lifecycle.
 * (see DrawerLayout)
 */
public interface Attachable<T> {

    /**
     * Receives the parent the view is joining. onDetach receives the parent being left.
     */
    void onAttach(@NonNull T parent);

    void onDetach(@NonNull T parent);

}
