/*
 * Base for map states that can host the cancellation fragment in the state view container. While
 * that fragment is present, back presses go to the fragment manager instead of closing the state,
 * and the result from the other-reason state is forwarded to the fragment.
 */
package com.here.experience.mobility_taxi.cancellation;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.HereFragmentManagerAdapter;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.R;
import com.here.mapcanvas.states.MapStateActivity;

public abstract class MobilityCancellationBaseState
        extends HereMapActivityState<HereMapOverlayView> {

    public MobilityCancellationBaseState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
    }

    /**
     * Builds a fresh manager adapter on each call and looks the fragment up by its TAG; returns
     * null when it is not attached.
     */
    @Nullable
    private MobilityCancellationFragment getCancellationFragment() {
        final HereFragmentManagerAdapter manager = new HereFragmentManagerAdapter(
                getActivity().getSupportFragmentManager(), R.id.stateViewContainer);

        final MobilityCancellationFragment mobilityCancellationFragment = (MobilityCancellationFragment) manager
                .find(MobilityCancellationFragment.TAG);
        return mobilityCancellationFragment;
    }

    public boolean canCloseStateOnBackPressed() {
        return getCancellationFragment() == null;
    }

    @Override
    public boolean onBackPressed() {
        final HereFragmentManagerAdapter manager = new HereFragmentManagerAdapter(
                getActivity().getSupportFragmentManager(), R.id.stateViewContainer);
        if (canCloseStateOnBackPressed()) {
            return super.onBackPressed();
        } else {
            // The same call the fragment uses to close itself, so back closes the open
            // cancellation fragment first.
            return manager.onBackPressed();
        }
    }

    @Override
    public boolean onResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case MobilityCancellationOtherReasonState.MOBILITY_OTHER_REASON_CANCEL_REQUEST_CODE:
                final String otherReason;
                // The result code is not checked: a cancelled other-reason state sends null data,
                // giving a null reason, and setCustomCancelReason then only makes the fragment
                // visible again.
                if (data != null) {
                    otherReason = data.getStringExtra(MobilityCancellationOtherReasonState.EXTRA_CANCEL_REASON);
                } else {
                    otherReason = null;
                }
                MobilityCancellationFragment cancellationFragment = getCancellationFragment();
                if (cancellationFragment != null) {
                    cancellationFragment.setCustomCancelReason(otherReason);
                }
                return true;
            default:
                return super.onResult(requestCode, resultCode, data);
        }
    }
}
