/*
 * Clickable row that starts a ride cancellation and follows its progress. setRideDetails stores
 * the ride and wires the click: if the ride allows cancelling, the listener gets the ride id and
 * pre-booked flag, otherwise a cannot-cancel alert appears. After registerBroadcastReceiver, local
 * broadcasts drive the rest: a cancelling action shows a progress dialog the user cannot close, a
 * failure swaps it for the alert, and any other matching action closes it and hands the intent to
 * the listener. Callers must pair registration with unregisterBroadcastReceiver.
 */
package com.here.experience.mobility_taxi.cancellation;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.experience.R;

public class MobilityCancelView extends LinearLayout {

    public RideDetails m_rideDetails;
    public OnCancelRideListener m_listener;
    /**
     * Built on first use and reused afterwards, so repeated cancelling broadcasts show the same
     * dialog instead of stacking new ones.
     */
    public Dialog m_cancelDialog;

    public interface OnCancelRideListener {

        void onRideCancelClicked(@NonNull String bookingId, boolean isPreBooked);

        void onRideCancelFailed();

        void onRideCancelled(@NonNull Intent intent);

        void onRideIsBeingCancelled();
    }

    public MobilityCancelView(Context context) {
        super(context);
    }

    public MobilityCancelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MobilityCancelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing when no progress dialog was ever built; the object is kept so a later
     * cancelling broadcast can show it again.
     */
    private void dismissCancellingDialog() {
        if (m_cancelDialog != null) {
            m_cancelDialog.dismiss();
        }
    }

    private void showCancellingDialog(@NonNull Context context) {
        if (m_cancelDialog == null) {
            // setCancelable(false) and a hidden positive button leave the user no way to close it;
            // only a later failed or cancelled broadcast dismisses it.
            m_cancelDialog = new HereAlertDialogBuilder(context)
                    .setTitle(R.string.experience_mobility_taxi_cancelling_in_progress)
                    .setMessage(R.string.comp_mobility_notification_processing_content)
                    .setProgressBarVisible(true)
                    .setPositiveButtonVisible(false)
                    .setCancelable(false)
                    .build();
        }
        m_cancelDialog.show();
    }

    public static void showCannotCancelDialog(@NonNull Context context,
                                              @Nullable FailureReason.Canceling reason) {
        new HereAlertDialogBuilder(context)
                .setTitle(R.string.comp_mobility_cannot_cancel_ride_title)
                .setMessage(R.string.comp_mobility_cannot_cancel_ride_message)
                .setPositiveButton(R.string.col_default_error_button_text, null)
                .show();
    }

    /**
     * Runs only from the click listener set in setRideDetails, so m_rideDetails is non-null here.
     */
    private void showProperDialog() {
        if (m_rideDetails.isCancellationAllowed()) {
            if (m_listener != null) {
                m_listener.onRideCancelClicked(m_rideDetails.getRideId(), m_rideDetails.isPreBooked());
            }
        } else {
            showCannotCancelDialog(getContext(), FailureReason.Canceling.NOT_ALLOWED);
        }
    }

    public void registerBroadcastReceiver() {
        final IntentFilter intentFilter = new IntentFilter("MOBILITY_RIDE_CANCELLED_ACTION");
        intentFilter.addAction("MOBILITY_RIDE_CANCELLED_FAILED_ACTION");
        intentFilter.addAction("MOBILITY_RIDE_CANCELLING_ACTION");

        // Receives only broadcasts sent through LocalBroadcastManager in this process; call
        // unregisterBroadcastReceiver on the same view to stop them.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(m_rideCancelReceiver, intentFilter);
    }

    public void setOnCancelRideListener(@NonNull OnCancelRideListener listener) {
        m_listener = listener;
    }

    public void setRideDetails(@NonNull RideDetails rideDetails) {
        m_rideDetails = rideDetails;

        setOnClickListener(view -> showProperDialog());
    }

    public void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(m_rideCancelReceiver);
    }

    public final BroadcastReceiver m_rideCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an action would make the string switch throw, so it is dropped.
            if (intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "MOBILITY_RIDE_CANCELLING_ACTION": {
                    showCancellingDialog(getContext());

                    if (m_listener != null) {
                        m_listener.onRideIsBeingCancelled();
                    }

                    break;
                }
                // The progress dialog is dismissed before the alert so the two never overlap; the
                // extra may be absent, giving a null reason that showCannotCancelDialog accepts.
                case "MOBILITY_RIDE_CANCELLED_FAILED_ACTION":
                    dismissCancellingDialog();

                    showCannotCancelDialog(getContext(), (FailureReason.Canceling) intent
                            .getSerializableExtra("MOBILITY_EXCEPTION_REASON_KEY"));

                    if (m_listener != null) {
                        m_listener.onRideCancelFailed();
                    }

                    break;
                // Reached for the cancelled action, the only other one in the filter; the whole
                // intent is passed on to the listener.
                default:
                    dismissCancellingDialog();

                    if (m_listener != null) {
                        m_listener.onRideCancelled(intent);
                    }
            }
        }
    };
}
