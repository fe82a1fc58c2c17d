/*
 * Shows an error dialog and removes itself on any button action. newInstance puts the title and
 * message resource ids and the dialog size into the fragment arguments through
 * createFragmentArguments. buildDialogFragment builds the shown HereDialogFragment from the
 * inherited default builder. The two tags keep this fragment and the dialog it builds apart in the
 * fragment manager.
 */
package com.here.routeplanner.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

public class OptionsViolatedDialogFragment extends RoutingErrorFragment {

    /**
     * Tag by which this OptionsViolatedDialogFragment can be found in the fragment manager.
     */
    public static final String FRAGMENT_TAG = "OptionsViolatedDialogFragment";

    /**
     * Tag by which the {@link HereDialogFragment} created by this builder can be found in the
     * fragment manager.
     */
    public static final String BUILDER_FRAGMENT_TAG = "OptionsViolatedDialogFragmentBuilder";

    @NonNull
    public static OptionsViolatedDialogFragment newInstance(@NonNull final HereAlertDialogBuilder.DialogSize size) {
        OptionsViolatedDialogFragment fragment = new OptionsViolatedDialogFragment();
        Bundle args = createFragmentArguments(R.string.rp_error_about_journey_title,
                R.string.rp_error_settings_not_applied, size);
        // Arguments must be set before the fragment is added, because the framework can only
        // restore state it got as arguments when it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public DialogFragment buildDialogFragment() {
        // No button text or visibility is set here, so the default builder's buttons are kept,
        // unlike the retry dialogs.
        return createDefaultDialogBuilder()
                .buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public void onDialogAction(@NonNull final HereDialogFragment dialogFragment,
                               @NonNull final HereDialogFragment.DialogAction action) {
        // Every action, OK or cancel alike, only removes this fragment; no routing listener is
        // called.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @NonNull
    @Override
    public String getBuilderFragmentTag() {
        return BUILDER_FRAGMENT_TAG;
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
