package com.here.components.preferences.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.here.components.core.BaseActivity;
import com.here.components.preferences.data.BasePreference;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.CompositePreference;
import com.here.components.preferences.data.CompositePreferenceListener;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.FragmentListenerResolver;
import com.here.components.widget.HereAbstractDialogBuilder;
import com.here.components.widget.HereDialog;
import com.here.components.widget.HereDialogFragment;
import com.here.maps.components.R;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.io.Serializable;

/**
 * Tool to create Preference Dialog (using compositePreference).
 * There's a few required fields: title and preference.
 */
public class HerePreferenceDialogBuilder extends HereAbstractDialogBuilder<HerePreferenceDialogConfiguration> {

    public static final String LOG_TAG = HerePreferenceDialogBuilder.class.getSimpleName();

    public HerePreferenceDialogBuilder(@NonNull final Context context) {
        super(context);
        // Every setter writes into this configuration, which is later shared with the fragment.
        setConfiguration(new HerePreferenceDialogConfiguration());
    }

    public interface DismissDialogListener {
        void onDialogDismiss();
    }

    /**
     * Creates a HereDialog visible externally.
     * @param context app context
     * @return instance of a HereDialog with the preference view as its content.
     */
    public static HereDialog createDialog(final Context context,
                                          @NonNull HerePreferenceDialogConfiguration configuration) {

        final HerePreferenceDialog dialogView = createDialogView(context, configuration);
        final HereDialog dialog = createHereDialog(context, dialogView);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * Creates the HerePreferenceDialog view used as the content of the dialog.
     */
    @SuppressFBWarnings("NP_NULL_PARAM_DEREF")
    public static HerePreferenceDialog createDialogView(Context context,
                                                        HerePreferenceDialogConfiguration configuration) {
        return HerePreferenceDialog.create(context,
                configuration.m_compositePreference,
                configuration.m_isInCarMode);
    }

    public static HereDialog createHereDialog(Context context, View dialogView) {
        // The dialog style is read from the current theme's attribute, so it follows the caller's
        // theme.
        final int styleResId = ThemeUtils.getResourceId(context, R.attr.hereCustomAlertDialogStyle);
        HereDialog dialog = new HereDialog(context, styleResId);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * Hides the soft input keyboard shown for the dialog.
     * @param dialogWindowToken - window token of the focused view in the dialog
     * @param activity
     */
    public static void removeDialog(IBinder dialogWindowToken, Activity activity) {
        removeIME(dialogWindowToken, activity);
    }

    /**
     * Hides IME from screen. Contexts that are not activities are ignored.
     * @param dialogWindowToken - window token of the focused view in the dialog
     * @param activity
     */
    public static void removeIME(IBinder dialogWindowToken, Context activity) {
        // Any context that is not an Activity is ignored, and the keyboard stays as it is.
        if (activity instanceof Activity) {
            InputMethodManager imm = (InputMethodManager) ((Activity) activity).getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialogWindowToken, 0);
        }
    }

    @NonNull
    @Override
    public Dialog createDialog() {
        return createDialog(getContext(), m_data);
    }

    @NonNull
    public HereDialogFragment buildFragment() {
        HerePreferenceDialogFragment fragment = new HerePreferenceDialogFragment();
        FragmentListenerResolver resolver = new StateFragmentListenerResolver();
        resolver.setListenerClass(HereDialogFragment.DialogListener.class);
        fragment.setListenerResolver(resolver);
        // The fragment keeps the builder's configuration object itself, so builder setters called
        // after this still affect the fragment.
        fragment.setConfigurationData(m_data);

        // The request code is used only together with a target fragment.
        if (m_data.getTargetFragment() != null) {
            fragment.setTargetFragment(m_data.getTargetFragment(), m_data.getFragmentRequestCode());
        }
        return fragment;
    }

    /**
     * Prepared data for {@link com.here.components.preferences.widget.HerePreferenceDialog}
     * @param compositePreference data for dialog
     * @param preferencesVisibleInCarMode preferences should be displayed in car mode.
     */
    public HerePreferenceDialogBuilder prepare(@NonNull CompositePreference compositePreference,
                                               boolean preferencesVisibleInCarMode) {
        m_data.m_compositePreference = compositePreference;
        m_data.m_isInCarMode = preferencesVisibleInCarMode;
        return this;
    }

    public HerePreferenceDialogBuilder setDismissDialogListener(DismissDialogListener dismissDialogListener) {
        m_data.m_dismissDialogListener = dismissDialogListener;
        return this;
    }

    public HerePreferenceDialogBuilder setNegativeButton(CharSequence text) {
        // The text must be non-null. It is kept as a String so it can go into the saved Bundle.
        m_data.m_negativeButtonText = text.toString();
        return this;
    }

    public HerePreferenceDialogBuilder setPositiveButton(CharSequence text) {
        m_data.m_positiveButtonText = text.toString();
        return this;
    }

    /**
     * Stores the hash code of the preference, used to look the composite preference up again
     * when the dialog fragment is recreated.
     * @param hash
     */
    public HerePreferenceDialogBuilder setPreferenceHashCode(int hash){
        m_data.m_preferenceHashCode = hash;
        return this;
    }

    public HerePreferenceDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
        Preconditions.checkNotNull(fragment);
        m_data.setTargetFragment(fragment);
        m_data.setFragmentRequestCode(requestCode);
        return this;
    }

    public HerePreferenceDialogBuilder setTitle(CharSequence title) {
        m_data.m_title = title.toString();
        return this;
    }
    /**
     * Provides Dialog as DialogFragment.
     *
     * @param activity to perform fragment transactions on. If transactions are not allowed,
     *                 null is returned.
     * @param tag fragment tag
     * @return Instance of HerePreferenceDialogFragment or null when FragmentTransactions aren't allowed.
     */
    @Nullable
    public HereDialogFragment showAsFragment(BaseActivity activity, String tag) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(tag);
        // When transactions are not allowed, no fragment is built or shown, and callers get null.
        if (activity.isFragmentTransactionsAllowed()) {
            // buildFragment always returns a HerePreferenceDialogFragment, so this cast holds.
            HerePreferenceDialogFragment dialogFragment = (HerePreferenceDialogFragment) buildFragment();
            dialogFragment.show(activity.getSupportFragmentManager(), tag);
            return dialogFragment;
        }
        return null;
    }

    public static class HerePreferenceDialogFragment extends HereDialogFragment {

        public HerePreferenceDialogConfiguration m_data;
        public HerePreferenceDialog m_dialogView;
        public CompositePreferenceListener m_compositePreferenceListener;

        public void setConfigurationData(@NonNull final HerePreferenceDialogConfiguration data) {
            m_data = data;
        }

        public void onCancel() {
            // A cancelled dialog leaves buffering without posting the buffered values.
            setBufferingMode(false);
        }

        /**
         * Creates dialog for this fragment.
         * If a preference hash code is set, the composite preference is looked up again
         * from the preferences manager, and buffered values saved earlier are restored.
         * @param savedInstanceState - state used to restore the configuration when none was set.
         * @return newly created dialog.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The builder sets m_data before showing. A fragment recreated by the system has none
            // and rebuilds it from the saved state.
            if (m_data == null) {
                final HerePreferenceDialogConfiguration
                        data = HerePreferenceDialogConfiguration.fromBundle(savedInstanceState);
                setConfigurationData(data);
            }

            /*
             * Only the hash code of the composite preference is bundled,
             * so it is found once more from the preferences manager.
             * Here we check if there is a hash to do so.
             * */
            if (m_data.m_preferenceHashCode != 0) {
                try {
                    // If the activity is not a PreferencesManagerProvider, the exception is
                    // swallowed and m_compositePreference is left unchanged.
                    PreferencesManagerProvider provider = (PreferencesManagerProvider) getActivity();
                    m_data.m_compositePreference = provider.getSettingsManager()
                            .getPreferenceByHash(m_data.m_preferenceHashCode).getCompositePreference();
                } catch (ClassCastException e) {
                    // Activity doesn't implement PreferencesManagerProvider; the preference stays unresolved.
                }
            }

            // Cancelability comes from the configuration, not from the dialog builder defaults.
            setCancelable(m_data.isCancelable());
            final HereDialog dialog = HerePreferenceDialogBuilder.createDialog(getActivity(), m_data);

            // This cast relies on createDialog having set a HerePreferenceDialog as the dialog's
            // content.
            m_dialogView = (HerePreferenceDialog) dialog.getDialogView();
            m_compositePreferenceListener = new CompositePreferenceListener() {
                //Only a change of the preference object closes the dialog, other changes are ignored.

                @Override
                public void onCPStatePreferenceConfigChanged(@Nullable BasePreference<?, ?> preference) {
                }

                @Override
                public void onCPStateChanged(@Nullable Object result) {
                }

                // Only a replaced preference object closes the dialog.
                @Override
                public void onCPStatePreferenceObjectChanged(@Nullable BasePreference<?, ?> preference) {
                    //This is what we need to do in case of changing the object
                    dialog.dismiss();
                }
            };
            // Listening is started before the listener is added, and the listener is removed again
            // in onDismiss.
            m_dialogView.getCompositePreference().startListeningOnPreferences();
            m_dialogView.getCompositePreference().addListener(m_compositePreferenceListener);

            if (m_data.m_title != null) {
                m_dialogView.setTitle(m_data.m_title);
            }

            if (m_data.m_negativeButtonText != null) {
                m_dialogView.setCancelButton(m_data.m_negativeButtonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        // The keyboard is hidden only when a child holds focus, since the window
                        // token is taken from that child.
                        if (m_dialogView.getFocusedChild() != null) {
                            removeDialog(m_dialogView.getFocusedChild().getWindowToken(), activity);
                        }
                        dialog.dismiss();
                    }
                });
            }

            if (m_data.m_positiveButtonText != null) {
                m_dialogView.setOkButton(m_data.m_positiveButtonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every non-null buffered value is posted. requestStateChange is sent
                        // once, after all posts, and only if at least one value was posted. The
                        // dialog is dismissed in every case.
                        boolean stateHasChanged = false;
                        for (BaseUIPreferenceItem compositePreferenceItem : m_dialogView.getCompositePreference().getPreferences()) {
                            if (compositePreferenceItem instanceof BasePreference) {
                                BasePreference preference = (BasePreference) compositePreferenceItem;

                                Serializable temp = preference.getBufferedValue();

                                if (temp != null) {
                                    stateHasChanged = true;
                                    preference.postBufferedValue();
                                }
                            }
                        }

                        if (stateHasChanged) {
                            //All buffered values have been set, send result
                            m_dialogView.getCompositePreference().requestStateChange();
                        }
                        dialog.dismiss();
                    }
                });
                // Buffering is switched on only when a positive button exists, because that button
                // is the only place buffered values are posted.
                setBufferingMode(true);
            }

            // Entry i of the saved list belongs to the i-th BasePreference, since saving skipped
            // the same non-BasePreference items. For example, items [header, A, B] saved as [5,
            // null] give A the value 5 and leave B untouched. Null entries are skipped.
            if (m_data.m_compositePreferenceBufferValues != null &&
                    !m_data.m_compositePreferenceBufferValues.isEmpty() &&
                    m_data.m_compositePreference != null) {

                //If we have values to restore, than we have to loop through other preferences
                //to restore current values.
                int i = 0;
                for (BaseUIPreferenceItem compositePreferenceItem : m_data.m_compositePreference.getPreferences()) {
                    if (compositePreferenceItem instanceof BasePreference) {
                        BasePreference preference = (BasePreference) compositePreferenceItem;
                        Serializable temp = m_data.m_compositePreferenceBufferValues.get(i);

                        if (temp != null) {
                            preference.requestChangeValue(temp);
                        }
                        i++;
                    }
                }
            }

            //Clear this, since every value has been transferred to real preference.
            m_data.m_compositePreferenceBufferValues = null;

            return dialog;
        }

        /**
         * Turning buffering off here drops values that the positive button never posted. This
         * reads m_dialogView, so onCreateDialog must have run first.
         */
        public void onDismiss() {
            setBufferingMode(false);
            m_dialogView.getCompositePreference().removeListener(m_compositePreferenceListener);
            if (m_data.m_dismissDialogListener != null) {
                m_data.m_dismissDialogListener.onDialogDismiss();
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // This also stores the current buffered values so they can be re-applied after
            // recreation.
            m_data.onSaveInstanceState(outState);
        }

        @Override
        public void onStart() {
            super.onStart();
            // onStart depends on onCreateDialog having set m_dialogView and fails fast otherwise.
            final HerePreferenceDialog dialog = Preconditions.checkNotNull(m_dialogView);
            final HerePreferenceDialogConfiguration data = m_data;

            if (data != null) {
                final PreferencesContainerView container = dialog.getPreferencesContainerView();
                final FragmentActivity activity = getActivity();
                final CompositePreference preference = data.m_compositePreference;

                // The container is filled only while attached to an activity and when a composite
                // preference was resolved.
                if (activity != null && preference != null) {
                    Preconditions.checkNotNull(container).setPreferences(activity, preference);
                }
            }
        }

        /**
         * Switches buffering mode on every BasePreference shown in the dialog.
         * While buffering, changed values are kept in the preferences until
         * the positive button posts them.
         *
         * @param useBuffering buffers values in Preferences if true
         */
        private void setBufferingMode(Boolean useBuffering) {
            // Items that are not BasePreference have no buffering and are skipped.
            for (BaseUIPreferenceItem compositePreferenceItem : m_dialogView.getCompositePreference().getPreferences()) {
                if (compositePreferenceItem instanceof BasePreference) {
                    BasePreference preference = (BasePreference) compositePreferenceItem;
                    preference.changeBufferingMode(useBuffering);
                }
            }
        }

        @Override
        public void setListenerResolver(@NonNull final FragmentListenerResolver listenerResolver) {
            super.setListenerResolver(listenerResolver);
        }
    }
}
