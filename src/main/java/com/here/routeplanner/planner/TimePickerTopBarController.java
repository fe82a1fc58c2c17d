package com.here.routeplanner.planner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.utils.Strings;
import com.here.components.widget.TopBarView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * Top bar of the time picker: a title, close (leaves without a result) and done (hands the
 * picked time back to the starter).
 */
public class TimePickerTopBarController extends BaseTopBarController<TopBarView> {

    static final String DONE_ACTION = "TIME_PICKER_DONE";

    @NonNull
    public final MapStateActivity m_activity;
    @Nullable
    public final String m_title;

    public TimePickerTopBarController(@NonNull MapStateActivity activity, @Nullable String title) {
        m_activity = activity;
        m_title = title;
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        topBarView.resetToDefault();
        topBarView.setTitleText(Strings.nullToEmpty(m_title));
        topBarView.setAction(new TopBarView.CloseCustomAction() {
            @Override
            public void onClick() {
                m_activity.onBackPressed();
            }
        });
        topBarView.setAction(new TopBarView.IconCustomAction(DONE_ACTION, R.drawable.ic_checkmark_white) {
            @Override
            public void onClick() {
                if (m_activity.getCurrentState() instanceof TimePickerState) {
                    ((TimePickerState) m_activity.getCurrentState()).returnResultAndPop();
                }
            }
        });
    }
}
