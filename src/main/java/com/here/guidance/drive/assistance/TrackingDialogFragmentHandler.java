/*
 * Extends the simple handler with dialogs built from builders registered per id, and routes the
 * remaining ids and events to a TrafficDialogFragmentHandler. showDialogFragmentById prefers a
 * builder stored with setBuilder and falls back to the traffic handler when none is stored. Action
 * and dismiss events for any dialog other than the incorrect car-mode URI dialog go to the traffic
 * handler. Dismissing the URI dialog instead resets the URI format error flag in the activity
 * intent, and cancelling the GPS dialog pops the activity state.
 */
package com.here.guidance.drive.assistance;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.guidance.dialogs.DialogIds;
import com.here.guidance.dialogs.SimpleDialogFragmentHandler;
import com.here.guidance.drive.traffic.TrafficDialogFragmentHandler;

public class TrackingDialogFragmentHandler extends SimpleDialogFragmentHandler {

    @NonNull
    public final TrafficDialogFragmentHandler m_trafficDialogHandler;

    @NonNull
    public final SparseArray<HereAlertDialogBuilder> m_builderMap;

    public TrackingDialogFragmentHandler(StatefulActivity activity) {
        super(activity);
        m_builderMap = new SparseArray<>();
        m_trafficDialogHandler = createTrafficDialogFragmentHandler();
    }

    public static void resetUriFormatError(@NonNull final StatefulActivity activity) {
        // Writes false instead of removing the extra, so later reads of this flag see false.
        activity.getIntent().putExtra("com.here.intent.extra.EXTRA_URI_FORMAT_ERROR", false);
    }

    @NonNull
    public TrafficDialogFragmentHandler createTrafficDialogFragmentHandler() {
        return new TrafficDialogFragmentHandler(m_activity);
    }

    @Override
    public void onCancel(@NonNull HereDialogFragment dialogFragment) {
        // Compares by identity with the fragment stored under the GPS tag, so only cancelling that
        // dialog pops the state; other cancels do nothing.
        if (findDialogFragmentById(DialogIds.ACTIVATE_GPS_DIALOG_ID) == dialogFragment) {
            m_activity.popState();
        }
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialogFragment,
                               @NonNull HereDialogFragment.DialogAction dialogResult) {
        // The URI dialog's actions are ignored; only its dismissal is handled, in onDismiss.
        if (getDialogId(dialogFragment) != DialogIds.CAR_MODE_INCORRECT_URI_DIALOG_ID) {
            m_trafficDialogHandler.onDialogAction(dialogFragment, dialogResult);
        }
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment dialogFragment) {
        if (getDialogId(dialogFragment) != DialogIds.CAR_MODE_INCORRECT_URI_DIALOG_ID) {
            m_trafficDialogHandler.onDismiss(dialogFragment);
        } else {
            resetUriFormatError(m_activity);
        }
    }

    @NonNull
    public TrackingDialogFragmentHandler setBuilder(int dialogId, HereAlertDialogBuilder builder) {
        m_builderMap.put(dialogId, builder);
        return this;
    }

    @Override
    public void showDialogFragmentById(int dialogId) {
        HereAlertDialogBuilder builder = m_builderMap.get(dialogId);
        if (builder != null) {
            // The size is reapplied to the stored builder on every show, so getDialogSize
            // overrides whatever size the builder had.
            builder.setDialogSize(getDialogSize());
            HereDialogFragment hereDialog = builder.buildFragment(new StateFragmentListenerResolver());
            showDialogFragment(hereDialog, dialogId);
        } else {
            m_trafficDialogHandler.showDialogFragmentById(dialogId);
        }
    }
}
