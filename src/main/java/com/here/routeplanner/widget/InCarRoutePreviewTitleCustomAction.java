package com.here.routeplanner.widget;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;

/**
 * Class for incar route preview TopBar title
 */
public class InCarRoutePreviewTitleCustomAction extends TopBarView.StyledCustomAction {
    @NonNull
    public static final String DESCRIPTION = "TITLE";

    @Nullable
    public String m_routeDestination;

    /**
     * @param routeDestination Text of the route destination in the TopBar title
     */
    public InCarRoutePreviewTitleCustomAction(@Nullable String routeDestination) {
        super(DESCRIPTION, R.layout.incar_route_preview_topbar_title);
        m_routeDestination = routeDestination;
    }

    @Nullable
    public String getDestinationText() {
        return m_routeDestination;
    }

    @Override
    public void onViewBound(@NonNull View rootView) {
        // A missing view is skipped; a view with this id that is not a HereTextView throws on the
        // cast.
        TextView routeTitleTo = (HereTextView) rootView.findViewById(R.id.route_title_to);
        if (routeTitleTo != null) {
            // Use the top bar text size, in pixels
            routeTitleTo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Passing null text is allowed, since m_routeDestination is nullable.
        TextView routeDestinationText = (HereTextView) rootView.findViewById(R.id.route_destination_text);
        if (routeDestinationText != null) {
            routeDestinationText.setText(m_routeDestination);
            routeDestinationText.setTextColor(textColor);
            routeDestinationText.setTypeface(typeface);
            routeDestinationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Only stores the text; a view already filled by onViewBound keeps its old text until init runs
     * again.
     */
    public void setDestinationText(@Nullable String text) {
        m_routeDestination = text;
    }
}
