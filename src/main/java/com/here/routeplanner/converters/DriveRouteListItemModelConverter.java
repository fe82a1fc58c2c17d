/*
 * Turns a car MpaRoute into a RouteListItemModel. The row has a duration title, a traffic status
 * line, a distance-and-via subtitle, and an arrival derived from the duration and
 * RouteTimeProvider's time. A section bar comes from the injected converter.
 */
package com.here.routeplanner.converters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.converters.RouteListItemModelConverter;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.network.NetworkManager;
import com.here.components.routeplanner.R;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.utils.SpannableBuilder;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.DrawableSpan;
import com.here.routeplanner.RouteTimeProvider;
import com.here.routeplanner.RouteTrafficProvider;
import com.here.utils.Preconditions;

public final class DriveRouteListItemModelConverter extends RouteListItemModelConverter<MpaRoute> {
    @NonNull
    public final Converter<Route, SectionBarModel> m_sectionBarModelConverter;

    public DriveRouteListItemModelConverter(@NonNull Context context,
                                     @NonNull Converter<Route, SectionBarModel> sectionBarModelConverter) {
        super(context);
        m_sectionBarModelConverter = sectionBarModelConverter;
    }

    /**
     * Checks run in a fixed order and the first match wins. With the optimal traffic penalty mode
     * off, the result is empty. Without a network connection, only the no-traffic-info text is
     * shown. A blocked route shows a warning icon and warning-coloured text; otherwise the delay
     * in minutes is formatted. Because connectivity is checked first, an offline device never
     * reports a block or a delay.
     */
    private @NonNull
    Spannable createTrafficDetails(@NonNull final MpaRoute route) {
        if (!RouteTrafficProvider.isOptimalTrafficPenalityModeEnabled()) {
            return EMPTY_SPANNABLE;
        }

        SpannableBuilder spannableBuilder = createSpannableBuilder();

        boolean deviceIsConnected = NetworkManager.getInstance().isConnected();
        if (!deviceIsConnected) {
            return spannableBuilder.append(SpannableStringBuilder.valueOf(m_context.getString(R.string.ui_drive_no_traffic_info)))
                    .build();
        }

        if (RouteTrafficProvider.isRouteBlocked(route)) {
            // The icon is padded only on its right, which separates it from the text that follows.
            return spannableBuilder.append(DrawableSpan.Builder.create(m_context)
                    .withDrawable(R.drawable.icon_warning_transit, R.attr.colorWarning)
                    .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                    .build())
                    .append(m_context.getString(R.string.ui_drive_traffic_blocked), new ForegroundColorSpan(ThemeUtils.getColor(m_context, R.attr.colorWarning)))
                    .build();
        }

        // The delay comes from RouteTrafficProvider and is formatted by the inherited
        // createTrafficDelay.
        long delayInMinutes = RouteTrafficProvider.getDelayInMinutes(route);
        return createTrafficDelay(delayInMinutes);
    }

    @NonNull
    @Override
    public final RouteListItemModel convert(final @NonNull MpaRoute route) {
        // Fails for any mode other than CAR, so pedestrian or bicycle routes must go to their own
        // converters.
        Preconditions.checkArgument(route.getTransportMode() == TransportMode.CAR,
                "DriveRouteListItemModelConverter doesn't support: " + route.getTransportMode());

        // The divider between the distance and the via text is appended unconditionally, whatever
        // createVia returns.
        return RouteListItemModel.getBuilder()
                .withIcon(createIcon(R.drawable.transport_mode_drive))
                .withPrimaryTitle(createDuration(route.getDurationInMilliSeconds()))
                .withSecondaryTitle(createTrafficDetails(route))
                .withPrimarySubtitle(createSpannableBuilder().append(createDistance(route.getLength(),
                        GeneralPersistentValueGroup.getInstance().UnitSystem.get()))
                        .append(createDivider()).append(createVia(route.getVia())).build())
                .withSecondarySubtitle(createArrival(route.getDurationInMilliSeconds(), RouteTimeProvider.getTime()))
                .withSections(m_sectionBarModelConverter.convert(route))
                .build();
    }
}
