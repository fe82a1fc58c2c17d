package com.here.components.widget;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.experience.widget.Attachable;

/**
 * Represents an abstract class that provides implementers with means to interact with a
 * {@link CardDrawer} or an {@link AttachableTopBarView INSTANCE}.<br> <br> It also encapsulates: -
 * Control over the states and positions of a {@link CardDrawer INSTANCE} using the standard drawer
 * interactions. - an easy way to customize views compulsory attached to the top or the bottom of
 * the map.
 * <p>
 * By default is designed to be used with <code>FragmentState#toFragment()</code> method only, but in
 * exceptional situations may be directly connected to default parent <code>StackFragment</code> by
 * overriding {@link #getListenerResolver()} AND adding a Fragment by ID.
 *
 */
public abstract class CardFragment<T extends CardFragment.Listener>
        extends HereFragment {

    /**
     * An interface that must be implemented by classes that wish to listen to a specific card
     * fragment. Once it has managed to interact with it, the listener can attach and detach itself
     * at will by calling {@link #onAttach(CardFragment)} and {@link #onDetach(CardFragment)}
     * respectively.
     */
    public interface Listener {
        /**
         * Notifies the listener that it can, from now, safely interact with the card fragment.
         *
         * @param cardFragment The card fragment that has just been attached.
         */
        void onAttach(@NonNull final CardFragment cardFragment);

        /**
         * Notifies the listener that it can, from now, safely detach itself from the card fragment.
         *
         * @param cardFragment The card fragment to which we are currently attached.
         */
        void onDetach(@NonNull final CardFragment cardFragment);
    }

    /**
     * Held only between onResume and onStop; null otherwise, or when no listener was resolved.
     */
    @Nullable
    public T m_listener;

    /**
     * Implement this method to return access to top or bottom views and manipulate paddings. We do
     * this this way, because fragment can be transparently destroyed behind the scene.
     *
     * @return An <code>AttachedVerticalView</code> instance.
     */
    @NonNull
    public abstract AttachedVerticalView.AttachedBottomView getAttachedBottomView();

    /**
     * Implement this method to return access to the <code>CardDrawer</code> and manipulate its
     * state. We do this this way, because fragment can be transparently destroyed behind the scene.
     *
     * @return An instance of <code>CardDrawer</code>.
     * @see CardDrawerState
     */
    @NonNull
    public abstract CardDrawer getCardDrawer();

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The resolver is installed on every attach so the listener can be found again after the
        // fragment has been recreated.
        setListenerResolver(getListenerResolver());
    }

    /**
     * Attaches a CardBottomBarAttachable to this BottomBarFragment.
     *
     * @param attachable the CardBottomBarAttachable to attach.
     */
    public final void onAttachBottomView(
            @NonNull final Attachable<AttachedVerticalView.AttachedBottomView> attachable
    ) {
        // The bottom view is fetched on each call rather than cached, since the fragment can be
        // destroyed and recreated behind the scene.
        attachable.onAttach(getAttachedBottomView());
    }

    /**
     * Attaches a CardDrawerAttachable to this CardFragment.
     *
     * @param attachable The CardDrawerAttachable to attach.
     */
    public final void onAttachCardDrawer(
            @NonNull final Attachable<CardDrawer> attachable
    ) {
        attachable.onAttach(getCardDrawer());
    }

    /**
     * Detaches a CardBottomBarAttachable from this BottomBarFragment.
     *
     * @param attachable the CardBottomBarAttachable to detach.
     */
    public final void onDetachBottomView(
            @NonNull final Attachable<AttachedVerticalView.AttachedBottomView> attachable) {
        attachable.onDetach(getAttachedBottomView());
    }

    /**
     * Detaches a CardDrawerAttachable from this CardFragment.
     *
     * @param attachable The CardDrawerAttachable to detach.
     */
    public final void onDetachCardDrawer(
            @NonNull final Attachable<CardDrawer> attachable) {
        attachable.onDetach(getCardDrawer());
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // The listener is taken once per resume; if one is already held, onAttach is not sent
        // again.
        if (null == m_listener) {
            // super.getListener is used because this class's getListener only returns the cached
            // field.
            final Listener listener = (Listener) super.getListener();
            if (null != listener) {
                //noinspection unchecked
                m_listener = (T) listener;
                m_listener.onAttach(this);
            }
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        // Pairs with the onAttach in onResume; clearing the field lets the next onResume resolve
        // the listener again.
        if (null != m_listener) {
            m_listener.onDetach(this);
            m_listener = null;
        }
    }

    /**
     * Returns a resolver that can be set as the card fragment listener resolver. This method must
     * be implemented by the class that extends this class. Implementations will most likely use a
     * {@link SimpleFragmentListenerResolver} but can also use any of the other FragmentListener
     * resolvers if needed.
     * <p>
     * Set the listener resolver to define how you are receiving the listener when the fragment is
     * in read mode.
     *
     * @return This card fragment's listener resolver.
     */
    @NonNull
    public abstract FragmentListenerResolver getListenerResolver();

    @Nullable
    @Override
    public final T getListener() {
        return m_listener;
    }
}
