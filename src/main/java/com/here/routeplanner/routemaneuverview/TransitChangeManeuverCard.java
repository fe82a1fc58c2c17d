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

import com.here.components.transit.TransitIconView;
import com.here.components.widget.HereDrawerHeaderView;

import lib.common.components.places.Place;
import com.here.components.utils.Strings;
import lib.common.components.resources.ViewIds;
import lib.common.components.routing.RouteLeg;
import lib.common.components.routing.TransitLeg;
import lib.common.components.transit.TransportInfo;
import lib.common.components.utils.Preconditions;
import com.here.components.sap.ManeuverData;
import lib.common.routeplanner.maneuvers.BaseManeuverCard;

import java.util.GregorianCalendar;

/**
 * A view that shows details of a transit leg transfer.
 */
public class TransitChangeManeuverCard extends BaseManeuverCard {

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

    public TransitChangeManeuverCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colors the whole short name with the leg's transport color. A null leg gives an empty
     * string.
     */
    public final SpannableString shortNameSpan(TransitLeg leg) {
        if (leg != null) {
            TransportInfo details = leg.getTransport();
            SpannableString shortSpan = new SpannableString(details.getShortName());
            int color = colorFor(details.color);
            shortSpan.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    details.getShortName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return shortSpan;
        }
        return new SpannableString("");
    }

    @NonNull
    public final SpannableString longNameSpan(@Nullable final TransitLeg leg) {
        if (leg != null) {
            TransportInfo details = leg.getTransport();
            SpannableString longSpan = new SpannableString(details.getLongName());
            int color = colorFor(details.color);
            longSpan.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    details.getLongName().length(),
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
    public void bindManeuver(final ManeuverData maneuver) {
        // Times and platforms are reset on every bind so values from an earlier maneuver don't
        // stay visible. Each is shown below only when its data exists.
        fromTime.setVisibility(INVISIBLE);
        toTime.setVisibility(INVISIBLE);
        departurePlatform.setVisibility(GONE);
        arrivalPlatform.setVisibility(GONE);

        // The end place of this maneuver's leg is the station where the change happens.
        Place destination = maneuver.leg.getEndPlace();
        changeAt.setText(getContext()
                .getResources()
                .getString(Strings.comp_directions_maneuver_pt_change_at,
                        destination.getName()));

        // Previous leg is legs[index - 1]. For example, index 2 gives leg 1. It is null when index
        // is 0, the route has no legs, or index is at or past the leg count. The cast assumes that
        // leg is a transit leg.
        final RouteLeg legPrev =
                maneuver.index == 0 || maneuver.route.getLegs() == null || maneuver.index >= maneuver.route.getLegs().size()
                        ? null : (RouteLeg) maneuver.route.getLegs().get(maneuver.index - 1);
        // A null previous leg yields empty "from" texts rather than a failure.
        final SpannableString longSpan = longNameSpan((TransitLeg) legPrev);
        changeFrom.setText(longSpan, TextView.BufferType.SPANNABLE);
        final SpannableString shortSpan = shortNameSpan((TransitLeg) legPrev);
        changeFromDirection.setText(shortSpan, TextView.BufferType.SPANNABLE);

        // Arrival platform and arrival time of the previous leg describe where the traveller gets
        // off.
        if (legPrev != null) {
            TransitLeg transitLeg = (TransitLeg)legPrev;
            if (!TextUtils.isEmpty(transitLeg.arrivalPlatform)) {
                arrivalPlatform.setVisibility(VISIBLE);
                arrivalPlatform.setText(getContext()
                        .getResources()
                        .getString(Strings.rp_pt_maneuver_arrives_at_platform_text, transitLeg.arrivalPlatform));
            }
            fromIcon.setImageBasedOnType(transitLeg.getTransport().getIconType());
            fromIcon.setColorFilter(colorFor(transitLeg.getTransport().color));
            if (transitLeg.getArrivalTime() != null && maneuver.shouldShowTimes()) {
                fromTime.setText(Preconditions.formatClockTime(getContext(), transitLeg.getArrivalTime()));
                fromTime.setVisibility(VISIBLE);
            }
        }

        // The next leg mirrors the previous one but uses its departure platform and departure
        // time.
        final TransitLeg legNext = (TransitLeg) maneuver.getNextLeg();
        final SpannableString longToSpan = longNameSpan(legNext);
        changeTo.setText(longToSpan, TextView.BufferType.SPANNABLE);
        final SpannableString shortToSpan = shortNameSpan(legNext);
        changeToDirection.setText(shortToSpan, TextView.BufferType.SPANNABLE);

        if (legNext != null && !TextUtils.isEmpty(legNext.departurePlatform)) {
            departurePlatform.setVisibility(VISIBLE);
            departurePlatform.setText(getContext()
                    .getResources()
                    .getString(Strings.rp_pt_maneuver_from_platform_text, legNext.departurePlatform));
        }

        if (legNext != null) {
            toIcon.setImageBasedOnType(legNext.getTransport().getIconType());
            toIcon.setColorFilter(colorFor(legNext.getTransport().color), PorterDuff.Mode.SRC_ATOP);
            if (legNext.getDepartureTime() != null && maneuver.shouldShowTimes()) {
                toTime.setText(Preconditions.formatClockTime(getContext(), legNext.getDepartureTime()));
                toTime.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Fixed preview data shown only in the layout editor. Span ends match each string's length,
     * for example 3 for "S25".
     */
    @SuppressLint("SetTextI18n")
    public void showSample() {
        changeAt.setText("Change at Oranienburger Tor");

        SpannableString spannableText = new SpannableString("S25");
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
        changeAt = findViewById(ViewIds.changeAtText);
        changeFrom = findViewById(ViewIds.changeFromText);
        changeFromDirection = findViewById(ViewIds.changeFromDirectionText);
        changeTo = findViewById(ViewIds.changeToText);
        changeToDirection = findViewById(ViewIds.changeToDirectionText);
        departurePlatform = findViewById(ViewIds.departurePlatformText);
        arrivalPlatform = findViewById(ViewIds.arrivalPlatformText);
        fromIcon = findViewById(ViewIds.fromTransitIcon);
        toIcon = findViewById(ViewIds.toTransitIcon);
        fromTime = findViewById(ViewIds.fromTimeText);
        toTime = findViewById(ViewIds.toTimeText);
        HereDrawerHeaderView maneuverHeader = findViewById(ViewIds.maneuverViewHeader);

        if (isInEditMode()) {
            showSample();
        }
    }
}
