/*
 * Adds a done checkmark action to the closeable top bar. Tapping it asks the activity's current
 * state to return its result and pop, but only when that state is a TimePickerState. A tap after
 * the state has changed does nothing.
 */
package com.here.routeplanner.planner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.widget.TopBarView;
import com.here.experience.topbar.SimpleTopBarWithCloseController;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * Top bar of the time picker: a title, close (leaves without a result) and done (hands the
 * picked time back to the starter).
 */
public class TimePickerTopBarController extends SimpleTopBarWithCloseController {

    static final String DONE_ACTION = "TIME_PICKER_DONE";

    /**
     * Held so the done action can ask for the current state at tap time rather than at setup.
     */
    @NonNull
    public final MapStateActivity m_stateActivity;

    public TimePickerTopBarController(@NonNull MapStateActivity activity, @Nullable String title) {
        super(activity, title);
        m_stateActivity = activity;
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        super.initView(topBarView);
        topBarView.setAction(new TopBarView.IconCustomAction(DONE_ACTION, R.drawable.ic_checkmark_white) {
            @Override
            public void onClick() {
                if (m_stateActivity.getCurrentState() instanceof TimePickerState) {
                    ((TimePickerState) m_stateActivity.getCurrentState()).returnResultAndPop();
                }
            }
        });
    }
}
