package com.here.components.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base class for fragments.
 * Uses {@link com.here.components.widget.FragmentListenerResolver}
 * for listener registration.
 */
public abstract class HereFragment extends Fragment {

    @NonNull
    public final HereFragmentAdapter m_adapter = new HereFragmentAdapter(this);

    /**
     * @return the registered listener or null if none has been set.
     */
    @Nullable
    public <T> T getListener() {
        // The result is cast to T unchecked. A listener of the wrong type fails at the caller's
        // assignment, not here.
        return m_adapter.getListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is notified only after the framework's own onCreate has run.
        m_adapter.onCreated(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach() {
        super.onDetach();
        m_adapter.onDetach(this);
    }

    /**
     * Implements a fragment lifecycle convenience callback.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives the view only when one is present.
        if (view != null) {
            m_adapter.onViewCreated(this, view);
        }
    }

    /**
     * Sets the listener to be notified
     *
     * @param listener
     * The listener to use.
     */
    public void setListener(Object listener) {
        m_adapter.setListenerObject(listener);
    }

    /**
     * Sets the listener to use. The listener must conform to the
     * interface supplied in the listener class.
     *
     * @param listenerResolver
     * the resolver for listeners. Cannot be null.
     */
    public void setListenerResolver(@NonNull FragmentListenerResolver listenerResolver) {
        m_adapter.setListenerResolver(listenerResolver);
    }
}
