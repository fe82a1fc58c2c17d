package com.here.components.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.DialogFragment;

/**
 * Defines a {@link DialogFragment} with additional HERE features.
 * <p>
 * Use {@link #getListener()} to retrieve the listener of this fragment instance and invoke the
 * respective method according to your needs.
 */
public abstract class HereDialogFragment extends DialogFragment {

    /**
     * An enumeration of supported dialog actions.
     */
    public enum DialogAction {
        DIALOG_OK,
        DIALOG_CANCEL,
        DIALOG_NEUTRAL,
    }

    public interface DialogListener {
        void onCheckedChanged(@NonNull HereDialogFragment fragment, boolean isChecked);
        void onDialogAction(@NonNull HereDialogFragment fragment,
                            @NonNull DialogAction action);

        /**
         * Similar to {@code #onDismiss} but invoked after cancel
         */
        void onCancel(@NonNull HereDialogFragment fragment);

        /**
         * Invoked whenever the dialog is dismissed, by cancel or otherwise.
         */
        void onDismiss(@NonNull HereDialogFragment fragment);

        /**
         * Dialog was dismissed with a key event.
         *
         * @return True if the listener has consumed the event, false otherwise.
         * @see Dialog#setOnKeyListener(DialogInterface.OnKeyListener)
         */
        boolean onKey(@NonNull HereDialogFragment fragment, int keyCode, KeyEvent event);
    }

    /**
     * Created in the constructor so it exists before any lifecycle callback can reach it.
     */
    public final @NonNull HereFragmentAdapter m_adapter;

    @VisibleForTesting
    public static final String KEY_LISTENER_RESOLVER = "KEY_LISTENER_RESOLVER";

    public HereDialogFragment() {
        m_adapter = new HereFragmentAdapter(this);
    }

    /**
     * Unchecked cast: the call site picks T, and a listener of another type fails with
     * ClassCastException there rather than here. Returns null when there is no listener.
     */
    @SuppressWarnings("unchecked")
    public @Nullable <T> T getListener() {
        return (T) m_adapter.getListener();
    }

    @Override
    @CallSuper
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);

        // Assigning to DialogListener adds a cast, so a resolved listener that does not implement
        // it throws here.
        final DialogListener listener = getListener();
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    @CallSuper
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved resolver is restored before m_adapter.onCreated so that call already has it; a
        // missing or null entry keeps the current resolver.
        if (savedInstanceState != null) {
            final FragmentListenerResolver resolver =
                    savedInstanceState.getParcelable(KEY_LISTENER_RESOLVER);
            if (resolver != null) {
                m_adapter.setListenerResolver(resolver);
            }
        }

        m_adapter.onCreated(this);
    }

    @Override
    @CallSuper
    public void onDetach() {
        super.onDetach();
        m_adapter.onDetach(this);
    }

    @Override
    @CallSuper
    public void onDismiss(final DialogInterface dialog) {
        // Android dismisses after a cancel, so a cancelled dialog gives the listener onCancel
        // first and then onDismiss.
        super.onDismiss(dialog);

        final DialogListener listener = getListener();
        if (listener != null) {
            listener.onDismiss(this);
        }
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it after recreation; a null resolver is written as null
        // and then ignored on restore.
        outState.putParcelable(KEY_LISTENER_RESOLVER, m_adapter.getListenerResolver());
    }

    /**
     * Associate an object that resolves an object that implements a specific interface to become
     * the listener object of this fragment.
     *
     * @param resolver The listener object to be used.
     *
     * @see FragmentListenerResolver
     */
    public void setListenerResolver(@NonNull final FragmentListenerResolver resolver) {
        m_adapter.setListenerResolver(resolver);
    }
}
