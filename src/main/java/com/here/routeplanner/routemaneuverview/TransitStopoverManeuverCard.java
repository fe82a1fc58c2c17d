/*
 * A drawer card that shows one public transport stopover: its title, its subtitle and its stop
 * number inside the icon. Views are looked up once after inflation, and update fills them from a
 * ManeuverItemData. The header is passed the drawer attach and detach calls, and in the layout
 * editor the card shows fixed sample text instead.
 */
package com.here.routeplanner.routemaneuverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRouteSection;
import com.here.utils.Preconditions;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.routeplanner.ManeuverItemData;

public class TransitStopoverManeuverCard extends AbstractTransitManeuverCard {
    private TextView m_titleText;
    private TextView m_subtitleText;
    private TextView m_iconText;
    private HereDrawerHeaderView m_header;

    public TransitStopoverManeuverCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        m_titleText = (TextView) findViewById(R.id.titleText);
        m_subtitleText = (TextView) findViewById(R.id.subtitleText);
        m_iconText = (TextView) findViewById(R.id.iconText);
        m_header = (HereDrawerHeaderView) findViewById(R.id.maneuverViewHeader);

        // Editor previews have no maneuver data, so sample text fills the views.
        if (isInEditMode()) {
            setDesignTimeData();
        }
    }

    @Override
    public void update(ManeuverItemData itemData) {
        final TransitRouteSection maneuver = (TransitRouteSection) itemData.getManeuver();
        // The maneuver must be a TransitRouteSection with the STOPOVER action; otherwise the cast
        // or the precondition throws before any text changes.
        Preconditions.checkArgument(maneuver.getTransitAction() == TransitManeuverAction.STOPOVER);
        m_titleText.setText(itemData.getTitle());
        m_subtitleText.setText(itemData.getSubtitle());
        // Shows the stop's position as plain digits; a position of 3 becomes "3".
        m_iconText.setText(String.valueOf(itemData.getStopoverPosition(itemData.getManeuver())));
    }

    @Override
    public void onAttachedToDrawer(HereDrawer drawer) {
        m_header.onAttachedToDrawer(drawer);
    }

    @Override
    public void onDetachedFromDrawer(HereDrawer drawer) {
        m_header.onDetachedFromDrawer(drawer);
    }

    @SuppressLint("SetTextI18n")
    private void setDesignTimeData() {
        m_titleText.setText("Sample Stop");
        m_subtitleText.setText("1 Example Street, 00000 Sampletown");
        m_iconText.setText("1");
    }

}
