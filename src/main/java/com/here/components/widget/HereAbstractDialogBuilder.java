package com.here.components.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Abstract class for other Dialog builders in application. Contains common methods and variables
 * for all instance of HereDialogBuilder
 */
public abstract class HereAbstractDialogBuilder<T extends DefaultDialogConfiguration> {
    public static final String LOG_TAG = "HereAbstractDialogBuilder";
    public Context m_context;
    /**
     * Null until setConfiguration is called. Every getter, setter, build and show dereference it,
     * so it must be set first.
     */
    public T m_data;

    public HereAbstractDialogBuilder(@NonNull Context context) {
        // A null context fails here rather than later.
        m_context = Preconditions.checkNotNull(context);
    }

    /**
     * Implementations should configure the Dialog object and return it.
     *
     * @return The dialog configured according to the builder.
     */
    public abstract @NonNull Dialog createDialog();

/**
     * Builds the Dialog according to the feed configuration data.
     *
     * @return The new Dialog instance.
     */
    public @NonNull Dialog build() {
        // createDialog runs first. Cancel flags and listeners from m_data are then applied,
        // overriding anything createDialog set.
        final Dialog dialog = createDialog();
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable() && isCancelableOnTouchOutside());
        dialog.setOnCancelListener(m_data.m_onCancelListener);
        dialog.setOnDismissListener(m_data.m_onDismissListener);
        return dialog;
    }

    /**
     * Returns the Cancel DialogInterface.OnCancelListener associated with this builder
     *
     * @return The Cancel DialogInterface.OnCancelListener associated with this builder
     */
    public DialogInterface.OnCancelListener getCancelListener() {
        return m_data.m_onCancelListener;
    }

    /**
     * @return The context this builder was created with.
     */
    public Context getContext() {
        return m_context;
    }

    /**
     * Returns the OnDismiss DialogInterface.OnDismissListener associated with this builder
     *
     * @return The OnDismiss DialogInterface.OnDismissListener associated with this builder
     */
    public DialogInterface.OnDismissListener getOnDismissListener() {
        return m_data.m_onDismissListener;
    }

    /**
     * @param resId Resource id of string.
     * @return String of resource id or null if resource cannot be found.
     */
    public String getString(final int resId) {
        // Returns null instead of throwing for an unknown id, so callers must handle null.
        String string;
        try {
            string = getContext().getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            string = null;
        }
        return string;
    }

    /**
     * @param resId Resource id of text.
     * @return Text of resource id or null if resource cannot be found.
     */
    public CharSequence getText(final int resId) {
        CharSequence text;
        try {
            text = getContext().getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            text = null;
        }
        return text;
    }

    /**
     * Checks if the Dialog is cancelable
     *
     * @return boolean
     */
    public boolean isCancelable() {
        return m_data.m_isCancelable;
    }

    /**
     * Checks if the Dialog is cancelable when touched outside
     *
     * @return boolean
     */
    public boolean isCancelableOnTouchOutside() {
        return m_data.m_isCancelableOnTouchOutside;
    }

    /**
     * Sets the dialog as cancelable using the back button
     *
     * @param cancelable boolean
     */
    public HereAbstractDialogBuilder<T> setCancelable(boolean cancelable) {
        m_data.m_isCancelable = cancelable;
        return this;
    }

    /**
     * Sets the dialog as cancelable when touching outside of the dialog
     *
     * @param cancelable boolean
     */
    public HereAbstractDialogBuilder<T> setCancelableOnTouchOutside(boolean cancelable) {
        m_data.m_isCancelableOnTouchOutside = cancelable;
        return this;
    }

    /**
     * Sets the DialogConfiguration Object for this builder
     *
     * @param dialogConfiguration Object with dialog data
     * @return this builder instance
     */
    public HereAbstractDialogBuilder<T> setConfiguration(T dialogConfiguration) {
        // A null configuration is rejected, and m_data stays unchanged.
        Preconditions.checkNotNull(dialogConfiguration);
        m_data = dialogConfiguration;
        return this;
    }

    /**
     * Assigns (or clears) the Cancel DialogInterface.OnCancelListener of this dialog.
     *
     * @param listener Interface to assign or null to clear it.
     * @return this builder instance
     */
    public HereAbstractDialogBuilder<T> setOnCancelListener(
            final DialogInterface.OnCancelListener listener) {
        m_data.m_onCancelListener = listener;
        return this;
    }

    /**
     * Assigns (or clears) the OnDismiss DialogInterface.OnDismissListener of this dialog.
     */
    public HereAbstractDialogBuilder<T> setOnDismissListener(DialogInterface.OnDismissListener listener) {
        m_data.m_onDismissListener = listener;
        return this;
    }

    /**
     * Executes build and show on this HereDialog
     *
     * @return A new show Dialog or null if the show fails.
     */
    public Dialog show() {
        Dialog dialog = null;
        try {
            // If show throws BadTokenException, the built but unshown dialog is returned. It is
            // null only if build itself throws it. Other exceptions propagate.
            dialog = build();
            dialog.show();
        } catch (final WindowManager.BadTokenException e) {
            // Dialog couldn't be created, window token is not available
        }

        return dialog;
    }
}
