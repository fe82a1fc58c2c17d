/*
 * Builds a route-list row model for taxi routes. One TransitOperatorAssetProvider per route
 * supplies the operator's icon, name and color, which are used for the row icon and the
 * car-details line. The duration, traffic delay, initial wait, fare with arrival time, and section
 * bar fill the remaining slots. Formatting helpers, the shared empty spannable, the icon tint and
 * m_context are inherited from RouteListItemModelConverter. The section bar is delegated to the
 * injected converter.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.converters.Converter;
import com.here.components.converters.RouteListItemModelConverter;
import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransitOperatorAssetProvider;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.components.traffic.TrafficUtils;
import com.here.components.transit.CarDetails;
import com.here.components.transit.TransitType;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.utils.SpannableBuilder;
import com.here.components.widget.DrawableSpan;
import com.here.utils.Preconditions;

import java.util.concurrent.TimeUnit;

/**
 * Converts a {@link TransitRoute} to {@link RouteListItemModel}.
 */
public final class TaxiRouteListItemModelConverter
        extends RouteListItemModelConverter<TransitRoute> {

    /**
     * Receives the same TransitRoute the row is built from, so it must accept taxi routes.
     */
    @NonNull
    public final Converter<Route, SectionBarModel> m_sectionBarModelConverter;


    public TaxiRouteListItemModelConverter(
            @NonNull final Context context,
            @NonNull final Converter<Route, SectionBarModel> sectionBarModelConverter) {

        super(context);
        m_sectionBarModelConverter = sectionBarModelConverter;
    }

    @NonNull
    @Override
    public final RouteListItemModel convert(@NonNull final TransitRoute object) {
        final TransportMode transportMode = object.getTransportMode();
        // Only TAXI routes are accepted. Any other mode fails the precondition with a message that
        // names that mode.
        Preconditions.checkArgument(
                transportMode == TransportMode.TAXI,
                "TaxiRouteListItemModelConverter doesn't support: " + transportMode
        );
        // A single provider is shared by the details line and the icon, so both show the same
        // operator branding.
        final TransitOperatorAssetProvider assetProvider = new TransitOperatorAssetProvider(
                object.getTransitOperator(),
                TransitType.TAXI);

        RouteListItemModel.Builder builder = RouteListItemModel.getBuilder();
        // The details may be null when the route has no car details model.
        builder.withDetails(createCarDetails(object.getCarDetailsModel(), assetProvider));

        Spannable timeSpannable = createDuration(object.getDurationInMilliSeconds());
        // An initial wait of exactly 0 gives a single-space subtitle. Any other value produces the
        // formatted waiting-time instruction.
        Spannable additionalInfo = object.getInitialWaitTime() != 0L
                ? createWaitingTimeInstruction(object.getInitialWaitTime())
                : SpannableString.valueOf(" ");

        return builder.withIcon(createIcon(assetProvider))
               .withPrimaryTitle(timeSpannable)
                .withSecondaryTitle(createTrafficDetails(object))
                .withPrimarySubtitle(additionalInfo)
                .withSecondarySubtitle(
                        createFareAndArrival(object.getFareMoney(), object.getArrivalTime())
                )
                .withSections(m_sectionBarModelConverter.convert(object))
                .build();
    }

    @NonNull
    private Spannable createTrafficDetails(@NonNull final TransitRoute route) {
        // With traffic routing off, the slot is left empty. Otherwise the real-time arrival delay
        // is truncated to whole minutes, for example 150000 ms becomes 2.
        return TrafficUtils.isTrafficRoutingEnabled()
                ? createTrafficDelay(TimeUnit.MILLISECONDS.toMinutes(
                route.getRealTimeArrivalDelay()))
                : EMPTY_SPANNABLE;
    }

    @NonNull
    private Spannable createWaitingTimeInstruction(final long durationInMillis) {
        // The wording comes entirely from RouteTimeFormatters; this method only wraps the text as
        // a Spannable.
        return SpannableString.valueOf(
                RouteTimeFormatters.getWaitingTimeInstruction(m_context,
                durationInMillis));
    }

    @NonNull
    private Drawable createIcon(@NonNull final TransitOperatorAssetProvider assetProvider) {
        // Branded operators keep their own icon colors. Unbranded icons get the inherited default
        // tint.
        final Drawable icon = assetProvider.getIcon(m_context);
        return assetProvider.hasBrandedAssets()
               ? icon
               : setDefaultIconColor(icon);
    }

    @Nullable
    private Spannable createCarDetails(@Nullable final CarDetails details,
                                       @NonNull
                                       final TransitOperatorAssetProvider assetProvider) {
        // Without car details there is no details line, and null is passed on to the builder.
        if (details == null) {
            return null;
        }

        // The line starts with the car category when it is non-empty, otherwise with the operator
        // name. It is bold and in the operator color. checkNotNull cannot fail here because
        // hasCategory has already proved the category non-empty.
        final SpannableBuilder spannableBuilder = createSpannableBuilder()
                .append(
                        hasCategory(details)
                                ? Preconditions.checkNotNull(details.getCategory())
                                : assetProvider.getName(m_context.getResources()),
                        new ForegroundColorSpan(assetProvider.getColor()),
                        new StyleSpan(Typeface.BOLD)
                );
        // A surge price adds a padded surge icon, tinted with the subtitle color, followed by the
        // price inserted into the rp_prime_time_formatter string.
        if (!TextUtils.isEmpty(details.getSurgePrice())) {
            spannableBuilder
                    .append(DrawableSpan.Builder.create(m_context)
                            .withDrawable(R.drawable.surge_price_icon, R.attr.colorTextSubtitle)
                            .withPaddingLeft(R.attr.contentPaddingMediumHorizontal)
                            .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                            .build()
                    )
                    .append(String.format(m_context.getResources()
                            .getString(R.string.rp_prime_time_formatter), details.getSurgePrice())
                    );
        }
        // A seat count adds a padded max-persons icon followed by the raw seat string.
        if (!TextUtils.isEmpty(details.getNumberOfSeats())) {
            spannableBuilder
                    .append(DrawableSpan.Builder.create(m_context)
                            .withDrawable(R.drawable.carshare_maxpersons_icon,
                                    R.attr.colorTextSubtitle)
                            .withPaddingLeft(R.attr.contentPaddingMediumHorizontal)
                            .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                            .build()
                    )
                    .append(details.getNumberOfSeats());
        }
        // The parts always appear in this order: name or category, then surge, then seats. Absent
        // optional parts are simply skipped.
        return spannableBuilder.build();
    }

    /**
     * TextUtils.isEmpty treats null as empty, so this is true only for a category with at least
     * one character.
     */
    private boolean hasCategory(@NonNull final CarDetails details) {
        return !TextUtils.isEmpty(details.getCategory());
    }
}
