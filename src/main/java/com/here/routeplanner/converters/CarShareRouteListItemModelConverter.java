/*
 * Turns a car-sharing TransitRoute into a RouteListItemModel. One TransitOperatorAssetProvider per
 * call supplies the operator icon, name and colour, so the icon and the details line describe the
 * same operator. The row shows the duration, a traffic delay when traffic routing is on, the walk
 * to the car, fare plus arrival, and a section bar from the injected converter. A details line is
 * built from the route's CarDetails. The fare comes from the first tariff fare when one exists,
 * otherwise from the route itself.
 */
package com.here.routeplanner.converters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.converters.Converter;
import com.here.components.converters.RouteListItemModelConverter;
import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.Fare;
import com.here.components.routing.Route;
import com.here.components.routing.Tariff;
import com.here.components.routing.TransitOperatorAssetProvider;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.components.traffic.TrafficUtils;
import com.here.components.transit.CarDetails;
import com.here.components.transit.TransitType;
import com.here.components.units.Money;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.utils.SpannableBuilder;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.DrawableSpan;
import com.here.utils.Preconditions;

import java.util.concurrent.TimeUnit;

public final class CarShareRouteListItemModelConverter extends RouteListItemModelConverter<TransitRoute> {
    @NonNull
    public final Converter<Route, SectionBarModel> m_sectionBarModelConverter;

    public CarShareRouteListItemModelConverter(@NonNull Context context,
                                        @NonNull Converter<Route, SectionBarModel> sectionBarModelConverter) {
        super(context);
        m_sectionBarModelConverter = sectionBarModelConverter;
    }

    /**
     * Returns null when the route has no car details, which leaves the model's details empty.
     * Otherwise the line starts with the operator name in bold and in the operator colour. It then
     * adds seats, fuel and car model in that order, each only when its text is neither null nor
     * empty, and each after a padded icon tinted with the subtitle colour.
     */
    @Nullable
    private Spannable createCarDetails(@Nullable CarDetails details, @NonNull TransitOperatorAssetProvider assetProvider) {
        if (details == null) {
            return null;
        }
        SpannableBuilder spannableBuilder = createSpannableBuilder().append(assetProvider.getName(m_context.getResources()),
                new ForegroundColorSpan(assetProvider.getColor()), new StyleSpan(Typeface.BOLD));

        if (!TextUtils.isEmpty(details.getNumberOfSeats())) {
            spannableBuilder.append(DrawableSpan.Builder.create(m_context)
                    .withDrawable(R.drawable.carshare_maxpersons_icon, R.attr.colorTextSubtitle)
                    .withPaddingLeft(R.attr.contentPaddingMediumHorizontal)
                    .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                    .build())
                    .append(details.getNumberOfSeats());
        }

        if (!TextUtils.isEmpty(details.getFuel())) {
            // Low fuel turns only the fuel text to the warning colour; the fuel icon keeps the
            // subtitle colour.
            @ColorInt int fuelLevelColor = ThemeUtils.getColor(m_context, details.hasLowFuel() ? R.attr.colorWarning : R.attr.colorTextSubtitle);
            spannableBuilder.append(DrawableSpan.Builder.create(m_context)
                    .withDrawable(R.drawable.carshare_fuel_icon, R.attr.colorTextSubtitle)
                    .withPaddingLeft(R.attr.contentPaddingMediumHorizontal)
                    .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                    .build())
                    .append(details.getFuel(), new ForegroundColorSpan(fuelLevelColor));
        }

        if (!TextUtils.isEmpty(details.getCarModel())) {
            spannableBuilder.append(DrawableSpan.Builder.create(m_context)
                    .withDrawable(R.drawable.carshare_cartype_icon, R.attr.colorTextSubtitle)
                    .withPaddingLeft(R.attr.contentPaddingMediumHorizontal)
                    .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                    .build())
                    .append(details.getCarModel());
        }

        return spannableBuilder.build();
    }

    /**
     * Branded operator icons are returned untouched, while generic ones go through the inherited
     * setDefaultIconColor.
     */
    private @NonNull
    Drawable createIcon(@NonNull TransitOperatorAssetProvider assetProvider) {
        Drawable icon = assetProvider.getIcon(m_context);
        if (!assetProvider.hasBrandedAssets()) {
            return setDefaultIconColor(icon);
        }

        return icon;
    }

    private @NonNull
    Spannable createTrafficDetails(@NonNull TransitRoute route) {
        if (TrafficUtils.isTrafficRoutingEnabled()) {
            // The TimeUnit conversion truncates, so a delay of 90,000 ms becomes 1 minute.
            return createTrafficDelay(TimeUnit.MILLISECONDS.toMinutes(route.getRealTimeArrivalDelay()));
        }

        // The shared EMPTY_SPANNABLE is returned when traffic routing is off, so no delay text is
        // shown.
        return EMPTY_SPANNABLE;
    }

    private @NonNull
    Spannable createWalkingTimeInstruction(long walkTimeInMillis) {
        // Formatting is left entirely to RouteTimeFormatters.getWalkTimeForCarShare. The result is
        // wrapped as a spannable with no spans.
        String walkTimeInstruction = RouteTimeFormatters.getWalkTimeForCarShare(m_context, walkTimeInMillis);
        return SpannableString.valueOf(walkTimeInstruction);
    }

    @NonNull
    @Override
    public final RouteListItemModel convert(@NonNull final TransitRoute route) {
        // Fails for any mode other than CAR_SHARE.
        Preconditions.checkArgument(route.getTransportMode() == TransportMode.CAR_SHARE,
                "CarShareRouteListItemModelConverter doesn't support: " + route.getTransportMode());

        TransitOperatorAssetProvider assetProvider = new TransitOperatorAssetProvider(route.getTransitOperator(),
                TransitType.CAR_SHARE);

        Money fareMoney = route.getFareMoney();
        String fareType = route.getFareType();
        Tariff tariff = route.getTariff();
        // The first fare of a non-empty tariff replaces fare money and fare type together, so the
        // two never mix tariff and route values. A null tariff or an empty fare list keeps the
        // route-level values.
        if (tariff != null && !tariff.getFares().isEmpty()) {
            Fare fare = tariff.getFares().get(0);
            fareMoney = fare.getFareMoney();
            fareType = fare.getFareType();
        }

        // The primary subtitle uses only the initial walk time, not any later walking sections.
        return RouteListItemModel.getBuilder()
                .withIcon(createIcon(assetProvider))
                .withPrimaryTitle(createDuration(route.getDurationInMilliSeconds()))
                .withSecondaryTitle(createTrafficDetails(route))
                .withPrimarySubtitle(createWalkingTimeInstruction(route.getInitialWalkTime()))
                .withSecondarySubtitle(createFareAndArrival(fareMoney, fareType, route.getArrivalTime()))
                .withSections(m_sectionBarModelConverter.convert(route))
                .withDetails(createCarDetails(route.getCarDetailsModel(), assetProvider))
                .build();
    }
}
