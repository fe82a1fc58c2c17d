/*
 * Header card that shows a venue space. setData sets the title from the link and builds the
 * address from the floor label and the venue name. It then starts a SpaceDistanceTask on the
 * thread-pool executor to fill distanceView. All view references are looked up in onFinishInflate,
 * so setData and the button methods must run after inflation.
 */
package com.here.mapcanvas.venues3d;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.here.android.mpa.venues3d.Space;
import com.here.components.resources.R;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereTextView;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;

/**
 * Content of Space Card.
 */
public class SpaceDetailsCard extends HereDrawerHeaderView {

    private HereTextView titleView;
    private HereTextView addressView;
    HereTextView distanceView;
    private ImageView directionsButton;

    private VenueSpacePlaceLink spaceLink;

    public SpaceDetailsCard(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SpaceDetailsCard(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setDrawHandle(false);
    }

    private void setAddress(Space m_space) {
        String selectedLevel = getResources()
                .getString(R.string.map_venue_floor_name, m_space.getFloorSynonym());
        // For example, floor text F and venue name V give "F, V".
        String address = selectedLevel + ", " + m_space.getVenueName();
        addressView.setText(address);
    }

    private void setDistance(VenueSpacePlaceLink m_spaceLink) {
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // waiting on the default serial executor.
        new SpaceDistanceTask(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, m_spaceLink);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor no views are looked up, so the fields stay null there.
        if (isInEditMode()) {
            return;
        }
        titleView = (HereTextView) findViewById(R.id.spaceTitle);
        addressView = (HereTextView) findViewById(R.id.spaceAddress);
        distanceView = (HereTextView) findViewById(R.id.spaceDistanceText);
        directionsButton = (ImageView) findViewById(R.id.spaceDirectionsButton);
    }

    public void setData(final VenueSpacePlaceLink spaceLink) {
        this.spaceLink = spaceLink;
        titleView.setText(this.spaceLink.J().getContent().getName());
        setAddress(this.spaceLink.J());
        setDistance(spaceLink);
    }

    /**
     * The distance text is enabled or disabled together with the button because
     * setDirectionsButtonListener gives both the same click listener.
     */
    public void setDirectionsButtonEnabled(boolean enabled) {
        directionsButton.setEnabled(enabled);
        distanceView.setEnabled(enabled);
    }

    public void setDirectionsButtonListener(OnClickListener clickListener) {
        directionsButton.setOnClickListener(clickListener);
        distanceView.setOnClickListener(clickListener);
    }
}
