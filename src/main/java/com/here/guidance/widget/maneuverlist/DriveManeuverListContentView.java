package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.core.common.res.Attrs;
import app.core.common.res.Ids;
import app.core.common.res.Layouts;
import app.core.common.settings.AppSettings;
import com.here.components.utils.ThemeUtils;
import app.core.nav.session.GuidanceSession;
import app.core.nav.widget.list.DriveManeuverListPresenter;
import app.core.nav.widget.list.ManeuverListAdapter;
import com.here.guidance.widget.maneuverlist.ManeuverListContentView;
import app.core.nav.widget.list.ManeuverListPresenter;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

/**
 * Maneuver list for driving. It uses the drive maneuvers of the shared guidance session.
 */
public class DriveManeuverListContentView extends ManeuverListContentView {

    @Override
    public ManeuverListPresenter createPresenter() {
        // Reads GuidanceSession.instance when the presenter is created, so the session must
        // already exist by then.
        GuidanceSession drivePosition = GuidanceSession.instance;

        ManeuverListPresenter presenter = new DriveManeuverListPresenter(getContext(), this, AppSettings.getInstance(),
                            drivePosition.navigation, drivePosition.driveManeuvers);
        presenter.walkMode = false;
        return presenter;
    }

    public DriveManeuverListContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DriveManeuverListContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every drive row uses one layout, whatever the position or item count.
     */
    @Override
    public int getItemLayout(int viewType, int listItemCount) {
        return Layouts.drive_maneuver_list_item;
    }

    @Override
    public ManeuverListAdapter createAdapter(LayoutInflater inflater) {
        return new ManeuverListAdapter(this, inflater);
    }

    /**
     * Sets the background color again on every call, taken from the in-car inverse color of the
     * current theme.
     */
    @Override
    public ManeuverPanelView getHeaderView() {
        ManeuverPanelView panel = rootView.findViewById(Ids.gd_maneuver_panel);
        panel.setBackgroundColor(ThemeUtils.getAttrColor(context, Attrs.colorBackgroundViewInCarInverse));
        return panel;
    }

}
