/*
 * Dialog that offers to recalculate the route, built on the RoutingErrorFragment flow. newInstance
 * stores the title, message and size as arguments, and buildDialogFragment adds a confirm button
 * and a cancel button. onDialogAction turns confirm into a retry request and cancel into
 * onCancelled on the routing listener.
 */
package com.here.routeplanner.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

public class RouteUpdateDialogFragment extends RoutingErrorFragment {

    /**
     * Tag of this headless fragment; the builder tag names the separate dialog fragment, so each
     * can be looked up on its own.
     */
    public static final String FRAGMENT_TAG = "RouteUpdateDialogFragment";
    public static final String BUILDER_FRAGMENT_TAG = "RouteUpdateDialogFragmentBuilder";

    public static RouteUpdateDialogFragment newInstance(HereAlertDialogBuilder.DialogSize dialogSize) {
        final RouteUpdateDialogFragment fragment = new RouteUpdateDialogFragment();
        fragment.setArguments(createFragmentArguments(
                R.string.rp_route_update_dialog_title,
                R.string.rp_route_update_dialog_message, dialogSize));
        return fragment;
    }

    @Override
    @NonNull
    public DialogFragment buildDialogFragment() {
        // Starts from the default builder, which already carries the title, message, size and this
        // fragment as target.
        return createDefaultDialogBuilder()
            .setPositiveButtonText(R.string.rp_route_update_dialog_action_confirm)
            .setNegativeButtonVisible(true)
            .setNegativeButtonText(R.string.comp_cancel)
            .buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public void onDialogAction(@NonNull final HereDialogFragment fragment, @NonNull final HereDialogFragment.DialogAction action) {
        // Any other action is ignored, and confirm does nothing when no listener is set.
        switch (action) {
            case DIALOG_OK:
                if (m_routingActionListener != null) {
                    m_routingActionListener.onRetryRequested();
                }
                break;
            case DIALOG_CANCEL:
                onCancel(fragment);
                break;
            default:
                break;
        }
    }

    @Override
    @NonNull
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    @NonNull
    public String getBuilderFragmentTag() {
        return BUILDER_FRAGMENT_TAG;
    }
}
