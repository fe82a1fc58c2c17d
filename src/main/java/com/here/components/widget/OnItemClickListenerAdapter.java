package com.here.components.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

/**
 * An adapter class that allows the usage of the OnItemClickListener with views whose children
 * aren't direct children of the {@link AdapterView}.
 *
 * In order for this class to be usable the direct children (instances of <T>) of the
 * {@link AdapterView} must contain one descendant, named by adaptedViewId, on which setting
 * click listeners is possible.
 *
 * @see android.widget.ListView
 * @see android.widget.GridView
 */
public class OnItemClickListenerAdapter<T extends View> implements ViewGroup.OnHierarchyChangeListener {
    @NonNull
    public final AdapterView m_adapterView;
    @NonNull
    public final Class<T> m_adapterViewChildType;
    public final int m_adaptedViewId;
    @Nullable
    public AdapterView.OnItemClickListener m_listener;
    @NonNull
    public final View.OnClickListener m_clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (m_listener == null) {
                return;
            }
            // The position is the first visible position plus the row's index among current
            // children. For example, first visible 20 and child index 2 give position 22. The item
            // id passed on is always 0.
            int childIndex = m_adapterView.indexOfChild(getAdapterViewChild(view));
            int position = m_adapterView.getFirstVisiblePosition() + childIndex;

            if (position >= 0) {
                m_listener.onItemClick(m_adapterView, view, position, 0);
            }
        }
    };

    /**
     * Get the view that is actually a child of the {@link AdapterView} that has the given view
     * as (in)direct descendant.
     *
     * @param view is the view clicked on
     * @return the child view; use this view for position calculation
     */
    @Nullable
    private T getAdapterViewChild(@NonNull View view) {
        // The search starts at the parent, so the clicked view itself never matches. The nearest
        // ancestor of type T wins, and null means none was found.
        ViewParent parent = view.getParent();

        while (parent != null) {
            if (m_adapterViewChildType.isInstance(parent)) {
                return m_adapterViewChildType.cast(parent);
            }
            parent = parent.getParent();
        }
        return null;
    }

    @NonNull
    private View findAdaptedView(@NonNull View view) {
        // A row without the adapted id fails through Preconditions with a message instead of a
        // later null dereference.
        return Preconditions.checkNotNull(view.findViewById(m_adaptedViewId), "Adapted view not found");
    }

    /**
     * This replaces any hierarchy change listener already on adapterView. Only children added
     * after construction get the click listener wired.
     */
    public OnItemClickListenerAdapter(@NonNull AdapterView adapterView,
                            @NonNull Class<T> adapterViewChildType,
                            int adaptedViewId) {
        this.m_adapterView = adapterView;
        this.m_adapterViewChildType = adapterViewChildType;
        this.m_adaptedViewId = adaptedViewId;
        m_adapterView.setOnHierarchyChangeListener(this);
    }

    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        this.m_listener = listener;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (m_adapterViewChildType.isInstance(child)) {
            findAdaptedView(child).setOnClickListener(m_clickListener);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // The click listener is cleared when a row leaves the hierarchy, mirroring
        // onChildViewAdded.
        if (m_adapterViewChildType.isInstance(child)) {
            findAdaptedView(child).setOnClickListener(null);
        }
    }
}
