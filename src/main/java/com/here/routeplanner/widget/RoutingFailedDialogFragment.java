/*
 * Defines a routing error dialog whose newInstance stores a title resource, a message resource and
 * a dialog size as arguments, and whose buildDialogFragment creates the dialog from the default
 * builder without extra buttons. Dialog actions come back through onDialogAction, where OK and
 * cancel are handled the same way by calling onCancel.
 */
package com.here.routeplanner.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

public class RoutingFailedDialogFragment extends RoutingErrorFragment {
    public static final String FRAGMENT_TAG = "RoutingFailedDialogFragment";
    /**
     * Derived from FRAGMENT_TAG, so renaming the fragment tag also renames the builder tag, and
     * the two never collide.
     */
    public static final String BUILDER_FRAGMENT_TAG = FRAGMENT_TAG + "Builder";

    /**
     * Use this factory rather than the bare constructor, since it is where the arguments are
     * attached.
     */
    public static RoutingFailedDialogFragment newInstance(HereAlertDialogBuilder.DialogSize size) {
        RoutingFailedDialogFragment fragment = new RoutingFailedDialogFragment();
        fragment.setArguments(createFragmentArguments(
                R.string.rp_error_couldnt_find_route_title,
                R.string.rp_error_couldnt_find_route_text,
                size));
        return fragment;
    }

    @NonNull
    @Override
    public DialogFragment buildDialogFragment() {
        return createDefaultDialogBuilder()
                .buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog, @NonNull HereDialogFragment.DialogAction action) {
        // Any action other than OK or cancel leaves the switch without effect.
        switch (action) {
            case DIALOG_OK:
            case DIALOG_CANCEL:
                onCancel(dialog);
                break;
        }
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
