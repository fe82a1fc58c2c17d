/*
 * A maneuver list content view for driving that supplies its parent class with a presenter, a row
 * layout, an adapter and a header panel. The presenter gets the shared persistent value group,
 * plus the guidance manager and the tunnel extrapolation updater taken from the lifecycle
 * singleton.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.utils.ThemeUtils;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

public class DriveManeuverListContentView extends ManeuverListContentView {

    @Override
    public ManeuverListContentPresenter createPresenter() {
        // Reads the guidance managers when the presenter is created, so they must already exist
        // by then.
        GuidanceLifecycleManager guidance = GuidanceLifecycleManager.INSTANCE;

        return new DriveManeuverListContentPresenter(getContext(), this,
                GeneralPersistentValueGroup.getInstance(), guidance.getGuidanceManager(),
                guidance.getTunnelExtrapolationUpdater());
    }

    public DriveManeuverListContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DriveManeuverListContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getListItemViewResourceId(int position, int count) {
        // Every row uses the same layout, so position and count are ignored.
        return R.layout.drive_maneuver_list_item;
    }

    @Override
    public ManeuverListAdapter createListAdapter(LayoutInflater inflater) {
        // Uses the base adapter, with no drive-specific subclass.
        return new ManeuverListAdapter(this, inflater);
    }

    @Override
    public ManeuverPanelView getHeaderView() {
        ManeuverPanelView panel = findViewById(R.id.gd_maneuver_panel);
        // Recolors the panel with the inverse in-car background from the current theme each time
        // the header is fetched.
        panel.setBackgroundColor(ThemeUtils.getColor(getContext(), R.attr.colorBackgroundViewInCarInverse));
        return panel;
    }

}
