/*
 * Builds an alert dialog offering to leave offline mode. The positive button is wrapped so that,
 * when a caller listener is present, it first enables online connection asynchronously and logs an
 * analytics event, then calls that listener. The negative button gets no listener.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.states.StateFragmentListenerResolver;

/**
 * This class can be used to present a dialog to ask the user
 * whether or not to change the Connectivity mode from offline to online
 */
public class AppOfflineDialogBuilder extends HereAlertDialogBuilder {

    public AppOfflineDialogBuilder(Context context) {
        super(context);
        setTitle(com.here.maps.components.R.string.comp_app_offline_dialog_title);
        setMessage(com.here.maps.components.R.string.comp_app_offline_dialog_message);
        setPositiveButton(com.here.maps.components.R.string.comp_app_offline_dialog_option2,
                createOkButtonAdapter(null));
        setNegativeButton(com.here.maps.components.R.string.comp_app_offline_dialog_option1, null);
    }

    private DialogInterface.OnClickListener createOkButtonAdapter(
            final DialogInterface.OnClickListener listener) {

        // The online switch, the analytics event and the caller's callback all happen only when a
        // listener was passed. With null, the click does nothing beyond the dialog's own handling.
        return (dialog, which) -> {
            if (listener != null) {
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.setAsync(true);
                Analytics.log(new AnalyticsEvent.OfflineModeChange(
                        AnalyticsEvent.OfflineModeChange.TargetMode.ONLINE));
                listener.onClick(dialog, which);
            }
        };
    }

    @Override
    public HereDialogFragment buildFragment() {
        return buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public HereAlertDialogBuilder setPositiveButtonListener(
            DialogInterface.OnClickListener onPositiveButtonClickListener) {
        // A listener set later is wrapped the same way, so the setting change and the analytics
        // event come before the caller's callback.
        return super.setPositiveButtonListener(createOkButtonAdapter(onPositiveButtonClickListener));
    }
}
