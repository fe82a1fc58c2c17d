/*
 * Fills a card describing a transfer between two transit rides: the station where the change
 * happens, the line and direction left and boarded, their platforms and, on scheduled routes,
 * their times. update first hides every optional field and then shows only those the data
 * supports. The earlier ride comes from the previous non-change maneuver and the next ride from
 * the next maneuver, and asSection turns either into null when it is not a TransitRouteSection.
 * shortNameSpan and longNameSpan color the line name or direction with the line's color, adjusted
 * for the current background. In edit mode showSample fills the views with fixed text.
 */
package com.here.routeplanner.routemaneuverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.PlaceLinkIfc;
import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitIconView;
import com.here.components.transit.TransitLine;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.routeplanner.ManeuverItemData;

import java.util.GregorianCalendar;

/**
 * A view that shows details of a transit leg transfer.
 */
public class TransitChangeManeuverCard extends AbstractTransitManeuverCard {

    /**
     * All of these are looked up in onFinishInflate, so update must not run before the card is
     * inflated.
     */
    public TextView changeFrom;
    public TextView changeFromDirection;
    public TextView changeTo;
    public TextView changeToDirection;
    public TextView changeAt;
    public TextView departurePlatform;
    public TextView arrivalPlatform;
    public TransitIconView fromIcon;
    public TransitIconView toIcon;
    public TextView fromTime;
    public TextView toTime;
    public HereDrawerHeaderView maneuverHeader;

    public TransitChangeManeuverCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The span covers the whole line name, so the entire name takes the adjusted line color. A
     * null leg gives an empty string, which clears the view it is set into.
     */
    public final SpannableString shortNameSpan(TransitRouteSection leg) {
        if (leg != null) {
            TransitLine details = leg.getLine();
            SpannableString shortSpan = new SpannableString(details.getName());
            int color = getAdjustedColorForCurrentBackground(details.getColor());
            shortSpan.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    details.getName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return shortSpan;
        }
        return new SpannableString("");
    }

    @NonNull
    public final SpannableString longNameSpan(@Nullable final TransitRouteSection leg) {
        if (leg != null) {
            TransitLine details = leg.getLine();
            SpannableString longSpan = new SpannableString(details.getDirection());
            int color = getAdjustedColorForCurrentBackground(details.getColor());
            longSpan.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    details.getDirection().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return longSpan;
        }
        return new SpannableString("");
    }

    /**
     * This method populates the card's subviews.
     *
     * @param maneuver data of a current maneuver.
     */
    @Override
    public void update(final ManeuverItemData maneuver) {
        // These are reset on every update so that times or platforms from an earlier maneuver
        // don't remain visible when the new one lacks them. The times use INVISIBLE and keep their
        // space, while the platforms use GONE.
        fromTime.setVisibility(INVISIBLE);
        toTime.setVisibility(INVISIBLE);
        departurePlatform.setVisibility(GONE);
        arrivalPlatform.setVisibility(GONE);

        // The end place of this maneuver's section is the station where the change happens.
        PlaceLinkIfc destination = maneuver.getManeuver().getArrivalLocation();
        changeAt.setText(getContext()
                .getResources()
                .getString(R.string.comp_directions_maneuver_pt_change_at,
                        destination.getName()));

        // The previous leg is the nearest earlier ride (a transit section other than a change).
        // It is null at the first maneuver or when there is none.
        final TransitRouteSection legPrev = asSection(maneuver.getPreviousNonChangeManeuver());
        // Both the line and direction texts are always set, so a missing previous ride clears them
        // rather than leaving old values.
        final SpannableString longSpan = longNameSpan(legPrev);
        changeFromDirection.setText(longSpan, TextView.BufferType.SPANNABLE);
        final SpannableString shortSpan = shortNameSpan(legPrev);
        changeFrom.setText(shortSpan, TextView.BufferType.SPANNABLE);

        // Icon, platform and time are only touched when a previous ride exists; otherwise the icon
        // keeps its earlier image and filter.
        if (legPrev != null) {
            TransitRouteSection transitLeg = legPrev;
            if (!TextUtils.isEmpty(transitLeg.getArrivalPlatform())) {
                arrivalPlatform.setVisibility(VISIBLE);
                arrivalPlatform.setText(getContext()
                        .getResources()
                        .getString(R.string.rp_pt_maneuver_arrives_at_platform_text, transitLeg.getArrivalPlatform()));
            }
            fromIcon.setImageBasedOnType(transitLeg.getLine().getTransitType());
            fromIcon.setColorFilter(getAdjustedColorForCurrentBackground(transitLeg.getLine().getColor()));
            // A time is shown only when the previous ride has an arrival time and the route is
            // scheduled. On other routes fromTime stays invisible even if a time is known.
            if (transitLeg.getArrivalTime() != null && maneuver.isScheduledRoute()) {
                // The "from" side shows when the earlier ride arrives, and the "to" side below
                // shows when the next ride starts.
                fromTime.setText(RouteTimeFormatters.getTimeString(getContext(), transitLeg.getArrivalTime()));
                fromTime.setVisibility(VISIBLE);
            }
        }

        // Unlike the previous leg, this takes the next maneuver as it is, so a following
        // non-section maneuver leaves the "to" side empty.
        final TransitRouteSection legNext = asSection(maneuver.getNextManeuver());
        final SpannableString longToSpan = longNameSpan(legNext);
        changeToDirection.setText(longToSpan, TextView.BufferType.SPANNABLE);
        final SpannableString shortToSpan = shortNameSpan(legNext);
        changeTo.setText(shortToSpan, TextView.BufferType.SPANNABLE);

        if (legNext != null && !TextUtils.isEmpty(legNext.getDeparturePlatform())) {
            departurePlatform.setVisibility(VISIBLE);
            departurePlatform.setText(getContext()
                    .getResources()
                    .getString(R.string.rp_pt_maneuver_from_platform_text, legNext.getDeparturePlatform()));
        }

        if (legNext != null) {
            toIcon.setImageBasedOnType(legNext.getLine().getTransitType());
            // The "to" icon is tinted with SRC_ATOP named explicitly, while the "from" icon uses
            // the single-argument setColorFilter.
            toIcon.setColorFilter(getAdjustedColorForCurrentBackground(legNext.getLine().getColor()), PorterDuff.Mode.SRC_ATOP);
            if (legNext.getStartTime() != null && maneuver.isScheduledRoute()) {
                toTime.setText(RouteTimeFormatters.getTimeString(getContext(), legNext.getStartTime()));
                toTime.setVisibility(VISIBLE);
            }
        }
    }

    @Nullable
    private static TransitRouteSection asSection(@Nullable Maneuver maneuver) {
        // Returns null both for a null maneuver and for a maneuver of any other type, which is how
        // callers above detect a missing ride.
        return maneuver instanceof TransitRouteSection ? (TransitRouteSection) maneuver : null;
    }

    @Override
    public void onAttachedToDrawer(final HereDrawer hereDrawer) {
        maneuverHeader.onAttachedToDrawer(hereDrawer);
    }

    @Override
    public void onDetachedFromDrawer(final HereDrawer hereDrawer) {
        maneuverHeader.onDetachedFromDrawer(hereDrawer);
    }

    /**
     * Only runs in the layout editor, from onFinishInflate.
     */
    @SuppressLint("SetTextI18n")
    public void showSample() {
        changeAt.setText("Change at Oranienburger Tor");

        SpannableString spannableText = new SpannableString("S25");
        // Each span end (3, 53, 2, 48) equals the length of its sample string, so every sample
        // string is colored whole.
        spannableText.setSpan(
                new ForegroundColorSpan(0xFF00FF00),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        changeFrom.setText(spannableText, TextView.BufferType.SPANNABLE);

        spannableText = new SpannableString("Wartenberg (Berlin) and I think I need even more text");
        spannableText.setSpan(
                new ForegroundColorSpan(0xFF00FF00),
                0,
                53,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        changeFromDirection.setText(spannableText, TextView.BufferType.SPANNABLE);

        spannableText = new SpannableString("S7");
        spannableText.setSpan(
                new ForegroundColorSpan(0xFFFF00FF),
                0,
                2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        changeTo.setText(spannableText, TextView.BufferType.SPANNABLE);

        spannableText = new SpannableString("Alt Mariendorf and I think I need even more text");
        spannableText.setSpan(
                new ForegroundColorSpan(0xFFFF00FF),
                0,
                48,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        changeToDirection.setText(spannableText, TextView.BufferType.SPANNABLE);

        fromTime.setText(String.valueOf(new GregorianCalendar(2014, 1, 1, 21, 11).getTime()));
        toTime.setText(String.valueOf(new GregorianCalendar(2014, 1, 1, 22, 25).getTime()));

        departurePlatform.setText("from Platform 11");
        arrivalPlatform.setText("arrives at Platform 23");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        changeAt = findViewById(R.id.changeAtText);
        changeFrom = findViewById(R.id.changeFromText);
        changeFromDirection = findViewById(R.id.changeFromDirectionText);
        changeTo = findViewById(R.id.changeToText);
        changeToDirection = findViewById(R.id.changeToDirectionText);
        departurePlatform = findViewById(R.id.departurePlatformText);
        arrivalPlatform = findViewById(R.id.arrivalPlatformText);
        fromIcon = findViewById(R.id.fromTransitIcon);
        toIcon = findViewById(R.id.toTransitIcon);
        fromTime = findViewById(R.id.fromTimeText);
        toTime = findViewById(R.id.toTimeText);
        maneuverHeader = findViewById(R.id.maneuverViewHeader);

        if (isInEditMode()) {
            showSample();
        }
    }
}
