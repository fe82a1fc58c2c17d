package com.here.components.states;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Views inflated once per layout id and kept by the activity, so that states can reuse them.
 * Each view is owned by the state that obtained it last.
 */
public class ViewCache {

    public static class Entry {
        @NonNull
        public final View view;
        @Nullable
        public ActivityState owner;

        public Entry(@NonNull View view, @Nullable ActivityState owner) {
            this.view = view;
            this.owner = owner;
        }
    }

    public final SparseArray<Entry> views = new SparseArray<>();

    /**
     * Caches the view of the layout, owned by the state. A layout is cached once.
     */
    public void put(int layoutId, @NonNull View view, @NonNull ActivityState owner) {
        if (views.get(layoutId) != null) {
            throw new IllegalStateException("View of layout " + layoutId + " is already cached");
        }
        views.put(layoutId, new Entry(view, owner));
    }

    /**
     * @return the cached view of the layout, now owned by the state, or null if none is cached.
     */
    @Nullable
    public View obtainView(int layoutId, @NonNull ActivityState owner) {
        Entry entry = views.get(layoutId);
        if (entry == null) {
            return null;
        }
        entry.owner = owner;
        return entry.view;
    }

    /**
     * The state gives up the views it owns; they stay cached for other states.
     */
    public void clearOwnershipForState(@NonNull ActivityState state) {
        for (int i = 0; i < views.size(); i++) {
            Entry entry = views.valueAt(i);
            if (entry.owner == state) {
                entry.owner = null;
            }
        }
    }
}
