/*
 * Builds the list row for a transit route: it shows the departure, delay, fare, number of changes,
 * car details, category and time-to-vehicle texts, plus a bar with one part per route section.
 * onFinishInflate caches the child views, and every setter goes through those cached fields, so
 * the setters work only after inflation has finished. setSections rebuilds the bar. Each stopover
 * becomes a waypoint view; each other section becomes an icon bar, given a line label and colours
 * when it is a transport section. The visibility setters share dividers and read each other's
 * state, so the order of calls changes what is shown.
 */
package com.here.components.routeplanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.here.components.routing.SimpleTransitRouteSection;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.transit.CarDetails;
import com.here.components.transit.TransitIconView;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitType;
import com.here.components.units.Money;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.utils.ColorUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.CarDetailsView;
import com.here.components.widget.HereTextView;
import com.here.components.widget.R;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransitRouteResultItem extends RouteResultItem {

    /**
     * Theme attribute for the icon tint of sections that are not transport sections, such as
     * walking or changing.
     */
    private static final int DEFAULT_ICON_COLOR_ID = R.attr.colorForegroundInverse;

    public static final int LAYOUT_ID = R.layout.transit_route_result_item;

    protected TransitIconView m_transitIconView;
    private CarDetailsView m_carDetailsView;
    protected TextView m_departureText;
    protected TrafficStatusView m_delay;
    private HereTextView m_changesText;
    protected View m_thirdLineLayout;
    private View m_fareInfoVerticalDivider; // vertical divider between fare info and departure time
    private TextView m_fareTextView;
    private TextView m_categoryText;
    private View m_categoryTextVerticalDivider; // vertical divider between car fare info and category info
    private TextView m_initialTimeToVehicleTextView;

    /**
     * Resolved once from the theme in the constructor, so a theme change after construction does
     * not affect rows that already exist.
     */
    private final int m_defaultIconColor;
    /**
     * Background the line colours are compared against, so that a line colour too close to it is
     * adjusted before it is used as a bar background.
     */
    private final int m_backgroundColor;

    public TransitRouteResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitRouteResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_defaultIconColor = ThemeUtils.getColor(getContext(), DEFAULT_ICON_COLOR_ID);
        m_backgroundColor = ThemeUtils.getColor(getContext(), R.attr.colorBackgroundView);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These fields stay null until this method runs, and the public setters dereference them
        // without checks.
        m_delay = (TrafficStatusView) getViewById(R.id.trafficStatus);
        m_transitIconView = (TransitIconView) getIcon();
        m_thirdLineLayout = getViewById(R.id.thirdLineLayout);
        m_departureText = (TextView) getViewById(R.id.departingText);
        m_changesText = (HereTextView) getViewById(R.id.changesText);
        m_fareTextView = (TextView) getViewById(R.id.fareText);
        m_initialTimeToVehicleTextView = (TextView) getViewById(R.id.initialTimeToVehicleText);
        m_fareInfoVerticalDivider = getViewById(R.id.fareInfoVerticalDivider);
        m_carDetailsView = (CarDetailsView) getViewById(R.id.carDetailsView);
        m_categoryText = (TextView) getViewById(R.id.categoryText);
        m_categoryTextVerticalDivider = getViewById(R.id.categoryTextVerticalDivider);

        // In a layout preview the row is filled with placeholder texts so it does not render
        // empty.
        if (isInEditMode()) {
            // IDE specific code
            setDesignTimeData();
        }
    }

    private void setDesignTimeData() {
        // IDE specific code
        Preconditions.checkState(isInEditMode());

        setDuration("34 min");
        setArrival("arrive at 12:26");
        setDeparture("leave at 11:52");
    }

    /**
     * Declared final so that subclasses cannot bring the distance text back for transit rows.
     */
    @Override
    public final void setDistance(String distance) {
        // distance isn't shown in TransitRouteResultItem
    }

    /**
     * Sets the sections of the route.
     *
     * @param sections The sections of the route. Must not be null.
     */
    public void setSections(List<SimpleTransitRouteSection> sections) {
        // The cast requires the bar's content view to be a CompositeRouteBarContentView; any other
        // type throws ClassCastException.
        CompositeRouteBarContentView barContentView
                = (CompositeRouteBarContentView) getBarView().getBarContentView();
        // Clearing the old parts first means a repeated call replaces the bar instead of appending
        // to it.
        barContentView.removeAllViews();
        for (SimpleTransitRouteSection section : sections) {
            createAndAddViewFromSection(section, barContentView);
        }
    }

    /**
     * Setting true to {@link #setScheduled(boolean)} means the route information contains a departure time.
     */
    public void setScheduled(boolean isScheduled) {
        ViewUtils.updateViewVisibility(m_thirdLineLayout, isScheduled);
    }

    public void setDelayed(boolean isDelayStatusRouteDelayed) {
        // The delayed message is set only when it will be shown; when false, the view is just
        // hidden and its old text is left in place.
        if (isDelayStatusRouteDelayed) {
            m_delay.showRouteDelayed();
        }
        ViewUtils.updateViewVisibility(m_delay, isDelayStatusRouteDelayed);
    }

    /**
     * The minute count is truncated, not rounded: 90 000 ms gives 1 minute and 59 999 ms gives 0.
     */
    public void setDelay(long delayMillis) {
        // Unlike setDelayed, this always makes the status view visible. The status view takes the
        // delay in minutes.
        m_delay.showRouteDelayFullMessage((int) TimeUnit.MILLISECONDS.toMinutes(delayMillis));
        ViewUtils.updateViewVisibility(m_delay, View.VISIBLE);
    }

    public void setDeparture(String departsAtText) {
        m_departureText.setText(departsAtText);
    }

    public void setTransitType(TransitType transitType) {
        m_transitIconView.setImageBasedOnType(transitType);
    }

    public void setIconBitmap(Bitmap bitmap) {
        m_transitIconView.setImageBitmap(bitmap);
    }

    public void setIconViewColorFilter (int color) {
        m_transitIconView.setColorFilter(color);
    }

    public void resetIconViewColorFilter () {
        // Resets the tint to the subtitle text colour, which is not the default icon colour used
        // for the bar icons.
        m_transitIconView.setColorFilter(ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitle));
    }

    /**
     * Shows the changes text on every call, including when changes is 0; nothing here hides it
     * again.
     */
    public void setChanges(int changes) {
        ViewUtils.updateViewVisibility(m_changesText, View.VISIBLE);
        m_changesText.setText(getResources().getString(R.string.ui_pt_num_changes, changes));
    }

    private void createAndAddViewFromSection(
            SimpleTransitRouteSection section,
            CompositeRouteBarContentView barContentView) {
        TransitManeuverAction maneuverAction = section.getTransitManeuverAction();
        // A stopover gets only a waypoint marker, added without a duration and with no icon or
        // line label.
        if (maneuverAction == TransitManeuverAction.STOPOVER) {
            View v = inflate(getContext(), R.layout.icon_route_bar_waypoint_view, null);
            barContentView.addBarPart(v);
        } else {
            IconRouteBarContentView bar = createIconRouteBarView();
            // Starts from the theme colour; only transport sections replace it with the line's
            // text colour, so the icon and the label share one colour.
            int resolvedIconColor = m_defaultIconColor;
            if (TransitManeuverAction.isTransportAction(maneuverAction)) {
                TransitLine line = section.getTransitLine();
                bar.setText(line.getName());
                resolvedIconColor = line.getTextColor();
                bar.setTextColor(resolvedIconColor);
                // The line's own colour fills the bar, but it is first adjusted when it is too
                // similar to the view background, so the part stays visible.
                bar.setBackgroundColor(ColorUtils.getColorAdjustedForBackgroundIfTooSimilar(line.getColor(), m_backgroundColor));
            }
            // getIcon reads the section's transit line, so every non-stopover section, walking
            // sections included, needs a non-null line with a transit type.
            Drawable icon = getIcon(section);
            setIconColor(icon, resolvedIconColor);
            bar.setIcon(icon);
            barContentView.addBarPart(bar, section.getDuration());
        }
    }

    /**
     * Creates the bar view for a single route section; overridable by subclasses.
     */
    protected IconRouteBarContentView createIconRouteBarView() {
        return IconRouteBarContentView.create(getContext());
    }

    private Drawable getIcon(SimpleTransitRouteSection section) {
        TransitLine line = section.getTransitLine();
        TransitType type = line.getTransitType();
        return getResources().getDrawable(type.getDrawableResourceId());
    }

    private static void setIconColor(Drawable icon, int color) {
        // mutate gives this drawable its own state, so the colour filter does not tint other
        // drawables loaded from the same resource.
        icon.mutate();
        icon.setColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
        );
    }

    /**
     * hideDepartureText and hideFare both hide the one divider, so calling either one removes the
     * separator between the fare and the departure time.
     */
    public void hideDepartureText() {
        m_fareInfoVerticalDivider.setVisibility(View.GONE);
        m_departureText.setVisibility(View.GONE);
    }

    public void hideFare() {
        m_fareInfoVerticalDivider.setVisibility(View.GONE);
        m_fareTextView.setVisibility(View.GONE);
    }

    public void setFare(Money ride) {
        String fareText = ride.getFormattedText(getContext());
        // An empty fare text leaves the fare view and the divider as they were; this method never
        // hides them.
        if (!TextUtils.isEmpty(fareText)) {
            m_fareTextView.setVisibility(View.VISIBLE);
            m_fareTextView.setText(fareText);
            m_fareInfoVerticalDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setCarDetailsModel(CarDetails carDetailsModel) {
        m_carDetailsView.setCarDetailsModel(carDetailsModel);
    }

    public void setInitialWalkTime(long seconds) {
        setInitialTimeToVehicle(RouteTimeFormatters.getWalkTimeForCarShare(
                getContext(), seconds));
    }

    public void setTimeToLeave(Date leaveAt) {
        setInitialTimeToVehicle(RouteTimeFormatters.getLeaveAtTimeInstruction(
                leaveAt, getContext()));
    }

    public void setInitialWaitTime(long seconds) {
        setInitialTimeToVehicle(RouteTimeFormatters.getWaitingTimeInstruction(
                getContext(), seconds));
    }

    public void setCategoryText(String categoryText) {
        m_categoryText.setText(categoryText);
        ViewUtils.updateViewVisibility(m_categoryText, !TextUtils.isEmpty(categoryText));
        // The divider appears only when both the category and the time-to-vehicle text are
        // visible. Calling setInitialWaitTime and then setCategoryText("X") shows it; calling them
        // in the opposite order leaves it hidden.
        final boolean isCategoryInfoAvailable = !TextUtils.isEmpty(categoryText) && m_initialTimeToVehicleTextView.getVisibility() == VISIBLE;
        ViewUtils.updateViewVisibility(m_categoryTextVerticalDivider, isCategoryInfoAvailable);
    }

    /**
     * The time-to-vehicle text takes the place of the departure text; the fare divider is left
     * untouched.
     */
    private void setInitialTimeToVehicle(String label) {
        m_departureText.setVisibility(View.GONE);
        m_initialTimeToVehicleTextView.setVisibility(View.VISIBLE);
        m_initialTimeToVehicleTextView.setText(label);
    }
}
