/*
 * Base for converters that turn some route type T into a RouteListItemModel; subclasses supply
 * convert and build the model from these helpers. The helpers format arrival times, distances,
 * durations, fares, delays and via text as Spannables, and load and tint icons, all through the
 * Context given at construction. Several helpers compose their result with a SpannableBuilder and
 * add drawable spans such as a divider line or a warning icon. The distance formatter is created
 * once per converter and reused.
 */
package com.here.components.converters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.here.components.models.RouteListItemModel;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatType;
import com.here.components.units.Money;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.units.UnitSystem;
import com.here.components.units.UnitValueFormatter;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.SpannableBuilder;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.DrawableSpan;
import com.here.components.widget.R;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class RouteListItemModelConverter<T> implements Converter<T, RouteListItemModel> {

    /**
     * Fare type values recognised by getFareFormatted; any other type, including null, leaves the
     * fare text unchanged.
     */
    @NonNull
    public static final String DAILY_FARE_TYPE = "daily";
    @NonNull
    public static final String HOURLY_FARE_TYPE = "hourly";

    /**
     * Shared empty result for "nothing to show"; callers test for it with TextUtils.isEmpty.
     */
    @NonNull
    public static final Spannable EMPTY_SPANNABLE = SpannableString.valueOf("");

    @NonNull
    public final Context m_context;
    @NonNull
    public final DistanceFormatter m_formatter;

    public RouteListItemModelConverter(@NonNull Context context) {
        m_context = context;
        m_formatter = new DistanceFormatter(context);
    }

    @NonNull
    public final Spannable createArrival(long depTime, long timezoneOffset) {
        // Both values are epoch milliseconds and are added; for example depTime 1,000,000 with
        // offset 3,600,000 shows a time one hour after depTime. createFareAndArrival passes 0, so
        // its Date is shown as given.
        Date arrivalTime = new Date(timezoneOffset + depTime);
        return SpannableString.valueOf(RouteTimeFormatters.getShortTimeString(arrivalTime, m_context));
    }

    @NonNull
    public final Spannable createDistance(int meters, UnitSystem units) {
        return SpannableString.valueOf(m_formatter.formatDistance(meters, units));
    }

    @NonNull
    public final DrawableSpan createDivider() {
        return DrawableSpan.Builder.create(m_context)
                .withDrawable(R.drawable.subtitle_divider_line, R.attr.colorDivider)
                .build();
    }

    @NonNull
    public final Spannable createDuration(long millis) {
        return createDuration(millis, DurationFormatType.LONG);
    }

    @NonNull
    public final Spannable createDuration(long millis, DurationFormatType type) {
        return SpannableString.valueOf(UnitValueFormatter.formatDuration(m_context, millis, type));
    }

    @NonNull
    public final Spannable createFare(@Nullable Money fare) {
        return createFare(fare, null);
    }

    @NonNull
    public final Spannable createFare(@Nullable Money fare, @Nullable String type) {
        // Money is always formatted with Locale.US, then wrapped in the per-hour or per-day string
        // for a known type; a null fare gives EMPTY_SPANNABLE.
        return fare != null
                ? SpannableString.valueOf(getFareFormatted(fare.getFormattedText(m_context, Locale.US), type))
                : EMPTY_SPANNABLE;
    }

    @NonNull
    public final Spannable createFareAndArrival(@Nullable Money fare, @Nullable Date arrivalTime) {
        return createFareAndArrival(fare, null, arrivalTime);
    }

    @NonNull
    public final Spannable createFareAndArrival(@Nullable Money fare,
                                                @Nullable String type,
                                                @Nullable Date arrivalTime) {
        SpannableBuilder builder = createSpannableBuilder();
        Spannable formattedFare = createFare(fare, type);
        // False both when fare is null and when it formats to empty text.
        boolean hasFare = !TextUtils.isEmpty(formattedFare);
        if (hasFare) {
            builder.append(formattedFare);
        }
        if (arrivalTime != null) {
            // The divider goes only between the two parts: fare alone gives the fare, arrival
            // alone gives the time with no leading divider, both give fare, divider, time, and
            // neither gives an empty result.
            if (hasFare) {
                builder.append(createDivider());
            }
            builder.append(createArrival(arrivalTime.getTime(), 0));
        }
        return builder.build();
    }

    @NonNull
    public final Drawable createIcon(@DrawableRes int iconResId) {
        // mutate gives this drawable its own state, so the tint below does not carry over to other
        // drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(m_context, iconResId).mutate();
        return setDefaultIconColor(drawable);
    }

    @NonNull
    public final SpannableBuilder createSpannableBuilder() {
        return SpannableBuilder.create(m_context);
    }

    @NonNull
    public final Spannable createTrafficDelay(long delayMinutes) {
        SpannableBuilder builder = createSpannableBuilder();
        // A positive delay shows a warning icon and warning-coloured text with the delay in short
        // form; for example 5 minutes is passed on as 300,000 ms. Zero or negative delays show the
        // no-delay string.
        if (delayMinutes > 0) {
            builder.append(DrawableSpan.Builder.create(m_context)
                    .withDrawable(R.drawable.icon_warning_transit, R.attr.colorWarning)
                    .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                    .build())
                    .append(m_context.getString(R.string.ui_drive_incl_traffic_delay,
                            createDuration(TimeUnit.MINUTES.toMillis(delayMinutes), DurationFormatType.SHORT)),
                            new ForegroundColorSpan(ThemeUtils.getColor(m_context, R.attr.colorWarning)));
        } else {
            builder.append(R.string.ui_drive_no_traffic_delay);
        }

        return builder.build();
    }

    @NonNull
    public final Spannable createTransitDelay() {
        return createSpannableBuilder()
                .append(DrawableSpan.Builder.create(m_context)
                        .withDrawable(R.drawable.icon_warning_transit, R.attr.colorWarning)
                        .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                        .build())
                .append(m_context.getString(R.string.ui_pt_route_view_delayed_text),
                        new ForegroundColorSpan(ThemeUtils.getColor(m_context, R.attr.colorWarning)))
                .build();
    }

    @NonNull
    public final Spannable createTransitDeparture(@NonNull Date departureTime) {
        return SpannableString.valueOf(RouteTimeFormatters.getLeaveAtTimeInstruction(departureTime, m_context));
    }

    @NonNull
    public final Spannable createVia(@NonNull String via) {
        // Empty text returns EMPTY_SPANNABLE rather than a via string with nothing in it.
        if (TextUtils.isEmpty(via)) {
            return EMPTY_SPANNABLE;
        } else {
            return SpannableString.valueOf(m_context.getString(R.string.ui_route_via, via));
        }
    }

    @NonNull
    public final Drawable setDefaultIconColor(@NonNull Drawable icon) {
        // Tints in place with the theme text colour and returns the same drawable, so calls can be
        // chained.
        ColorUtils.setDrawableTintColor(icon, ThemeUtils.getColor(m_context, R.attr.colorText));
        return icon;
    }

    @NonNull
    private String getFareFormatted(@NonNull String formattedFare, @Nullable String type) {
        // Calling equals on the constant makes a null type fall through to the plain fare.
        if (HOURLY_FARE_TYPE.equals(type)) {
            return m_context.getString(R.string.ui_units_rateperhour, formattedFare);
        } else if (DAILY_FARE_TYPE.equals(type)) {
            return m_context.getString(R.string.ui_units_rateperday, formattedFare);
        } else {
            return formattedFare;
        }
    }

}
