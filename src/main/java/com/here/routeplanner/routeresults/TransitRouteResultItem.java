/*
 * Renders one public-transit route result: a route bar built from route sections, departure or
 * time-to-vehicle text, a delay badge, a change count, a fare and car details. onFinishInflate
 * looks up all child views first, so it must run before any setter. Callers then push data through
 * the public setters. setSections rebuilds the bar by routing each section through
 * addRouteSection. That method either adds a waypoint icon or creates a RouteBarItem, colours it
 * from the section's transit line and tints its icon to match. The three initial-time setters
 * share one helper, which swaps the departure text for the time-to-vehicle text.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.here.components.format.TimeFormatter;
import com.here.components.routeplanner.CompositeRouteBarContentView;
import com.here.components.routeplanner.RouteBarItem;
import com.here.components.routeplanner.TrafficStatusView;
import com.here.components.routing.RouteSection;
import com.here.components.routing.RouteSectionType;
import com.here.components.transit.CarDetailsModel;
import com.here.components.transit.TransitIconView;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitType;
import com.here.components.utils.Fare;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.routeplanner.widget.CarDetailsView;

import java.util.Date;
import java.util.List;

public class TransitRouteResultItem extends com.here.components.routeplanner.RouteResultItem {

    /**
     * Layout resource to inflate for this item; it is exposed so callers can inflate it by id.
     */
    public static final int layoutId = com.here.components.routeplanner.R.layout.transit_route_result_item;
    
    private static final int foregroundColorAttr = com.here.components.routeplanner.R.attr.colorForegroundInverse;

    protected TransitIconView iconView;
    protected View thirdLineLayout;

    protected TextView departingTextView;

    private HereTextView changesTextView;
    private TextView fareTextView;
    private View fareInfoDivider;
    private CarDetailsView carDetailsView;
    private TextView initialTimeToVehicleTextView;

    protected TrafficStatusView trafficStatusView;

    /**
     * Resolved once per instance from the view's theme when the view is constructed. It is the
     * default text and icon tint for bar items that are not transit sections.
     */
    private final int foregroundColor = ThemeUtils.resolveColor(
            getContext(), foregroundColorAttr);
    /**
     * Theme fallback handed to ColorUtils.getColorOrDefault together with each transit line's own
     * background colour.
     */
    private final int backgroundColor = ThemeUtils.resolveColor(
            getContext(), com.here.components.routeplanner.R.attr.colorBackgroundView);

    public TransitRouteResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitRouteResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child view is cached here, so any setter called before inflation finishes would
        // find these fields still null.
        trafficStatusView = (TrafficStatusView) findChildView(com.here.components.routeplanner.R.id.trafficStatus);
        iconView = (TransitIconView) getIcon();
        thirdLineLayout = findChildView(com.here.components.routeplanner.R.id.thirdLineLayout);
        departingTextView = (TextView) findChildView(com.here.components.routeplanner.R.id.departingText);
        changesTextView = (HereTextView) findChildView(com.here.components.routeplanner.R.id.changesText);
        fareTextView = (TextView) findChildView(com.here.components.routeplanner.R.id.fareText);
        initialTimeToVehicleTextView = (TextView) findChildView(com.here.components.routeplanner.R.id.initialTimeToVehicleText);
        fareInfoDivider = findChildView(com.here.components.routeplanner.R.id.fareInfoVerticalDivider);
        carDetailsView = (CarDetailsView) findChildView(com.here.components.routeplanner.R.id.carDetailsView);

        // In the layout editor only, the item is filled with fixed strings so it has something to
        // preview.
        if (isInEditMode()) {
            showSampleData();
        }
    }

    private void showSampleData() {
        // Guards against the sample strings ever reaching a running app.
        Preconditions.checkState(isInEditMode());
        setDuration("34 min");
        setArrival("arrive at 12:26");
        setDeparture("leave at 11:52");
    }

    /**
     * Transit results show no distance: the override discards the value, and it is final so
     * subclasses cannot bring it back.
     */
    @Override
    public final void setDistance(String distance) {
    }

    public void setSections(List<RouteSection> sections) {
        // build the route bar items
        CompositeRouteBarContentView barContentView =
                (CompositeRouteBarContentView) getBarView().getBarContentView();
        // The bar is cleared first so that calling setSections again replaces the old sections
        // instead of appending to them.
        barContentView.removeAllViews();
        for (RouteSection routeSection : sections) {
            addRouteSection(routeSection, barContentView);
        }
    }

    public void setScheduled(boolean isScheduled) {
        // The third line of the layout is shown only for scheduled routes and is hidden otherwise.
        ViewUtils.setVisible(thirdLineLayout, isScheduled);
    }

    public void setDelayed(boolean isDelayed) {
        // The delayed state is set before the view is made visible; when isDelayed is false the
        // badge is only hidden, and its earlier content is left as it was.
        if(isDelayed) {
            trafficStatusView.showDelayed();
        }
        ViewUtils.setVisible(trafficStatusView, isDelayed);
    }

    public void setDelay(long delay) {
        // The long delay is narrowed to int, and the badge is made visible whatever the delay
        // value is, including zero.
        trafficStatusView.setDelay((int) delay);
        ViewUtils.setVisibility(trafficStatusView, View.VISIBLE);
    }

    public void setDeparture(String departureText) {
        departingTextView.setText(departureText);
    }

    public void setTransitType(TransitType transitType) {
        iconView.setImageBasedOnType(transitType);
    }

    public void setIconViewDrawable(int drawableId) {
        iconView.setImageResource(drawableId);
    }

    public void setIconViewColorFilter(int iconViewColorFilter) {
        iconView.setColorFilter(iconViewColorFilter);
    }

    public void setChanges(int changes) {
        // The change-count view is made visible on any call, so a count of 0 still shows the
        // formatted "changes" string.
        ViewUtils.setVisibility(changesTextView, View.VISIBLE);
        changesTextView.setText(
                getResources().getString(
                        com.here.components.routeplanner.R.string.comp_pt_num_changes, changes
                ));
    }

    private void addRouteSection(RouteSection routeSection, CompositeRouteBarContentView barContentView) {
        RouteSectionType routeType = routeSection.getType();
        // A stopover becomes a standalone waypoint icon, which has no weight. Every other section
        // becomes a weighted bar item.
        if (routeType == RouteSectionType.STOPOVER) {
            View waypointIcon = inflate(getContext(),
                    com.here.components.routeplanner.R.layout.icon_route_bar_waypoint_view, null);
            barContentView.addWaypointIcon(waypointIcon);
        } else {
            final RouteBarItem barItem = createBarItem();
            // Sections that are not transit keep the theme foreground colour and get no text.
            // Transit sections take the text colour of their line.
            int textColor = foregroundColor;
            if (RouteSectionType.isTransit(routeType)) {
                TransitLine transitInfo = routeSection.getTransitLine();
                barItem.setText(transitInfo.getName());
                textColor = transitInfo.getTextColor();
                barItem.setTextColor(textColor);
                int bgColor = transitInfo.getBackgroundColor();
                // The line's background colour is passed through ColorUtils.getColorOrDefault,
                // with the theme background as the default.
                barItem.setBackgroundColor(com.here.components.utils.ColorUtils.getColorOrDefault(bgColor, backgroundColor));
            }
            Drawable iconDrawable = getTransitDrawable(routeSection);
            // The icon is tinted with the same colour as the item text, so on a transit line the
            // icon matches the line's text colour.
            applyColorFilter(iconDrawable, textColor);
            barItem.setIcon(iconDrawable);
            // The section weight sets how much of the bar this item takes up relative to the
            // others.
            barContentView.addItem(barItem, routeSection.getWeight());
        }
    }

    /**
     * Protected factory, so subclasses can supply their own bar item type.
     */
    protected RouteBarItem createBarItem() {
        return RouteBarItem.create(getContext());
    }

    private Drawable getTransitDrawable(RouteSection routeSection) {
        TransitType transitType = routeSection.getTransitLine().getTransitType();
        return getResources().getDrawable(transitType.getIconResId());
    }

    private static void applyColorFilter(Drawable drawable, int color) {
        // Drawables loaded from the same resource share state. mutate() keeps this tint from
        // changing the same icon wherever else it is used.
        drawable.mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The divider is hidden together with the fare so that no separator is left hanging.
     */
    public void hideFare() {
        fareInfoDivider.setVisibility(View.GONE);
        fareTextView.setVisibility(View.GONE);
    }

    public void setFare(Fare fare) {
        final String formattedFare = fare.format(getContext());
        // An empty formatted fare changes nothing, so the fare view and divider keep whatever
        // visibility they had before.
        if (!TextUtils.isEmpty(formattedFare)) {
            fareTextView.setVisibility(View.VISIBLE);
            fareTextView.setText(formattedFare);
            fareInfoDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setCarDetailsModel(CarDetailsModel carDetailsModel) {
        carDetailsView.setCarDetailsModel(carDetailsModel);
    }

    /**
     * The walk-time, time-to-leave and wait-time setters differ only in the TimeFormatter method
     * they call. The last one called decides the text shown.
     */
    public void setInitialWalkTime(long initialWalkTime) {
        setInitialTimeToVehicle(TimeFormatter.formatWalkTime(getContext(), initialWalkTime));
    }

    public void setTimeToLeave(Date timeToLeave) {
        setInitialTimeToVehicle(TimeFormatter.formatTimeToLeave(getContext(), timeToLeave));
    }

    public void setInitialWaitTime(long initialWaitTime) {
        setInitialTimeToVehicle(TimeFormatter.formatWaitTime(getContext(), initialWaitTime));
    }

    private void setInitialTimeToVehicle(String initialTime) {
        // The departure text is hidden so it cannot appear next to the time-to-vehicle text. No
        // method in this class shows it again.
        departingTextView.setVisibility(View.GONE);
        initialTimeToVehicleTextView.setVisibility(View.VISIBLE);
        initialTimeToVehicleTextView.setText(initialTime);
    }
}
