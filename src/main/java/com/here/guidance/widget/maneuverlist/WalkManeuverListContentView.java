package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.core.common.res.Ids;
import app.core.common.res.Layouts;
import app.core.common.settings.AppSettings;
import app.core.nav.session.GuidanceSession;
import app.core.nav.widget.list.ManeuverListAdapter;
import com.here.guidance.widget.maneuverlist.ManeuverListContentView;
import app.core.nav.widget.list.ManeuverListPresenter;
import com.here.guidance.widget.maneuverlist.WalkManeuverListAdapter;
import app.core.nav.widget.list.WalkManeuverListPresenter;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

/**
 * Maneuver list for walking. It uses the walk maneuvers of the shared guidance session and ends
 * with a footer row.
 */
public class WalkManeuverListContentView extends ManeuverListContentView {

    @Override
    public ManeuverListPresenter createPresenter() {
        // Reads GuidanceSession.instance when the presenter is created, so the session must
        // already exist by then.
        GuidanceSession drivePosition = GuidanceSession.instance;

        ManeuverListPresenter presenter = new WalkManeuverListPresenter(getContext(), this, AppSettings.getInstance(),
                drivePosition.navigation, drivePosition.walkManeuvers);
        presenter.walkMode = true;
        return presenter;
    }

    public WalkManeuverListContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalkManeuverListContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the last position gets the footer layout. With 5 items, positions 0 to 3 are maneuver
     * rows and position 4 is the footer.
     */
    @Override
    public int getItemLayout(int position, int adapterItemCount) {
        int result = Layouts.walk_maneuver_list_item;
        if (position == adapterItemCount - 1) { // last position
            result = Layouts.walk_maneuver_list_footer;
        }
        return result;
    }

    @Override
    public ManeuverListAdapter createAdapter(LayoutInflater inflater) {
        return new WalkManeuverListAdapter(this, inflater);
    }

    /**
     * Hides the next-next maneuver container of the header panel on every call.
     */
    @Override
    public ManeuverPanelView getHeaderView() {
        ManeuverPanelView panel = rootView.findViewById(Ids.gd_walk_maneuver_panel);
        panel.findViewById(Ids.wg_next_next_maneuver_panel_container).setVisibility(View.GONE);
        return panel;
    }
}
