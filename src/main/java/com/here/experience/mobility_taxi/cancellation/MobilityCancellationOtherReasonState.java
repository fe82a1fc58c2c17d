/*
 * Map state that lets the user type a free-text cancellation reason and returns it to the state
 * that started it. It is reached through the taxi cancel other reason action, disables map
 * interactions and consumes long presses, and ends either with OK, returning the text under
 * EXTRA_CANCEL_REASON, or with back, returning a cancelled result with no data.
 */
package com.here.experience.mobility_taxi.cancellation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.TopBarView;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.R;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.mapcanvas.states.MapStateActivity;

public class MobilityCancellationOtherReasonState extends HereMapActivityState<HereMapOverlayView> {
    /**
     * MobilityCancellationBaseState matches this code in onResult to forward the text to the
     * cancellation fragment.
     */
    public static final int MOBILITY_OTHER_REASON_CANCEL_REQUEST_CODE = 901;
    public static final String EXTRA_CANCEL_REASON = "EXTRA_CANCEL_REASON";

    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            MobilityCancellationOtherReasonState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.TAXI_CANCEL_OTHER_REASON");
        }
    };

    public EditText m_etReason;

    public MobilityCancellationOtherReasonState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
    }

    @Override
    public boolean allowMapInteractions() {
        return false;
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        return new SimpleTopBarController(getActivity(), getString(R.string.experience_mobility_taxi_cancellation_reason));
    }

    @Override
    public boolean onBackPressed() {
        // Null data makes the receiver's reason null, which leaves the earlier choice in place.
        setResult(Activity.RESULT_CANCELED, null);
        return super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        setupViews();
    }

    @Override
    public boolean onLongPressEvent(PointF pointF) {
        // Returning true consumes the long press so the map does not act on it.
        return true;
    }

    private void reasonSet() {
        final Intent intent = new Intent();
        // Sends the text even when empty; the fragment ignores null or empty text and keeps its
        // previous reason.
        intent.putExtra(EXTRA_CANCEL_REASON, m_etReason.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        popState();
    }

    private void setupViews() {
        final View rootView = registerView(R.layout.mobility_cancellation_other_reason_state);

        rootView.findViewById(R.id.btnOk).setOnClickListener(v -> reasonSet());

        m_etReason = rootView.findViewById(R.id.etReason);

        // Attaches drawer handling to this state while turning off its default overlay behavior.
        final DrawerStateBehavior drawerBehavior = new DrawerStateBehavior(m_mapActivity, this);
        drawerBehavior.startListeningState();
        drawerBehavior.setUseDefaultOverlayBehavior(false);
    }
}
