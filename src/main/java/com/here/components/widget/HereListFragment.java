/*
 * List fragment base that hands its lifecycle steps (create, view creation, detach) and its
 * listener setup to one HereFragmentAdapter owned by each instance. Each lifecycle override calls
 * the superclass first and then informs the adapter.
 */
package com.here.components.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.here.utils.Preconditions;

/**
 * Base class that implements common functionality shared by list fragments.
 */
public abstract class HereListFragment extends ListFragment {

    public HereFragmentAdapter m_adapter = new HereFragmentAdapter(this);

    /**
     * The caller chooses T, so the cast is unchecked and a wrong type fails only where the result
     * is used.
     */
    @Nullable
    public <T> T getListener() {
        return m_adapter.getListener();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_adapter.onCreated(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        m_adapter.onDetach(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The created view must be non-null before it is passed to the adapter.
        m_adapter.onViewCreated(this, Preconditions.checkNotNull(view));
    }

    public void setFragmentListener(@Nullable final HereFragmentListener listener) {
        m_adapter.setFragmentListener(listener);
    }

    public void setListener(final Object listener) {
        m_adapter.setListenerObject(listener);
    }

    public void setListenerResolver(@NonNull final FragmentListenerResolver listenerResolver) {
        m_adapter.setListenerResolver(listenerResolver);
    }

}
