package com.here.routeplanner.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

/**
 * A dialog that is shown if no route could be found while the device is in offline mode,
 * offering to go online.
 */
public class OfflineRoutingDialogFragment extends RoutingErrorFragment {

    /**
     * Tag by which this OfflineRoutingDialogFragment can be found in the fragment manager.
     */
    public static final String FRAGMENT_TAG = "OfflineRoutingDialogFragment";

    /**
     * Tag by which the {@link HereDialogFragment} created by this builder can be found in the
     * fragment manager.
     */
    public static final String BUILDER_FRAGMENT_TAG = "OfflineRoutingDialogFragmentBuilder";

    /**
     * Creates a new instance of this fragment.
     * @param size as one of values from {@link HereAlertDialogBuilder}.DialogSize
     * @return constructed {@link OfflineRoutingDialogFragment}
     */
    public static OfflineRoutingDialogFragment newInstance(HereAlertDialogBuilder.DialogSize size) {
        OfflineRoutingDialogFragment fragment = new OfflineRoutingDialogFragment();
        // Only a message is passed here, no title, unlike the other routing error dialogs.
        Bundle args = RoutingErrorFragment.createFragmentArguments(
                                            R.string.rp_error_incar_no_routes_offline_021, size);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public DialogFragment buildDialogFragment() {
        // Only the go-online button is shown; the negative button is hidden.
        return createDefaultDialogBuilder()
                .setPositiveButtonText(R.string.rp_incar_go_online_button_022)
                .setNegativeButtonVisible(false)
                .buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialogFragment,
                               @NonNull HereDialogFragment.DialogAction action) {
        // Actions other than OK and CANCEL are ignored and leave the dialog in place.
        switch (action) {
            case DIALOG_OK:
                // With no listener attached, OK changes nothing: the online setting is not stored
                // and no event is logged.
                if (m_routingActionListener != null) {
                    // The setting is stored asynchronously, so the write may not have finished
                    // when the retry below starts.
                    GeneralPersistentValueGroup.getInstance().AllowOnlineConnection
                            .setAsync(true);
                    // Logged before the retry so the mode change is recorded even if the retry
                    // fails.
                    Analytics.log(new AnalyticsEvent
                            .OfflineModeChange(AnalyticsEvent.OfflineModeChange.TargetMode.ONLINE));
                    m_routingActionListener.onRetryOnlineRequested();
                }
                break;
            case DIALOG_CANCEL:
                onCancel(dialogFragment);
                break;
        }
    }

    @NonNull
    @Override
    public String getBuilderFragmentTag() {
        // Kept distinct from FRAGMENT_TAG so this fragment and the dialog it builds can be looked
        // up separately.
        return BUILDER_FRAGMENT_TAG;
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
