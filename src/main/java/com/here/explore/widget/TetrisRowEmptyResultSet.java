/*
 * Row shown when a result set is empty. Its message is built from a template taken from the
 * message view's inflated text and filled with the selected tag name and the search location's
 * name, falling back to the no-place text. The new-location link forwards clicks to a listener
 * that the caller supplies.
 */
package com.here.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.resources.R;
import com.here.components.widget.HereTextView;
import com.here.explore.ExploreDataSource;
import com.here.explore.ExploreModel;

/**
 * A row shown when the result set is empty.
 */
public class TetrisRowEmptyResultSet extends FrameLayout {
    private String noPlaceText;
    private String placeName;
    private GeoCoordinate location;
    private String locationName;
    private HereTextView newLocationLink;
    private HereTextView messageView;
    /**
     * Read once from the layout and formatted with the tag name first, then the location name.
     */
    private String messageTemplate;

    /**
     * (Constructor documented in super)
     */
    public TetrisRowEmptyResultSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.noPlaceText = getResources().getString(R.string.exp_no_place);
    }

    /**
     * Updates the message with the current tag and location names.
     */
    public final void updateMessage() {
        locationName = ExploreDataSource.getInstance().getLocationName(location);
        placeName = ExploreModel.getInstance((Context) null).getSelectedTagName();
        // For example, an empty lookup result puts noPlaceText in the location slot.
        String displayName = locationName.isEmpty() ? noPlaceText : locationName;
        messageView.setText(String.format(messageTemplate, placeName, displayName));
    }

    /**
     * @param geoLocation GeoCoordinate for the search area
     */
    public final void setLocation(GeoCoordinate geoLocation) {
        // geoLocation must be non-null because equals is called on it. The message is refreshed
        // even when the location is unchanged.
        if (!geoLocation.equals(location)) {
            location = geoLocation;
            locationName = "";
        }
        updateMessage();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        messageView = (HereTextView) findViewById(R.id.noResultsMessage2);
        // Must run before updateMessage, which formats this template.
        messageTemplate = messageView.getText().toString();
        newLocationLink = (HereTextView) findViewById(R.id.noResultsNewLocationLink);
    }

    public void setOnLocationClick(View.OnClickListener listener) {
        newLocationLink.setOnClickListener(listener);
    }

}
