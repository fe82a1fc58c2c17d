/*
 * List row for a driving route that, once inflated, finds its via text and traffic status child
 * views and fills them through setVia and setTrafficInfo. setTrafficInfo picks one
 * TrafficStatusView message from the traffic status and the blocked flag. In the layout editor the
 * row fills itself with sample values instead.
 */
package com.here.routeplanner.routeresults;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.here.components.resources.R;
import com.here.components.traffic.TrafficInfo;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.routeplanner.planner.IconTarget;
import com.here.routeplanner.widget.TrafficStatusView;

/**
 * List item view used on route results view to display
 * information for drive/traffic route mode.<br/>
 * <b>NOTE:</b> Use {@link #LAYOUT_RES} to inflate correct layout xml.
 */
public class DriveRouteResultItem extends RouteResultItem {

    public static final int LAYOUT_RES = R.layout.drive_route_result_item;

    protected TextView viaText;
    protected TrafficStatusView trafficStatusView;

    public DriveRouteResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveRouteResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups happen here, so viaText and trafficStatusView stay null and the setters
        // below fail if called before inflation has finished.
        viaText = (TextView) findChildView(R.id.viaText);
        trafficStatusView = (TrafficStatusView) findChildView(R.id.trafficStatus);

        // Only the layout editor gets the sample content; at runtime the row stays empty until its
        // setters are called.
        if (isInEditMode()) showPreview();
    }

    @Override protected void setIcon(IconTarget iconTarget) {
        iconTarget.setIcon(getResources().getDrawable(R.drawable.transport_mode_drive));
    }

    /**
     * Sets route's "via" string
     *
     * @param string The string
     */
    public void setVia(String string) {
        // The line is hidden for a null or empty string and shown otherwise.
        ViewUtils.setVisible(viaText, !TextUtils.isEmpty(string));
        Resources resources = getContext().getResources();
        viaText.setText(resources.getString(R.string.rp_route_via, string));
    }

    public void setTrafficInfo(TrafficInfo trafficInfo) {
        TrafficInfo.Status trafficStatus = trafficInfo.getStatus();

        // DISABLED hides the view and matches none of the branches below, so the view's previous
        // message stays untouched; trafficInfo must not be null.
        ViewUtils.setVisible(trafficStatusView, trafficStatus != TrafficInfo.Status.DISABLED);
        if (trafficStatus == TrafficInfo.Status.NOT_AVAILABLE) {
            trafficStatusView.showNoTrafficInfo();
        } else if (trafficStatus == TrafficInfo.Status.AVAILABLE) {
            // A blocked route takes priority over any delay, so an available but blocked route
            // shows the blocked message instead of minutes.
            if (trafficInfo.isBlocked()) {
                trafficStatusView.showTrafficBlocked();
            } else {
                // Zero or negative minutes end up as the no-delay message inside
                // TrafficStatusView.
                trafficStatusView.showDelayIncludingTraffic(trafficInfo.getDelayMinutes());
            }
        } else if (trafficStatus == TrafficInfo.Status.LOADING) {
            trafficStatusView.showRequestTrafficInfo();
        }
    }

    // Shows the content for preview
    @SuppressLint("SetTextI18n")
    private void showPreview() {
        Preconditions.checkState(isInEditMode());

        setDuration("1 hr 2 min");
        setArrival("arriving at 13:33");
        setVia("via B1/B5");
        setDistance("17 km");
        trafficStatusView.setText("incl. 5hr delay lorem ipsum long string");
        trafficStatusView.setTextColor(
                ThemeUtils.getColor(getContext(), R.attr.colorWarningInverse));
    }
}
