/*
 * Shows one route as a result row. After inflation the subviews are looked up by id, and bindRoute
 * then fills the icon, distance, via text, duration, arrival time and traffic indicator from a
 * Route. The arrival time is the current time from getTimeProviderTime plus the route duration,
 * and subclasses can override that method. In the layout editor, sample texts are shown instead of
 * route data.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.android.mpa.e.o;
import com.here.components.core.CoreContext;
import com.here.components.formatting.DistanceFormatter;
import com.here.components.resources.R;
import com.here.components.routing.Route;
import com.here.components.traffic.TrafficStatus;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.DurationFormatter;
import com.here.components.utils.StringUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.ResourceImageView;
import com.here.routeplanner.RouteTrafficStatuses;
import com.here.routeplanner.TimeFormatter;
import com.here.routeplanner.TimeProvider;
import com.here.routeplanner.widget.TrafficStatusView;

import java.util.Calendar;
import java.util.Date;

public class RouteResultItem extends RelativeLayout {
    protected ResourceImageView transportIcon;
    protected TextView viaText;
    protected TextView distanceText;
    protected TextView durationText;
    protected TextView arrivingText;
    protected TrafficStatusView trafficStatusView;
    private Route route;

    public RouteResultItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteResultItem(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void bindRoute(final Route route, final o.d transportMode) {
        this.route = route;
        // Only CAR gets the drive icon; every other mode, public transport included, shows the
        // walk icon.
        if (transportMode == o.d.CAR) {
            transportIcon.setImageResource(R.drawable.transport_mode_drive);
        } else {
            transportIcon.setImageResource(R.drawable.transport_mode_walk);
        }
        final Context context = getContext();
        transportIcon.setImageColor(ColorUtils.getColor(context, R.attr.colorText));
        distanceText.setText(DistanceFormatter.format(context, route.getDistance(),
                CoreContext.getInstance().settings.getDistanceUnit()));
        // An empty via value leaves the text blank instead of formatting the "via" string with
        // nothing.
        viaText.setText(StringUtils.isEmpty(route.getVia()) ? "" : context.getResources().getString(R.string.rp_route_via, route.getVia()));
        final long durationInMilliseconds = route.getDuration();
        setArrivalAndDuration(durationInMilliseconds);

        final TrafficStatus status = RouteTrafficStatuses.getTrafficStatus(this.route);
        // An incident is shown before the severity. DISABLED and any other value fall to the
        // default and change nothing here; the visibility line below hides the view for DISABLED.
        switch (status.status) {
            case LOADING:
                trafficStatusView.showLoading();
                break;
            case AVAILABLE:
                if (status.hasIncident) {
                    trafficStatusView.showIncident();
                } else {
                    final int severity = status.getSeverity();
                    trafficStatusView.showSeverity(severity);
                }
                break;
            case NOT_AVAILABLE:
                trafficStatusView.showNotAvailable();
                break;
            default:
                break;
        }

        // Hidden only for DISABLED, so LOADING and NOT_AVAILABLE still take up space in the row.
        trafficStatusView.setVisibility(
                status.status == TrafficStatus.TrafficStatusValue.DISABLED ? GONE : VISIBLE
        );
    }

    public Route getRoute() {
        return route;
    }

    /**
     * The reference "now" for the arrival time, kept in its own method so it can be replaced.
     */
    protected long getTimeProviderTime() {
        return TimeProvider.now();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        transportIcon = (ResourceImageView) findViewById(R.id.transportIcon);
        viaText = (TextView) findViewById(R.id.viaText);
        arrivingText = (TextView) findViewById(R.id.arrivingText);
        distanceText = (TextView) findViewById(R.id.distanceText);
        durationText = (TextView) findViewById(R.id.durationText);
        trafficStatusView = (TrafficStatusView) findViewById(R.id.trafficStatus);

        // Sample data lets the row be previewed in the layout editor without a Route.
        if (isInEditMode()) {
            ViewUtils.setEditMode(isInEditMode());
            transportIcon.setImageColor(ColorUtils.getColor(getContext(), R.attr.colorText));
            durationText.setText("1 hr 2 min");
            arrivingText.setText("arriving at 13:33");
            viaText.setText("via Foo Bar Street name that is longer so that it can wrap");
            distanceText.setText("17 km");
        }
    }

    /**
     * Example: with a provider time of 13:00 and a duration of 3,600,000 ms, the arrival text is
     * formatted for 14:00, and the duration text uses the SHORT style.
     */
    protected void setArrivalAndDuration(long durationInMilliseconds) {
        durationText.setText(DurationFormatter.format(getContext(),
                durationInMilliseconds, DurationFormatter.Style.SHORT));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MILLISECOND, (int) durationInMilliseconds);
        arrivingText.setText(TimeFormatter.format(getContext(), new Date(getTimeProviderTime() + durationInMilliseconds)));
        // The arrival text is made visible whenever a duration is bound, even if the layout starts
        // with it hidden.
        if (arrivingText.getVisibility() != VISIBLE) {
            arrivingText.setVisibility(VISIBLE);
        }
    }
}
