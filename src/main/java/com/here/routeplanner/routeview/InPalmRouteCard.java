/*
 * A route card that shows one route's summary, extra transit and car details, elevation data and
 * hints above a scrolling list of maneuvers. After inflation it adds a middle panel as a list
 * header and finds its child views. It also wires the send button and maneuver clicks to the card
 * listener. Each route set on the card replaces the transit disclaimer footer and requests a
 * layout on the next pass. Callers then use the public setters to show or hide fare, delay, car
 * category, elevation and hint parts. A one-time help bubble for the send button appears after
 * layout. Whether it was shown is stored in a persisted flag.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.traffic.TrafficUtils;
import com.here.components.transit.CarDetails;
import com.here.components.units.Money;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.CarDetailsView;
import com.here.components.widget.ElevationGraphView;
import com.here.components.widget.ElevationOverallView;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereDrawerScrollableContentView;
import com.here.components.widget.HereHelpBubbleBuilder;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TransitDisclaimerView;
import com.here.experience.ExperienceFeatures;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.widget.ManeuverView;

import java.util.Date;
import java.util.List;

/**
 * Specialized view group for displaying route information.
 */
public class InPalmRouteCard extends RouteCard
        implements HereDrawerScrollableContentView {
    private final static String SAMSUNG_GEAR_HELP_BUBBLE_TAG = "GD_HELP_BUBBLE";

    private TextView m_fareText;
    private View m_fareInfoVerticalDivider;
    private TextView m_categoryText;
    private View m_categoryTextVerticalDivider;
    private CarDetailsView m_carDetailsView;
    private TextView m_changesOrLength;
    private TextView m_sendToGearButton;
    private TextView m_elevationSummary;
    private ElevationOverallView m_elevationOverall;
    private ElevationGraphView m_elevationGraph;
    private View m_elevationGraphDivider;
    private TransitDisclaimerView m_transitDisclaimer;
    private HereDialogFragment m_sentToGearButtonHintDialog;
    /**
     * Set by setSendToGearHintEnabled. The help bubble is never shown while this is false.
     */
    private boolean m_sendToGearHintEnabled;
    private RoutingHintView m_routingHint;
    private View m_routingHintDivider;

    public InPalmRouteCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InPalmRouteCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and without being attached. updateFooter adds it as a footer
        // only for transit routes.
        m_transitDisclaimer = (TransitDisclaimerView) inflater.inflate(
                R.layout.transit_disclaimer_view, m_maneuverList, false);

        View middlePanel = inflater.inflate(R.layout.inpalm_route_card_middle, m_maneuverList, false);
        // As a list header, the middle panel scrolls together with the maneuver rows.
        m_maneuverList.addHeaderView(middlePanel);

        m_elevationSummary = (TextView) findViewById(R.id.elevationSummary);
        m_elevationOverall = (ElevationOverallView) findViewById(R.id.elevationOverall);
        m_elevationGraph = (ElevationGraphView) findViewById(R.id.elevationGraph);
        m_elevationGraphDivider = findViewById(R.id.elevationGraphDivider);
        m_fareText = (HereTextView) findViewById(R.id.fareText);
        m_fareInfoVerticalDivider = findViewById(R.id.fareInfoVerticalDivider);
        m_categoryText = (TextView) findViewById(R.id.categoryText);
        m_categoryTextVerticalDivider = findViewById(R.id.categoryTextVerticalDivider);
        m_carDetailsView = (CarDetailsView) findViewById(R.id.carDetailsView);
        m_changesOrLength = (TextView) findViewById(R.id.changesOrLength);
        m_sendToGearButton = (TextView) findViewById(R.id.StgButton);

        // The layout may lack this button, so every use of it checks for null.
        if (m_sendToGearButton != null) {
            m_sendToGearButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click before a route or listener has been set is ignored.
                    if (m_listener != null && m_route != null) {
                        m_listener.onSendToGDClick(m_route);
                    }
                }
            });
        }

        m_routeSegmentSummary = (RouteSegmentSummaryView) findViewById(R.id.routeSegmentSummary);
        setDisplayMode(DisplayMode.IN_PALM);

        m_maneuverListAdapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ManeuverView rows carry data, so any other clicked view is ignored.
                if (m_listener != null && view instanceof ManeuverView) {
                    m_listener.onManeuverItemClick(((ManeuverView) view).getData());
                }
            }
        });

        m_routingHint = (RoutingHintView) findViewById(R.id.routingHint);
        m_routingHintDivider = findViewById(R.id.routingHintDivider);
    }

    @Override
    public void setRoute(Route route) {
        super.setRoute(route);
        updateFooter(route);

        requestLayoutAsync();
    }

    /**
     * Lays the card out again after the current pass, since a route can be set while the card
     * list is in layout.
     */
    private void requestLayoutAsync() {
        post(this::requestLayout);
    }

    private void updateFooter(Route route) {
        // The old footer is removed first so that repeated setRoute calls never stack disclaimers.
        // A non-transit route ends up with no footer.
        m_maneuverList.removeFooterView(m_transitDisclaimer);

        if (route.getTransportMode() == TransportMode.PUBLIC_TRANSPORT) {
            // The cast is safe here because only PUBLIC_TRANSPORT routes reach this branch.
            m_transitDisclaimer.setAttributionLinks(((TransitRoute) route).getAttributionLinks());
            m_maneuverList.addFooterView(m_transitDisclaimer);
        }
    }

    public void updateDividerVisibility() {
        // The divider separates the fare from the delay text, so it shows only when both are
        // visible.
        boolean hasBothFareAndDelay = m_fareText.getVisibility() == View.VISIBLE
                && m_delayedOrArriveAt.getVisibility() == View.VISIBLE;

        m_fareInfoVerticalDivider.setVisibility(hasBothFareAndDelay ? View.VISIBLE : View.GONE);
    }

    public void showDistanceOnFirstLine(int distanceInMeters) {
        String distance = m_distanceFormatter.formatDistance(distanceInMeters,
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
        m_changesOrLength.setText(distance);
    }

    public void hideDistanceOnBottomLine() {
        m_distance.setVisibility(View.GONE);
    }

    public void hideDistanceOnFirstLine() {
        m_changesOrLength.setVisibility(View.GONE);
    }

    public void setDelay(TransitRoute route) {
        if (TrafficUtils.isTrafficRoutingEnabled()) {
            m_traffic.setVisibility(View.VISIBLE);
            // The delay is converted from milliseconds to whole minutes, dropping any remainder.
            // For example, 185000 ms / 60 = 3083, and 3083 / 1000 = 3 minutes.
            int delayMinutes = ((int) route.getRealTimeArrivalDelay()) / 60 / 1000;
            m_traffic.showRouteDelayShortMessage(delayMinutes);
        }
    }

    public void setFareInfo(TransitRoute route) {
        Money money = route.getFareMoney();

        // When there is no fare or its text is empty, the fare view keeps its current visibility.
        if (money != null) {
            String formattedMoneyText = money.getFormattedText(getContext());
            if (!TextUtils.isEmpty(formattedMoneyText)) {
                m_fareText.setText(formattedMoneyText);
                m_fareText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCarDetails(TransitRoute route) {
        CarDetails details = route.getCarDetailsModel();
        m_carDetailsView.setCarDetailsModel(details);
        String text = null;

        // A category is shown only for two fixed operator ids. For any other operator, or for null
        // details, the text is null and the category view is hidden.
        if (hasCategory(details)) {
            text = details.getCategory();
        }
        m_categoryText.setText(text);
        ViewUtils.updateViewVisibility(m_categoryText, !TextUtils.isEmpty(text));

        // The divider sits between the category and the second line, so both must be visible.
        final boolean showDivider =
                !TextUtils.isEmpty(text)
                && m_secondLineText.getVisibility() == View.VISIBLE;
        ViewUtils.updateViewVisibility(m_categoryTextVerticalDivider, showDivider);
    }

    public void updateDrawerHandle(Route route) {
        TransportMode mode = route.getTransportMode();
        // The handle is turned off for taxi and car-share routes. It is never turned back on here.
        if (mode == TransportMode.TAXI || mode == TransportMode.CAR_SHARE) {
            HereDrawerHeaderView header = (HereDrawerHeaderView) findViewById(R.id.header);
            header.setDrawHandle(false);
        }
    }

    public void showElevationProfile(List<PointF> elevationPoints, String totalAscent,
            String totalDescent) {
        m_elevationGraph.setVisibility(View.VISIBLE);
        m_elevationGraph.setPoints(elevationPoints);
        m_elevationGraphDivider.setVisibility(View.VISIBLE);
        m_elevationOverall.setVisibility(View.VISIBLE);
        m_elevationOverall.setOverallAscent(totalAscent);
        m_elevationOverall.setOverallDescent(totalDescent);
    }

    private void hideElevationProfile() {
        m_elevationOverall.setVisibility(View.GONE);
        m_elevationGraph.setVisibility(View.GONE);
        m_elevationGraphDivider.setVisibility(View.GONE);
    }

    public void showElevationSummary(int summaryRes) {
        m_elevationSummary.setText(summaryRes);
        m_elevationSummary.setVisibility(View.VISIBLE);
    }

    private void hideElevationSummary() {
        m_elevationSummary.setVisibility(View.GONE);
    }

    public void setTransitRouteInformation(Date originTime, Date arrivalTime, long duration,
                                           boolean isRealtime, int numberOfChanges,
                                           boolean hasDelays, String viaWaypointsString) {
        // Traffic and segment summary views are hidden for transit routes. The changes count takes
        // the first line.
        m_traffic.setVisibility(View.GONE);
        m_routeSegmentSummary.setVisibility(View.GONE);

        m_duration.setText(getDurationString(duration));
        m_changesOrLength.setText(getChangesText(numberOfChanges));
        m_changesOrLength.setVisibility(View.VISIBLE);

        // When waypoints are off or absent, the second line is made INVISIBLE rather than GONE, so
        // it keeps its space. The via text is replaced whenever both times are known.
        if (ExperienceFeatures.isRouteWaypointsEnabled()
                && m_route.hasIntermediateWaypoints()) {
            String via = getResources().getString(R.string.ui_route_via, viaWaypointsString);
            m_secondLineText.setText(via);
        } else {
            m_secondLineText.setVisibility(INVISIBLE);
        }
        if (arrivalTime != null && originTime != null) {
            m_secondLineText.setVisibility(View.VISIBLE);
            // A departure more than a day away shows the start and arrival times; otherwise only
            // the arrival is shown. The threshold is 1000 * 60 * 60 * 24 = 86,400,000 ms. A
            // departure 30 hours ahead gives 108,000,000 ms, which is above it and so shows both.
            if (originTime.getTime() - System.currentTimeMillis() > 1000 * 60 * 60 * 24) {
                m_secondLineText.setText(
                        RouteTimeFormatters.getStartingAtAndArrivingAtString(
                                getContext(), originTime, arrivalTime));
            } else {
                m_secondLineText.setText(
                        RouteTimeFormatters.getArrivingAtString(getContext(), arrivalTime));
            }
        }

        if (hasDelays) {
            m_delayedOrArriveAt.setVisibility(View.VISIBLE);
            m_delayedOrArriveAt.setText(getResources()
                    .getString(R.string.ui_pt_route_view_delayed_text));
        } else {
            m_delayedOrArriveAt.setVisibility(View.GONE);
        }

        m_routeActionButton.setVisibility(View.GONE);
    }

    private String getChangesText(int numberOfChanges) {
        // In the layout editor a literal string takes the place of the resource-formatted plural.
        return this.isInEditMode() ? numberOfChanges + " change(s)" :
                getContext().getString(R.string.rp_pt_num_changes, numberOfChanges);
    }

    public void setSendToGearButtonVisible(boolean visible) {
        if (m_sendToGearButton != null) {
            int visibility = (visible ? View.VISIBLE : View.GONE);
            m_sendToGearButton.setVisibility(visibility);

            if (!GeneralPersistentValueGroup.getInstance().SendToGearButtonHintShown.get()
                    && visible
                    && m_sendToGearHintEnabled) {
                // The hint needs the button to be laid out, so a one-shot layout listener waits
                // for the next layout pass. That pass is forced by forceLayout.
                m_sendToGearButton.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Conditions are checked again because the flag, the enable switch
                                // or the button's visibility may have changed before layout ran.
                                // The listener then removes itself, so it fires once per request.
                                if (!GeneralPersistentValueGroup.getInstance().SendToGearButtonHintShown.get()
                                        && m_sendToGearHintEnabled
                                        && m_sendToGearButton != null
                                        && m_sendToGearButton.getVisibility() == View.VISIBLE) {
                                    showSendToGearHint();
                                }
                                m_sendToGearButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                this.forceLayout();
            } else if (!visible && m_sentToGearButtonHintDialog != null) {
                m_sentToGearButtonHintDialog.dismiss();
                m_sentToGearButtonHintDialog = null;
            }
        }
    }

    private void showSendToGearHint() {
        HereHelpBubbleBuilder builder = new HereHelpBubbleBuilder(getContext());
        builder.setText(getResources().getString(R.string.comp_sap_ftu_send_to_gd_button_hint_text));
        builder.setAttachedView(m_sendToGearButton);
        builder.setDrawableLeft(R.drawable.help_bubble_default_icon);

        m_sentToGearButtonHintDialog = builder.buildFragment(new StateFragmentListenerResolver());

        // The context is cast to BaseActivity, so this card must sit in such an activity.
        BaseActivity activity = (BaseActivity) getContext();
        // The shown flag is saved only when the fragment is actually shown. If transactions are
        // not allowed now, the hint can still appear on a later call.
        if (activity.isFragmentTransactionsAllowed()) {
            m_sentToGearButtonHintDialog.show(activity.getSupportFragmentManager(),
                    SAMSUNG_GEAR_HELP_BUBBLE_TAG);
            GeneralPersistentValueGroup.getInstance().SendToGearButtonHintShown.set(true);
        }
    }

    public void setSendToGearHintEnabled(boolean enabled) {
        m_sendToGearHintEnabled = enabled;
    }

    public void showRoutingHint(RoutingHintView.HintType hintType) {
        m_routingHint.showHint(hintType);
        // The divider copies the hint's visibility after showHint, so the two always appear
        // together.
        m_routingHintDivider.setVisibility(m_routingHint.getVisibility());
    }

    @Override
    public void hideAllTransportModeComponents() {
        super.hideAllTransportModeComponents();
        // Passing NONE resets the hint and its divider along with the other per-mode parts.
        showRoutingHint(RoutingHintView.HintType.NONE);
        hideElevationProfile();
        hideElevationSummary();
    }

    TextView getSendToGearButton() {
        return m_sendToGearButton;
    }

    private boolean hasCategory(CarDetails carDetails) {
        return carDetails != null
                && ("lyft".equals(carDetails.getOperatorId()) ||
                    "gett".equals(carDetails.getOperatorId()));
    }
}
