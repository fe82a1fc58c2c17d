/*
 * A maneuver list content view for walking that supplies its presenter, per-row layouts, adapter
 * and header panel. The presenter gets the guidance manager and the street name manager from the
 * lifecycle singleton. The last row uses a footer layout instead of the item layout.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

public class WalkManeuverListContentView extends ManeuverListContentView {

    @Override
    public ManeuverListContentPresenter createPresenter() {
        // Reads the guidance managers when the presenter is created, so they must already exist
        // by then.
        GuidanceLifecycleManager guidance = GuidanceLifecycleManager.INSTANCE;

        return new WalkManeuverListContentPresenter(getContext(), this,
                GeneralPersistentValueGroup.getInstance(), guidance.getGuidanceManager(),
                guidance.getStreetNameManager());
    }

    public WalkManeuverListContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalkManeuverListContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getListItemViewResourceId(int position, int adapterItemCount) {
        int result = R.layout.walk_maneuver_list_item;
        // With 5 items, position 4 gets the footer and positions 0 to 3 get the item layout. With
        // a single item, position 0 is the footer.
        if (position == adapterItemCount - 1) { // last position
            result = R.layout.walk_maneuver_list_footer;
        }
        return result;
    }

    @Override
    public ManeuverListAdapter createListAdapter(LayoutInflater inflater) {
        // Uses the walk-specific adapter subclass.
        return new WalkManeuverListAdapter(this, inflater);
    }

    @Override
    public ManeuverPanelView getHeaderView() {
        ManeuverPanelView panel = findViewById(R.id.gd_walk_maneuver_panel);
        // Hides the panel's next-next maneuver container on every call.
        panel.findViewById(R.id.wg_next_next_maneuver_panel_container).setVisibility(View.GONE);
        return panel;
    }
}
