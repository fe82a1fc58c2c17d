/*
 * Abstract drawer card that shows one route: summary texts for duration, distance and arrival, a
 * traffic status view, an action button and a scrollable maneuver list. onFinishInflate binds the
 * child views and reports list scrolling to the listener. This class creates the maneuver adapter
 * only in setDisplayMode, so setDisplayMode must come before setRoute. The drawer follows the
 * list's scrolling through getDrawerScrollAdapter and attaches to the header view.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routeplanner.TrafficStatusView;
import com.here.components.routing.Route;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatType;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.units.UnitValueFormatter;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.AbsListViewScrollAdapter;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereDrawerScrollAdapter;
import com.here.components.widget.HereDrawerScrollableContentView;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.RouteTimeProvider;
import com.here.utils.Preconditions;

import java.util.Date;

public abstract class RouteCard extends RelativeLayout implements HereDrawerScrollableContentView {

    @NonNull
    public final DistanceFormatter m_distanceFormatter;

    public HereDrawerHeaderView m_header;

    public TextView m_duration;

    public TextView m_distance;

    public TextView m_secondLineText;

    public TextView m_delayedOrArriveAt;

    public TrafficStatusView m_traffic;

    public TextView m_routeActionButtonTextView;

    public View m_routeActionButton;

    /**
     * Used by setDisplayMode, showRouteSegmentSummary and hideRouteSegmentSummary but not looked
     * up in onFinishInflate, so it must be set before those run.
     */
    public RouteSegmentSummaryView m_routeSegmentSummary;

    public ListView m_maneuverList;

    public AbsListViewScrollAdapter m_listScrollAdapter;

    /**
     * Replaced by a new instance on every setDisplayMode call; null until the first such call.
     */
    public ManeuverListAdapter m_maneuverListAdapter;

    /**
     * Set by setRoute and passed to scroll callbacks; null before the first route.
     */
    @Nullable
    public Route m_route;

    /**
     * May be null, in which case scroll events are not reported.
     */
    public RouteCardListener m_listener;

    public RouteCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_distanceFormatter = new DistanceFormatter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        m_maneuverList = findViewById(R.id.maneuversList);
        m_maneuverList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The last visible row at the moment scrolling began, kept until the list settles.
            private int m_oldLastVisibleItem = 0;
            // The previous scroll state, needed to detect idle-to-moving and moving-to-idle
            // changes.
            private int m_scrollState = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // on transition from idle -> something
                if (m_scrollState == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE) {
                    m_oldLastVisibleItem = view.getLastVisiblePosition();
                }

                // transition something -> idle
                if (scrollState == SCROLL_STATE_IDLE && m_scrollState != SCROLL_STATE_IDLE) {
                    // Example: a fling that starts with row 4 last visible and stops at row 9
                    // reports 4 and 9 once, not once per frame.
                    int newLastVisibleItem = view.getLastVisiblePosition();
                    if (m_listener != null) {
                        m_listener.onManeuverListScrolled(
                                m_route, m_oldLastVisibleItem, newLastVisibleItem);
                    }
                }
                // Updated last, after both checks have compared against the old state.
                m_scrollState = scrollState;
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount) {
                // do nothing
            }
        });

        // Wraps the list so the drawer can follow its scroll position; returned by
        // getDrawerScrollAdapter.
        m_listScrollAdapter = new AbsListViewScrollAdapter(m_maneuverList);

        m_header = findViewById(R.id.header);
        m_duration = findViewById(R.id.duration);
        m_distance = findViewById(R.id.distance);
        m_secondLineText = findViewById(R.id.secondLineText);
        m_delayedOrArriveAt = findViewById(R.id.delayedOrArriveAt);
        m_traffic = findViewById(R.id.trafficStatus);

        m_routeActionButtonTextView = findViewById(R.id.routeActionButtonText);
        m_routeActionButton = findViewById(R.id.routeActionButton);
    }

    @Override
    @Nullable
    public HereDrawerScrollAdapter getDrawerScrollAdapter() {
        return m_listScrollAdapter;
    }

    public void setListener(@NonNull final RouteCardListener listener) {
        m_listener = listener;
    }

    /** Sets the outward facing buttons onclick action */
    public void setActionButtonOnClickListener(@NonNull OnClickListener onClickListener) {
        // Clicks go straight to the given listener; RouteCardListener is not involved here.
        m_routeActionButton.setOnClickListener(onClickListener);
    }

    /** Sets the outward facing buttons onLongClick action */
    public void setActionButtonOnLongClickListener(@NonNull OnLongClickListener onLongClickListener) {
        m_routeActionButton.setOnLongClickListener(onLongClickListener);
    }

    public Route getRoute() {
        return m_route;
    }

    public void onAttachedToDrawer(@NonNull HereDrawer drawer) {
        m_header.onAttachedToDrawer(drawer);
    }

    public void onDetachedFromDrawer(@NonNull HereDrawer drawer) {
        m_header.onDetachedFromDrawer(drawer);
    }

    @SuppressWarnings("SameParameterValue")
    public void setDisplayMode(@NonNull DisplayMode mode) {
        // The new adapter is not given m_route, so call setRoute again after changing the mode.
        m_routeSegmentSummary.setDisplayMode(mode);
        createManeuverListAdapter(mode);
    }

    @NonNull
    public String getDurationString(long time) {
        if (isInEditMode()) {
            // The layout-editor preview shows whole minutes from milliseconds, so 125000 becomes
            // "2 min".
            return time / 1000 / 60 + " min";
        }
        return UnitValueFormatter.formatDuration(getContext(), time, DurationFormatType.LONG);
    }

    private long getTimeProviderTime() {
        return RouteTimeProvider.getTime();
    }

    @NonNull
    private Date getArrivalTime(long time) {
        // Arrival is the provider's current time plus the duration, both in milliseconds; a 900000
        // duration puts it 15 minutes later.
        return new Date(getTimeProviderTime() + time);
    }

    @NonNull
    public String getArrivingAtString(@NonNull Context context, long time) {
        return RouteTimeFormatters.getArrivingAtString(context, getArrivalTime(time));
    }

    public void setNonTransitRouteInformation(long time, int distanceInMeters) {
        String distance = m_distanceFormatter.formatDistance(
                distanceInMeters, GeneralPersistentValueGroup.getInstance().UnitSystem.get());
        m_distance.setText(distance);
        m_delayedOrArriveAt.setVisibility(VISIBLE);
        setNonTransitArrivalAndDuration(time);
    }

    public void setNonTransitArrivalAndDuration(long time) {
        m_delayedOrArriveAt.setText(getArrivingAtString(getContext(), time));
        m_duration.setText(getDurationString(time));
        m_delayedOrArriveAt.setVisibility(VISIBLE);
    }

    public void setRoute(@NonNull Route route) {
        m_route = route;
        m_maneuverListAdapter.setRoute(m_route);
        // The adapter is set on the list again after it receives the route, so the list rebuilds
        // its rows.
        m_maneuverList.setAdapter(m_maneuverListAdapter);
    }

    public void setSecondLineText(@NonNull String text) {
        m_secondLineText.setText(text);
    }

    @SuppressWarnings("SameParameterValue")
    public void showRouteSegmentSummary(@NonNull Route route) {
        m_routeSegmentSummary.setRoute(route);
        m_routeSegmentSummary.setVisibility(VISIBLE);
    }

    public void hideRouteSegmentSummary() {
        m_routeSegmentSummary.setVisibility(View.GONE);
    }

    public void hideAllTransportModeComponents() {
        // Traffic status and route summary are removed from the layout, while the action button
        // only becomes invisible and keeps its space.
        showTrafficStatus(GONE);
        hideGuidanceButton();
        hideRouteSegmentSummary();
    }

    public void showRouteDelayShortMessage(int duration) {
        m_traffic.showRouteDelayShortMessage(duration);
    }

    public void showNoTrafficInfo() {
        m_traffic.showNoTrafficInfo();
    }

    public void showRouteBlocked() {
        m_traffic.showRouteBlocked();
    }

    public void showTrafficStatus(int visibility) {
        m_traffic.setVisibility(visibility);
    }

    public void showOfflineTrafficStatus() {
        showTrafficStatus(VISIBLE);
        m_traffic.showAppOffline();
    }

    /** Shows the guidance button */
    public void showGuidanceButton(@DrawableRes int id) {
        showRouteActionButton(id, R.string.rp_maneuvers_view_start_guidance_text);
    }

    public void showRouteActionButton(@DrawableRes int id, int stringRes) {
        m_routeActionButtonTextView.setText(stringRes);
        showRouteActionButton(id);
    }

    public void showRouteActionButton(@DrawableRes int id, @Nullable String text) {
        m_routeActionButtonTextView.setText(text);
        showRouteActionButton(id);
    }

    private void showRouteActionButton(@DrawableRes int id) {
        Drawable icon = getContext().getDrawable(id);
        // A drawable id that resolves to null fails this state check before anything is shown.
        Preconditions.checkState(icon != null);
        // mutate() gives this icon its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        icon.mutate();
        // SRC_ATOP tints the icon's opaque pixels with the theme's primary accent color and leaves
        // transparent pixels untouched.
        icon.setColorFilter(ThemeUtils.getColor(getContext(), R.attr.colorPrimaryAccent1),
                PorterDuff.Mode.SRC_ATOP);
        // Places the icon above the button text.
        m_routeActionButtonTextView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        m_routeActionButton.setVisibility(VISIBLE);
    }

    /** Hides the guidance button */
    public void hideGuidanceButton() {
        m_routeActionButton.setVisibility(INVISIBLE);
    }

    public void setBottomMargin(int bottomMargin) {
        // Assumes the list's layout params are MarginLayoutParams; only the bottom margin changes.
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) m_maneuverList.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
        // requestLayout makes the changed margin take effect.
        m_maneuverList.requestLayout();
    }

    private void createManeuverListAdapter(@NonNull DisplayMode mode) {
        m_maneuverListAdapter = new ManeuverListAdapter(getContext(), mode);
        m_maneuverList.setAdapter(m_maneuverListAdapter);
    }

}
