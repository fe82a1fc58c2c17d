package com.here.components.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Contains implementation required by dialog fragments to handle callback listeners.
 *
 * <p>
 * This class contains common implementation for both Fragment and DialogFragment.
 * </p>
 * It controls a fragment listener (if the listener is available).
 */
public class HereFragmentAdapter {

    /**
     * Tag for logging.
     */
    public static final String LOG_TAG = HereFragmentAdapter.class.getSimpleName();

    /**
     * Listener that is associated with a fragment.
     */
    @Nullable
    public Object m_listener;

    /**
     * Information whether explicit listener was set.
     *
     * <p>
     * If it is true then the explicitly set listener is returned and no further attempts to
     * resolve one will be performed.
     * </p>
     */
    public boolean m_explicitListenerSet;

    /**
     * Listener resolver that will be used to resolve a proper listener, if the listener
     * was not explicitly set.
     */
    @Nullable
    public FragmentListenerResolver m_listenerResolver;

    /**
     * Listener for lifecycle events.
     */
    @Nullable
    public HereFragmentListener m_fragmentListener;

    /**
     * Associated fragment.
     */
    @NonNull
    public final Fragment m_fragment;

    /**
     * Initializes internal references to this dialog fragment.
     *
     * @param fragment     associated fragment
     */
    public HereFragmentAdapter(@NonNull Fragment fragment) {
        // Only the fragment is set here; the listener, resolver and lifecycle listener all start
        // as null, and nothing is resolved until getListener or onCreated runs.
        m_fragment = fragment;
    }

    /**
     * Gets instance object implementing listener for given fragment.
     *
     * <p>
     * The instance is obtained from the listener resolver, if one is set.
     * </p>
     *
     * @return instance implementing the listener; null if there is no resolver or no instance
     */
    @SuppressWarnings({"ReturnCount"})
    @Nullable
    public Object getInstanceOfInterface() {
        if (m_listenerResolver != null) {
            return m_listenerResolver.resolve(m_fragment);
        }
        return null;
    }

    /**
     * Gets listener for this fragment and scans if none was explicitly registered.
     *
     * @param <T>   expected listener class
     * @return      callback object; it may be null if no callback instance be found
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getListener() {
        // A listener that was not set explicitly is resolved again on every call and cached in
        // m_listener, so a change in the resolver's answer shows up on the next call.
        if (!m_explicitListenerSet) {
            // The cast is unchecked because T is erased, so a wrong listener type fails only where
            // the caller uses the result.
            T raw = (T)getInstanceOfInterface();
            m_listener = raw;
            return raw;
        }
        // An explicit listener is returned as is, with no resolving; after onDetach this is null
        // until setListenerObject is called again.
        return (T)m_listener;
    }

    /**
     * Gets a type object that may be passed to {@code getListener} function.
     *
     * @return      class object of listener; null if none is set
     */
    @Nullable
    public Class<?> getListenerClass() {
        if (m_listenerResolver != null) {
            return m_listenerResolver.targetClass;
        }
        return null;
    }

    /**
     * Gets the member parameter with resolver.
     *
     * @return      listener resolver or null if not set
     */
    @Nullable
    public FragmentListenerResolver getListenerResolver() {
        return m_listenerResolver;
    }

    /**
     * Must be called from onCreated.
     *
     * @param fragment  created fragment
     */
    @SuppressWarnings("checkstyle:magicnumber")
    public void onCreated(@NonNull Fragment fragment) {
        // Eager resolving happens only when the resolver names a listener class; without one,
        // m_listener keeps its old value.
        Class<?> listenerClass = getListenerClass();
        if (listenerClass != null) {
            Object instance = getInstanceOfInterface();
            m_listener = instance;
            if (instance == null) {
                String lastErrorDetails =
                        "No listener found for " + this;
            }
        }
        if (m_fragmentListener != null) {
            m_fragmentListener.onFragmentAttached(fragment);
        }
    }

    /**
     * Must be called from onDetach.
     *
     * @param fragment  detached fragment
     */
    @SuppressWarnings("checkstyle:magicnumber")
    public void onDetach(@NonNull Fragment fragment) {
        // The explicit flag is left set, so a later getListener returns null rather than resolving
        // again.
        m_listener = null;

        if (m_fragmentListener != null) {
            m_fragmentListener.onFragmentDetached(fragment);
        }
    }

    /**
     * Must be called from onViewCreated.
     *
     * @param fragment  fragment whose view was created
     * @param view      fragment's view
     */
    @SuppressWarnings("checkstyle:magicnumber")
    public void onViewCreated(@NonNull Fragment fragment, @NonNull View view) {
        if (m_fragmentListener != null) {
            m_fragmentListener.onFragmentViewCreated(fragment, view);
        }
    }

    /**
     * Sets fragment listener.
     *
     * @param listener  lifecycle listener for fragment
     */
    public void setFragmentListener(@Nullable HereFragmentListener listener) {
        m_fragmentListener = listener;
    }

    /**
     * Sets listener that will be associated with this fragment.
     *
     * @param listener      listener object having an interface of fragment's dialog listener
     * @exception ClassCastException When the listener does not implement listener interface
     */
    @SuppressWarnings("checkstyle:magicnumber")
    public void setListenerObject(Object listener) {
        Class<?> listenerClass = getListenerClass();
        // The type is checked only when both the listener and the listener class are known; null
        // is always accepted and clears the explicit listener.
        if (listener != null && listenerClass != null
                && !listenerClass.isInstance(listener)) {
            throw new ClassCastException("Object " + listener
                    + "must be instance of " + listenerClass);
        }
        m_listener = listener;
        // Passing null clears the flag, so getListener goes back to asking the resolver.
        m_explicitListenerSet = m_listener != null;
    }

    /**
     * Sets a new listener resolver.
     *
     * @param resolver      resolver which will decide which listener is proper
     */
    public void setListenerResolver(@NonNull FragmentListenerResolver resolver) {
        m_listenerResolver = resolver;
    }
}
