package com.here.components.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

/**
 * Collects settings into a HereAlertDialogConfiguration (m_data) and turns them into either a
 * plain HereDialog (createDialog) or a HereAlertDialogFragment (buildFragment).
 */
public class HereAlertDialogBuilder extends
        HereAbstractDialogBuilder<HereAlertDialogConfiguration> {

    public HereAlertDialogBuilder(@NonNull Context context) {
        super(context);
        // Starts from defaults: STANDARD size and only the positive button visible.
        setConfiguration(new HereAlertDialogConfiguration());
    }

    /**
     * Creates a dialog from the current configuration. The dialog is not shown.
     * @see #createDialog(Context, HereAlertDialogConfiguration)
     * @return A HereDialog that has been configured, but not shown to the user.
     */
    @Override
    @NonNull
    public Dialog createDialog() {
        return createDialog(getContext(), m_data);
    }

    /**
     * Set the checkbox text.
     * @param checkboxText - Checkbox text
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setCheckboxText(String checkboxText) {
        m_data.m_checkboxText = checkboxText;
        return this;
    }

    /**
     * Checkbox visibility.
     *
     * Set "false" to hide checkbox.
     * Set "true" to show checkbox.
     *
     * @param visible - visibility flag
     * @return Self to support calling chaining.
     */

    public HereAlertDialogBuilder setCheckboxVisible(boolean visible) {
        m_data.m_checkboxVisible = visible;
        return this;
    }

    public HereAlertDialogBuilder setCheckboxChecked(boolean checked) {
        m_data.m_checkboxChecked = checked;
        return this;
    }

    /**
     * Change the size of the dialog to one of the various preset values.
     * The default is DialogSize.STANDARD.
     *
     * @param dialogSize Size of the resulting dialog.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setDialogSize(@NonNull DialogSize dialogSize) {
        m_data.m_dialogSize = dialogSize;
        return this;
    }

    /**
     * Set one of buttons to be highlighted.
     *
     * @param highlightedButton - which button to highlight
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setHighlightedButton(int highlightedButton) {
        m_data.m_highlightedButton = highlightedButton;
        return this;
    }

    /**
     * Set the icon to be displayed in title area.
     * @param iconId The id of the icon drawable to display.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setIcon(int iconId) {
        m_data.m_iconId = iconId;
        return this;
    }

    /**
     * Set the message of this dialog.
     * @param messageId The id of resource string to set as a message text.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setMessage(int messageId) {
        // getText keeps any styling in the resource because m_message is a CharSequence.
        // setTitle(int) uses getString, so styling in a title resource is dropped.
        m_data.m_message = getContext().getResources().getText(messageId);
        return this;
    }

    /**
     * Add a negative button.
     * @param negativeButtonTextId The resource id of the button text.
     * @param negativeButtonListener Listener to receive button clicks.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setNegativeButton(int negativeButtonTextId,
                                                    DialogInterface.OnClickListener negativeButtonListener) {
        return setNegativeButton(getString(negativeButtonTextId), negativeButtonListener);
    }

    /**
     * Set the negative button's click listener and make the button visible.
     *
     * Note: the clicks create a "cancel" action and the dialog will be dismissed
     * automatically.
     *
     * @param negativeButtonClickListener Listener that will be called when the
     *                                    negative button is clicked.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setNegativeButtonListener(DialogInterface.OnClickListener
                                                                    negativeButtonClickListener) {
        // This shows the button even when no text has been set. That differs from
        // setNegativeButton(String, ...), which derives visibility from the text.
        m_data.m_negativeButtonListener = negativeButtonClickListener;
        m_data.m_negativeButtonVisible = true;
        return this;
    }

    /**
     * Set the negative button text.
     * @param negativeButtonText Negative button text.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setNegativeButtonText(String negativeButtonText) {
        m_data.m_negativeButtonText = negativeButtonText;
        return this;
    }

    /**
     * Toggle the visibility of the negative button.
     *
     * @param visible True to display the button else false.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setNegativeButtonVisible(boolean visible) {
        m_data.m_negativeButtonVisible = visible;
        return this;
    }

    /**
     * Adds a neutral button to the dialog.
     * @param listener The OnClickListener to use.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setNeutralButton(String neutralButtonText,
                                                   DialogInterface.OnClickListener listener) {
        m_data.m_neutralButtonListener = listener;
        m_data.m_neutralButtonText = neutralButtonText;
        // A null or empty text hides the neutral button. The listener is still stored.
        m_data.m_neutralButtonVisible = neutralButtonText != null && neutralButtonText.length() > 0;
        return this;
    }

    /**
     * Sets an on key listener for the dialog.
     * @param listener Listener to receive key events.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
        m_data.m_onKeyListener = listener;
        return this;
    }

    /**
     * Add a positive button.
     * @param positiveButtonTextId The resource id of the button text.
     * @param positiveButtonListener Listener to receive button clicks.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setPositiveButton(int positiveButtonTextId,
                                                    DialogInterface.OnClickListener positiveButtonListener) {
        return setPositiveButton(getString(positiveButtonTextId), positiveButtonListener);
    }

    /**
     * Set the positive button's click listener and make the button visible.
     * The dialog dismisses when this button is pressed.
     * @param positiveButtonListener Listener that will be called when the
     *                               positive button is clicked.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setPositiveButtonListener(DialogInterface.OnClickListener
                                                                    positiveButtonListener) {
        m_data.m_positiveButtonListener = positiveButtonListener;
        m_data.m_positiveButtonVisible = true;
        return this;
    }

    /**
     * Set the positive button text.
     * @param positiveButtonText Positive button text.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setPositiveButtonText(String positiveButtonText) {
        m_data.m_positiveButtonText = positiveButtonText;
        return this;
    }

    /**
     * Toggles the positive button visibility.
     * @param visible True to display the button else false.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setPositiveButtonVisible(boolean visible) {
        m_data.m_positiveButtonVisible = visible;
        return this;
    }

    /**
     * Set the progress bar to be visible or not.
     *
     * @param progressBarVisible - progress bar flag
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setProgressBarVisible(boolean progressBarVisible) {
        m_data.m_progressBarVisible = progressBarVisible;
        return this;
    }

    /**
     * Sets list items with single choice selector.
     *
     * @param adapter Adapter providing the list items.
     * @param onClickListener Click listener for list items.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setSingleChoiceItems(@NonNull HereAlertDialogListAdapter adapter,
                                                       @Nullable DialogInterface.OnClickListener onClickListener) {
        m_data.m_itemsAdapter = adapter;
        m_data.m_itemClickListener = onClickListener;
        return this;
    }

    /**
     * Sets the target fragment associated with this alert dialog.
     * @param targetFragment Fragment to send messages to. Must not be null.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setTargetFragment(Fragment targetFragment) {
        // Uses request code 0.
        return setTargetFragment(targetFragment, 0);
    }

    /**
     * Sets the target fragment associated with this alert dialog.
     * @param targetFragment Fragment to send messages to. Must not be null.
     * @param requestCode Request code passed along with the target fragment.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setTargetFragment(Fragment targetFragment,
                                                    int requestCode) {
        // Runs before either field is written.
        Preconditions.checkNotNull(targetFragment);
        m_data.m_targetFragment = targetFragment;
        m_data.m_fragmentRequestCode = requestCode;
        return this;
    }

    /**
     * Set the title of the dialog.
     *
     * @param title The title of the dialog.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setTitle(String title) {
        m_data.m_title = title;
        return this;
    }

    /**
     * Set the title of the dialog from a string resource.
     * @param titleId String id for the title of the dialog.
     * @return this
     */
    public HereAlertDialogBuilder setTitle(int titleId) {
        m_data.m_title = getContext().getResources().getString(titleId);
        return this;
    }

    /**
     * Covariant overrides so that chaining keeps the HereAlertDialogBuilder type after calling
     * these inherited setters.
     */
    @Override
    public HereAlertDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public HereAlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        return this;
    }

    @Override
    public HereAlertDialogBuilder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        super.setCancelableOnTouchOutside(cancelableOnTouchOutside);
        return this;
    }

    @Override
    public HereAlertDialogBuilder setConfiguration(HereAlertDialogConfiguration data) {
        super.setConfiguration(data);
        m_data.m_title = data.m_title;
        m_data.m_message = data.m_message;
        m_data.m_targetFragment = data.m_targetFragment;

        // A button is copied through the setter only when it has both non-empty text and a
        // listener. The setter then recomputes its visibility flag. Text without a listener is not
        // re-applied here.
        if (!TextUtils.isEmpty(data.m_positiveButtonText) &&
                data.m_positiveButtonListener != null) {
            setPositiveButton(data.m_positiveButtonText, data.m_positiveButtonListener);
        }

        if (!TextUtils.isEmpty(data.m_negativeButtonText) &&
                data.m_negativeButtonListener != null) {
            setNegativeButton(data.m_negativeButtonText, data.m_negativeButtonListener);
        }
        // The cancelable flag goes through setCancelable so the base builder sees the value.
        setCancelable(data.m_isCancelable);
        return this;
    }

    /**
     * Set the message of this dialog.
     *
     * @param message The message of the dialog.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setMessage(CharSequence message) {
        m_data.m_message = message;
        return this;
    }

    /**
     * Adds a negative button to the dialog.
     * @param buttonText The text for the button.
     * @param listener The OnClickListener to use.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setNegativeButton(String buttonText,
                                                    DialogInterface.OnClickListener listener) {
        m_data.m_negativeButtonListener = listener;
        m_data.m_negativeButtonText = buttonText;
        // Visibility follows the text: null or "" hides the negative button, whatever the
        // listener.
        m_data.m_negativeButtonVisible = buttonText != null && buttonText.length() > 0;
        return this;
    }

    /**
     * Set the negative button text from a string resource.
     * @param textId The resource id of the button text.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setNegativeButtonText(int textId) {
        return setNegativeButtonText(getString(textId));
    }

    /**
     * Add a positive button with text.
     * @param buttonText The text for the button.
     * @param listener Listener to receive button clicks.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setPositiveButton(String buttonText,
                                                    DialogInterface.OnClickListener listener) {
        // Unlike the negative and neutral variants, this always makes the positive button visible,
        // even with null or empty text.
        setPositiveButtonListener(listener);
        m_data.m_positiveButtonText = buttonText;
        return this;
    }

    /**
     * Set the positive button text from a string resource.
     * @param textId The resource id of the button text.
     * @return Self to support calling chaining.
     */
    public HereAlertDialogBuilder setPositiveButtonText(int textId) {
        return setPositiveButtonText(getString(textId));
    }

    /**
     * Construct dialog fragment with the supplied dialog options.
     * @return The dialog fragment.
     */
    @NonNull
    public HereDialogFragment buildFragment() {
        // The fragment receives this same configuration object, not a copy, so builder calls made
        // afterwards also change the fragment's data.
        HereDialogFragment fragment = new HereAlertDialogFragment();
        ((HereAlertDialogFragment) fragment).setConfigurationData(m_data);

        if (m_data.m_targetFragment != null) {
            fragment.setTargetFragment(m_data.m_targetFragment, m_data.m_fragmentRequestCode);
        }

        return fragment;
    }

    @NonNull
    public HereDialogFragment buildFragment(@NonNull FragmentListenerResolver resolver) {
        HereDialogFragment fragment = new HereAlertDialogFragment();
        // The fragment casts getListener() to DialogListener, so the resolver must be told that
        // type before the fragment uses it.
        resolver.targetClass = HereDialogFragment.DialogListener.class;
        ((HereAlertDialogFragment) fragment).setListenerResolver(resolver);
        ((HereAlertDialogFragment) fragment).setConfigurationData(m_data);

        if (m_data.m_targetFragment != null) {
            fragment.setTargetFragment(m_data.m_targetFragment, m_data.m_fragmentRequestCode);
        }

        return fragment;
    }

    /**
     * Creates a Dialog instance. The dialog is not shown to the user.
     *
     * The positive, neutral and negative buttons dismiss the dialog when clicked.
     *
     * @param context Context used to create the dialog.
     * @param data Dialog configuration data to be applied to the dialog.
     * @return A configured HereDialog instance.
     */
    public static HereDialog createDialog(Context context,
                                          @NonNull final HereAlertDialogConfiguration data) {
        // The same size drives both the view variant and the window layout, so they always match.
        HereAlertDialog dialogView = createDialogView(context, data.m_dialogSize);
        final HereDialog hereDialog = createHereDialog(context, dialogView, data.m_dialogSize);

        if (data.m_title != null) {
            dialogView.setTitle(data.m_title);
        }

        if (data.m_message != null) {
            dialogView.setMessage(data.m_message);
        }

        // An adapter without a click listener is not shown at all. The lambda reads data at click
        // time, so the null check covers the field being cleared after creation.
        if (data.m_itemsAdapter != null && data.m_itemClickListener != null) {
            dialogView.setItemsAdapter(data.m_itemsAdapter,
                    index -> {
                        if (data.m_itemClickListener != null) {
                            data.m_itemClickListener.onClick(hereDialog, index);
                        }
                    });
        }

        // Applied unconditionally; an unset icon passes 0.
        dialogView.setIcon(data.m_iconId);

        if (data.m_positiveButtonText != null) {
            dialogView.setPositiveButtonText(data.m_positiveButtonText);
        }

        if (data.m_negativeButtonText != null) {
            dialogView.setNegativeButtonText(data.m_negativeButtonText);
        }

        if (data.m_neutralButtonText != null) {
            dialogView.setNeutralButtonText(data.m_neutralButtonText);
        }

        // Visibility is applied after the texts. A button can therefore end up visible with no
        // text set, e.g. via setPositiveButtonListener alone.
        dialogView.setPositiveButtonVisible(data.m_positiveButtonVisible);
        dialogView.setNegativeButtonVisible(data.m_negativeButtonVisible);
        dialogView.setNeutralButtonVisible(data.m_neutralButtonVisible);
        dialogView.setProgressBarVisible(data.m_progressBarVisible);
        dialogView.setCheckboxChecked(data.m_checkboxChecked);
        dialogView.setCheckboxVisible(data.m_checkboxVisible);
        if (data.m_checkboxText != null) {
            dialogView.setCheckboxText(data.m_checkboxText);
        }

        dialogView.setHighlightedButton(data.m_highlightedButton);

        // Click handlers are attached only to buttons visible at this point. A button made visible
        // later on the view gets no handler from here.
        if (dialogView.isPositiveButtonVisible()) {
            dialogView.setPositiveButtonListener(view -> {
                if (data.m_positiveButtonListener != null) {
                    data.m_positiveButtonListener.onClick(hereDialog, DialogInterface.BUTTON_POSITIVE);
                }

                // The dialog is dismissed after every click, with or without a listener.
                hereDialog.dismiss();
            });
        }

        if (dialogView.isNeutralButtonVisible()) {
            dialogView.setNeutralButtonListener(view -> {
                if (data.m_neutralButtonListener != null) {
                    data.m_neutralButtonListener.onClick(hereDialog, DialogInterface.BUTTON_NEUTRAL);
                }

                hereDialog.dismiss();
            });
        }

        if (dialogView.isNegativeButtonVisible()) {
            dialogView.setNegativeButtonListener(view -> {
                if (data.m_negativeButtonListener != null) {
                    data.m_negativeButtonListener.onClick(hereDialog, DialogInterface.BUTTON_NEGATIVE);
                }

                // A cancelable dialog also reports the negative button as a cancel. The order is
                // click listener, then cancel listener, then dismiss. dismiss() is used rather
                // than cancel().
                if (data.m_isCancelable && data.m_onCancelListener != null) {
                    data.m_onCancelListener.onCancel(hereDialog);
                }

                hereDialog.dismiss();
            });
        }

        // Always replaces the key listener, with null when none was configured.
        hereDialog.setOnKeyListener(data.m_onKeyListener);
        hereDialog.setCancelable(data.m_isCancelable);
        hereDialog.setOnCancelListener(data.m_onCancelListener);
        hereDialog.setCanceledOnTouchOutside(data.m_isCancelable && data.m_isCancelableOnTouchOutside);
        dialogView.setCheckboxVisible(data.m_checkboxVisible);

        return hereDialog;
    }

    public static HereAlertDialog createDialogView(Context context,
                                                   @NonNull DialogSize dialogSize) {
        // The default case throws IllegalArgumentException. It is reached only by a size added to
        // DialogSize without a case here.
        HereAlertDialog dialogView = null;
        switch (dialogSize) {
            case FULLSCREEN:
                dialogView = HereInCarDialog.createFullscreenDialog(context);
                break;
            case LARGE:
                dialogView = HereInCarDialog.inflate(context);
                break;
            case STANDARD:
                dialogView = HereAlertDialog.inflate(context);
                break;
            default:
                throw new IllegalArgumentException("unsupported dialog size " + dialogSize);
        }

        return dialogView;
    }

    public static HereDialog createHereDialog(Context context,
                                              View dialogView,
                                              @NonNull DialogSize dialogSize) {
        // The dialog style comes from the theme attribute, so each theme can restyle all alert
        // dialogs.
        int dialogStyle =
                ThemeUtils.getResourceId(context, R.attr.hereCustomAlertDialogStyle);
        HereDialog hereDialog = new HereDialog(context, dialogStyle);
        hereDialog.setContentView(dialogView);
        // There is no default case. A new DialogSize would keep the window's default layout.
        switch (dialogSize) {
            case STANDARD:
            case LARGE:
                // In landscape the dialog wraps its width and fills the height; in portrait it
                // fills the width and wraps its height.
                if (context.getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE) {
                    hereDialog.getWindow().setLayout(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                } else {
                    hereDialog.getWindow().setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                }
                break;

            case FULLSCREEN:
                hereDialog.getWindow().setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
                break;
        }
        return hereDialog;
    }

    /**
     * The constant names are saved in a Bundle and read back with valueOf. Renaming a constant
     * makes restoring previously saved state throw.
     */
    public enum DialogSize {
        STANDARD,
        LARGE,
        FULLSCREEN
    }
}
