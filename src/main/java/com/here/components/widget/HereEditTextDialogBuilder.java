package com.here.components.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.here.utils.Preconditions;

/**
 * Dialog builder that is used to create a dialog with
 * either single or multi-line edit text input view
 */
public class HereEditTextDialogBuilder extends HereAbstractDialogBuilder<HereEditTextDialogConfiguration> {
    /**
     * Listener used by {@link HereEditTextDialogBuilder}
     * */
    public interface HereEditTextDialogListener extends HereDialogFragment.DialogListener {
        /**
         * Listener invoked when user has accepted the text in the edit text display dialog box
         *
         * @param dialogFragment dialog fragment used for displaying the dialog box
         * @param text text that used has input
         */
        void onAccepted(@NonNull HereDialogFragment dialogFragment, @NonNull CharSequence text);
    }

    /**
     * Listener that receives accept operation
     */
    public interface OnAcceptedListener {
        /**
         * Called when the accept is committed by the user
         *
         * @param input text that the user has accepted
         */
        void onAccepted(@NonNull CharSequence input);
    }

    public Activity m_activity;

    /**
     * Constructs dialog builder
     *
     * @param activity activity that is used for the dialog creation
     */
    public HereEditTextDialogBuilder(@NonNull Activity activity) {
        super(activity);
        setConfiguration(new HereEditTextDialogConfiguration());
        m_activity = activity;
    }

    /**
     * Builds a fragment that functions as this builder
     *
     * @param listenerResolver listener resolver
     *
     * @return completed fragment implementing this builder
     */
    @NonNull
    public HereDialogFragment buildFragment(@NonNull FragmentListenerResolver listenerResolver) {
        HereEditTextDialogFragment fragment = new HereEditTextDialogFragment();
        // The resolver must look for HereEditTextDialogListener, because onCreateDialog casts
        // getListener() to that type.
        listenerResolver.targetClass = HereEditTextDialogListener.class;
        // Stores the builder's configuration object itself. Builder setters called after this
        // still change what the fragment shows until the fragment saves and restores its state.
        fragment.setConfigurationData(m_data);
        fragment.setListenerResolver(listenerResolver);
        // A target fragment is attached only if one was set through setTargetFragment.
        if (m_data.m_targetFragment != null) {
            fragment.setTargetFragment(m_data.m_targetFragment, m_data.m_fragmentRequestCode);
        }
        return fragment;
    }

    /**
     * Builds a fragment that functions as this builder
     *
     * @return completed fragment implementing this builder
     */
    @NonNull
    public HereDialogFragment buildFragmentWithDefaultResolver() {
        // Same as buildFragment, but with a new resolver instead of one supplied by the caller.
        HereEditTextDialogFragment fragment = new HereEditTextDialogFragment();
        FragmentListenerResolver listenerResolver = new FragmentListenerResolver();
        listenerResolver.targetClass = HereEditTextDialogListener.class;
        fragment.setConfigurationData(m_data);
        fragment.setListenerResolver(listenerResolver);
        if (m_data.m_targetFragment != null) {
            fragment.setTargetFragment(m_data.m_targetFragment, m_data.m_fragmentRequestCode);
        }
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Dialog createDialog() {
        HereDialog dialog = createDialog(m_activity, m_data);
        HereEditTextDialog dialogView = (HereEditTextDialog) dialog.getDialogView();
        // Dismissing only hides the keyboard. Cancelling, by back press or an outside touch, also
        // clears focus and goes through removeDialog.
        dialog.setOnDismissListener(
                dlg -> removeIME(
                        dialogView.getEditText().getWindowToken(),
                        m_activity));
        dialog.setOnCancelListener(
                dlg -> {
                    dialogView.getEditText().clearFocus();
                    // The activity may have no focused view, so this is checked before clearing
                    // focus.
                    if (m_activity.getCurrentFocus() != null) {
                        m_activity.getCurrentFocus().clearFocus();
                    }
                    removeDialog(dialogView.getEditText().getWindowToken(), m_activity);
                });
        return dialog;
    }

    /**
     * Gets the activity that is used for creating the dialog input view that is displayed
     *
     * @return activity which was used during for dialog creation
     */
    public Activity getActivity() {
        return m_activity;
    }

    /**
     * Gets this configuration of this instance
     *
     * @return current configuration
     */
    public HereEditTextDialogConfiguration getConfiguration() {
        return m_data;
    }

    /**
     * Set whether the user is allowed to enter/return empty input
     *
     * @param allowEmptyInput true if the ok button is enabled even when no text is entered
     */
    public HereEditTextDialogBuilder setAllowEmptyInput(boolean allowEmptyInput) {
        m_data.m_allowEmptyInput = allowEmptyInput;
        return this;
    }

    /**
     * Set whether each word of the text will be capitalized
     *
     * @param capitalizeWords true if the each word will be capitalized
     */
    public HereEditTextDialogBuilder setCapitalizeWords(boolean capitalizeWords) {
        m_data.m_capitalizeWords = capitalizeWords;
        return this;
    }

    /**
     * Set the max amount of characters that the user is able to enter as input
     *
     * @param maxTextLength When text reaches the limit, no more characters will be accepted
     */
    public HereEditTextDialogBuilder setMaxTextLength(int maxTextLength) {
        m_data.m_maxTextLength = maxTextLength;
        return this;
    }

    /**
     * Set the message text
     *
     * @param message text of the message that is displayed, display no message if null
     */
    public HereEditTextDialogBuilder setMessage(String message) {
        m_data.m_message = message;
        return this;
    }

    /**
     * Set a listener to be invoked when the negative button is clicked
     *
     * @param textResource Resource id of the string that will be used in the negative button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use
     *
     * @return This instance for method chaining
     */
    public HereEditTextDialogBuilder setNegativeButton(int textResource,
           DialogInterface.OnClickListener listener) {
        return setNegativeButton(getString(textResource), listener);
    }

    /**
     * Set a listener to be invoked when the negative button is clicked
     *
     * @param text Text of the string that will be used in the negative button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use
     *
     * @return This instance for method chaining
     */
    public HereEditTextDialogBuilder setNegativeButton(String text,
           DialogInterface.OnClickListener listener) {
        m_data.m_negativeButtonListener = listener;
        m_data.m_negativeButtonText = text;
        return this;
    }

    /**
     * Set a listener to be invoked when the negative button is clicked
     *
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use
     *
     * @return This instance for method chaining
     */
    public HereEditTextDialogBuilder setNegativeButtonListener(
            DialogInterface.OnClickListener listener) {
        m_data.m_negativeButtonListener = listener;
        return this;
    }

    /**
     * Sets line count that the TextView used as input will have
     *
     * @param numLines Amount of lines in the TextView
     * @return This instance for method chaining
     */
    public HereEditTextDialogBuilder setNumLines(int numLines) {
        m_data.m_numLines = numLines;
        return this;
    }

    /**
    * Set a listener to be invoked when the positive button is clicked
    *
    * @param textResource Resource id of the string that will be used in the positive button
    * @param listener The {@link OnAcceptedListener} to use
    *
    * @return This instance for method chaining
    */
    public HereEditTextDialogBuilder setPositiveButton(int textResource,
            OnAcceptedListener listener) {
        return setPositiveButton(getString(textResource), listener);
    }

    /**
     * Set a listener to be invoked when the positive button is clicked
     *
     * @param text String of the text that will be used in the positive button
     * @param listener The {@link OnAcceptedListener} to use
     *
     * @return This instance for method chaining
     */
    public HereEditTextDialogBuilder setPositiveButton(String text,
           OnAcceptedListener listener) {
        setPositiveButtonListener(listener);
        m_data.m_positiveButtonText = text;
        return this;
    }

    /**
     * Set a listener to be invoked when the positive button is clicked
     *
     * @param positiveButtonListener Listener trigged when positive button is clicked
     *
     * @return This instance for method chaining
     */
    public HereEditTextDialogBuilder setPositiveButtonListener(
            OnAcceptedListener positiveButtonListener) {
        m_data.m_positiveButtonListener = positiveButtonListener;
        return this;
    }

    /**
     * Sets the selection mode for the input field.
     *
     * @param selectionMode
     * see {@link com.here.components.widget.HereEditTextDialog.SelectionMode}.
     * {@link com.here.components.widget.HereEditTextDialog.SelectionMode#SELECT_ALL_CURSOR_AT_END} by default.
     * @return This instance for method chaining.
     */
    public HereEditTextDialogBuilder setSelectionMode(@NonNull HereEditTextDialog.SelectionMode selectionMode) {
        m_data.m_selectionMode = selectionMode;
        return this;
    }

    /**
     * Sets the target fragment for dialog result delivery
     *
     * @param fragment registered target fragment
     * @param requestCode request code for the target fragment
     * @return the current builder to chain setter calls
     */
    public HereEditTextDialogBuilder setTargetFragment(Fragment fragment,
                                                       int requestCode) {
        Preconditions.checkNotNull(fragment);
        m_data.m_targetFragment = fragment;
        m_data.m_fragmentRequestCode = requestCode;
        return this;
    }

    /**
     * Set the text shown in the dialog's edit box at startup
     *
     * @param text actual text string to display initially
     * @return The current builder to chain setter calls
     */
    public HereEditTextDialogBuilder setText(String text) {
        m_data.m_text = text;
        return this;
    }

    /**
     * Set the label of the dialog
     *
     * @param title title text string used for the dialog box
     * @return The current builder to chain setter calls
     */
    public HereEditTextDialogBuilder setTitle(String title) {
        m_data.m_title = title;
        return this;
    }

    // Creates the dialog view
    @NonNull
    public static HereEditTextDialog createDialogView(Context context) {
        return HereEditTextDialog.inflate(context);
    }

    /**
     * Hides IME from dialog view if it is shown and removes the dialog from the activity.
     *
     * @param windowToken
     * The view token used to show the dialog.
     * @param hostActivity
     * The current activity that is hosting the dialog.
     */
    public static void removeDialog(IBinder windowToken, Activity hostActivity) {
        removeIME(windowToken, hostActivity);
        // Besides hiding the keyboard, drops the activity-managed dialog held under this id.
        hostActivity.removeDialog(274);
    }

    /**
     * Hides IME from dialog view
     *
     * @param viewToken
     * The view token used to show the dialog.
     * @param hostActivity
     * The current activity that is hosting the dialog.
     */
    public static void removeIME(IBinder viewToken, Activity hostActivity) {
        InputMethodManager imm =
                (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown, not only when it was shown implicitly.
        imm.hideSoftInputFromWindow(viewToken, 0);
    }

    /**
     * Creates an alert dialog that is using the specified configuration
     * for its created views
     *
     * @param activity activity that can be used for creating the dialog views
     * @param configuration configuration used for the dialog
     *
     * @return configured dialog
     */
    @NonNull
    public static HereDialog createDialog(Activity activity,
                                           HereEditTextDialogConfiguration configuration) {
        HereEditTextDialog dialogView = createDialogView(activity);
        return createDialog(activity, dialogView, configuration);
    }

    /**
     * Creates an alert dialog that is using the specified configuration for its created views
     *
     * @param activity activity that can be used for creating the dialog views
     * @param dialogView view showing for all other components in the provided dialog
     * @param configuration configuration used for the dialog
     *
     * @return configured dialog
     */
    @NonNull
    public static HereDialog createDialog(Activity activity,
                                           @NonNull HereEditTextDialog dialogView,
                                           @NonNull HereEditTextDialogConfiguration configuration) {
        final HereDialog dialog = HereAlertDialogBuilder.createHereDialog(
                activity, dialogView, HereAlertDialogBuilder.DialogSize.STANDARD);
        dialogView.setTitle(configuration.m_title);
        dialogView.setText(configuration.m_text);
        // Null message and button texts are skipped, so the view keeps its own defaults for them.
        if (configuration.m_message != null) {
            dialogView.setMessage(configuration.m_message);
        }
        if (configuration.m_positiveButtonText != null) {
            dialogView.setPositiveButtonText(configuration.m_positiveButtonText);
        }
        if (configuration.m_negativeButtonText != null) {
            dialogView.setNegativeButtonText(configuration.m_negativeButtonText);
        }
        dialogView.setAllowEmptyInput(configuration.m_allowEmptyInput);
        dialogView.setMaxTextLength(configuration.m_maxTextLength);
        dialogView.setNumLines(configuration.m_numLines);
        dialogView.setSelectionMode(configuration.m_selectionMode);
        dialogView.setCapitalizeWords(configuration.m_capitalizeWords);
        // Order: closing event, listener with the text, clear focus, hide the keyboard, then
        // dismiss. The listener runs while the dialog is still showing.
        dialogView.setPositiveButtonListener(v -> {
            HereComponentsEventsWrapper.INSTANCE.onHereDialogClosing();

            if (configuration.m_positiveButtonListener != null) {
                CharSequence editText = dialogView.getEditText().getText();
                // The listener always gets a non-null value, an empty string when the edit text
                // holds none.
                CharSequence text = editText == null ? "" : editText;
                configuration.m_positiveButtonListener.onAccepted(text);
            }
            dialogView.getEditText().clearFocus();
            removeDialog(dialogView.getEditText().getWindowToken(), activity);

            dialog.dismiss();
        });
        dialogView.setNegativeButtonListener(v -> {
            HereComponentsEventsWrapper.INSTANCE.onHereDialogClosing();

            if (configuration.m_negativeButtonListener != null) {
                configuration.m_negativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }

            // The negative button reports a cancel only for a cancelable dialog that has a cancel
            // listener. The negative-button listener runs first in either case.
            if (configuration.m_isCancelable && configuration.m_onCancelListener != null) {
                configuration.m_onCancelListener.onCancel(dialog);
            }
            removeDialog(dialogView.getEditText().getWindowToken(), activity);

            dialog.dismiss();
        });
        // Asks for the keyboard only once the dialog is shown. SHOW_IMPLICIT lets the system
        // decline if the user did not ask for input.
        dialog.setOnShowListener(d -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(dialogView.getEditText(),
                    InputMethodManager.SHOW_IMPLICIT);
            dialogView.getEditText().requestFocus();
        });
        return dialog;
    }

    /**
     * Fragment implementation of {@link HereEditTextDialogBuilder}
     */
    public static class HereEditTextDialogFragment extends HereDialogFragment {

        public HereEditTextDialogConfiguration m_data;

        /**
         * {@inheritDoc}
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // m_data is null only when setConfigurationData was not called, as when the system
            // recreates the fragment. The configuration is then rebuilt from the saved bundle,
            // without its listeners.
            if (m_data == null) {
                m_data = HereEditTextDialogConfiguration.fromBundle(savedInstanceState);
            }

            // The cancelable flag must be applied in onCreate, after m_data is known, including a
            // restored one.
            setCancelable(m_data.m_isCancelable);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            HereDialog dialog = createDialog(getActivity(), m_data);

            // With no resolved listener, the button listeners installed by createDialog from the
            // configuration stay in place.
            HereEditTextDialogListener dialogListener =
                    (HereEditTextDialogListener) getListener();
            if (dialogListener != null) {
                dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) ->
                        dialogListener.onKey(HereEditTextDialogFragment.this, keyCode, keyEvent));

                HereEditTextDialog dialogView = (HereEditTextDialog) dialog.getDialogView();

                // These listeners are set after createDialog has installed its own on the same
                // view. Here the accepted text goes to the fragment's resolved listener, not to
                // the configuration's OnAcceptedListener, and the closing event is not sent.
                dialogView.setPositiveButtonListener(v -> {
                    final CharSequence editable = dialogView.getText();
                    CharSequence charSequence = editable == null ? "" : editable;
                    dialogListener.onAccepted(HereEditTextDialogFragment.this, charSequence);
                    dialogView.getEditText().clearFocus();
                    removeDialog(dialogView.getEditText().getWindowToken(), getActivity());

                    dialog.dismiss();
                });
                dialogView.setNegativeButtonListener(v -> {
                    dialogListener.onDialogAction(HereEditTextDialogFragment.this,
                            HereDialogFragment.DialogAction.DIALOG_CANCEL);
                    removeDialog(dialogView.getEditText().getWindowToken(), getActivity());

                    dialog.dismiss();
                });
            }

            return dialog;
        }

        /*
         * {@inheritDoc}
        */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);

            HereDialog dialog = (HereDialog) getDialog();
            HereEditTextDialog dialogView = (HereEditTextDialog) dialog.getDialogView();

            // Copies the typed text into the configuration, so the current input, not the initial
            // text, survives recreation.
            m_data.m_text = dialogView.getText().toString();
            m_data.onSaveInstanceState(outState);
        }

        /**
         * Sets data that is used to configure the dialog
         *
         * @param data data that contains used for the dialog
         */
        public void setConfigurationData(HereEditTextDialogConfiguration data) {
            m_data = data;
        }
    }

}
