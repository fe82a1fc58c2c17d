/*
 * Sets up the top bar for the in-car recent destinations screen. The constructor builds a back
 * action from the map activity once. initView then hides every slot, sets the localized title from
 * the activity's resources and installs that stored back action.
 */
package com.here.routeplanner.planner.incar;

import androidx.annotation.NonNull;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.states.MapStateActivity;

public class InCarRecentDestinationsTopBarController extends
        BaseTopBarController<HereTopBarView> {

    public final TopBarView.BackAction m_backCustomAction;
    public final MapStateActivity m_mapActivity;

    public InCarRecentDestinationsTopBarController(@NonNull MapStateActivity mapActivity) {
        m_mapActivity = mapActivity;
        // Built once per controller, so each initView call reuses the same back action object.
        m_backCustomAction = createDefaultBackButtonBehavior(mapActivity);
    }

    @Override
    public void initView(@NonNull HereTopBarView hereTopBarView) {
        hereTopBarView.hideAllSlots();
        hereTopBarView.setTitleText(m_mapActivity.getResources().getString(R.string.rp_incar_recents_title_07f));
        hereTopBarView.setAction(m_backCustomAction);
    }
}
