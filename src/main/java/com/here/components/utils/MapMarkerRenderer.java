/*
 * Builds pin bitmaps for the map on demand. Each create method picks a colour and a size in dp and
 * hands off to createPin, which scales by the screen density read when the one shared instance was
 * made. Place pins carry the caller's icon; route start, destination and transit change pins carry
 * a white dot instead.
 */
package com.here.components.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the pins that mark places and routes on the map: a round head in the pin's colour with
 * the icon in its middle, over a point that marks the spot.
 */
public class MapMarkerRenderer {
    private static final int SMALL_PIN_DP = 24;
    private static final int LARGE_PIN_DP = 36;
    private static final int PLACE_COLOR = 0xFF2B6CB0;
    private static final int FAVORITE_COLOR = 0xFFF2A900;
    private static final int ROUTE_START_COLOR = 0xFF2E9E44;
    private static final int ROUTE_DESTINATION_COLOR = 0xFFD3302F;
    private static final int TRANSIT_CHANGE_COLOR = 0xFF5F6B7A;

    /**
     * Created on the first getInstance call; resources passed on later calls are never read, so
     * the density stays the first one.
     */
    private static MapMarkerRenderer s_instance;

    private final float m_density;

    private MapMarkerRenderer(@NonNull Resources resources) {
        m_density = resources.getDisplayMetrics().density;
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    @NonNull
    public static synchronized MapMarkerRenderer getInstance(@NonNull Resources resources) {
        if (s_instance == null) {
            s_instance = new MapMarkerRenderer(resources);
        }
        return s_instance;
    }

    @NonNull
    public Bitmap createMapPinSmall(@NonNull Bitmap icon, int color) {
        return createPin(icon, color, SMALL_PIN_DP);
    }

    @NonNull
    public Bitmap createMapPinSmall(@NonNull Bitmap icon, boolean isFavorite) {
        return createMapPinSmall(icon, isFavorite ? FAVORITE_COLOR : PLACE_COLOR);
    }

    @NonNull
    public Bitmap createMapPinLarge(@NonNull Bitmap icon, int color) {
        return createPin(icon, color, LARGE_PIN_DP);
    }

    @NonNull
    public Bitmap createMapPinLarge(@NonNull Bitmap icon, boolean isFavorite) {
        return createMapPinLarge(icon, isFavorite ? FAVORITE_COLOR : PLACE_COLOR);
    }

    @NonNull
    public Bitmap createRouteStartPin() {
        return createPin(null, ROUTE_START_COLOR, LARGE_PIN_DP);
    }

    @NonNull
    public Bitmap createRouteDestinationPin() {
        return createPin(null, ROUTE_DESTINATION_COLOR, LARGE_PIN_DP);
    }

    @NonNull
    public Bitmap createRouteTransitChangePin() {
        return createPin(null, TRANSIT_CHANGE_COLOR, SMALL_PIN_DP);
    }

    /** A head of sizeDp across with a point a third of that below it; the icon fills 60% of the head. */
    @NonNull
    private Bitmap createPin(@Nullable Bitmap icon, int color, int sizeDp) {
        // Pixels from dp, at least 1: at density 2.0 a large pin of 36 dp is 72 px wide and 96 px
        // high (72 + 72 / 3).
        final int size = Math.max(1, Math.round(sizeDp * m_density));
        final float radius = size / 2f;
        final Bitmap pin = Bitmap.createBitmap(size, size + size / 3, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(pin);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        final Path point = new Path();
        // The point is a triangle from 0.4 to 1.6 radius across at 1.6 radius down, tipping at the
        // bottom middle; for radius 36 it spans x 14.4 to 57.6 at y 57.6 and tips at y 96. The
        // circle drawn after it covers its top edge.
        point.moveTo(radius * 0.4f, radius * 1.6f);
        point.lineTo(radius, pin.getHeight());
        point.lineTo(radius * 1.6f, radius * 1.6f);
        point.close();
        canvas.drawPath(point, paint);
        canvas.drawCircle(radius, radius, radius, paint);

        if (icon != null) {
            // A half of 0.3 of size makes the icon box 60% of the pin width, centred on the head;
            // the icon is scaled into it without a paint.
            final float half = size * 0.3f;
            canvas.drawBitmap(icon, null,
                    new RectF(radius - half, radius - half, radius + half, radius + half), null);
        } else {
            // The paint is reused, so its colour must change before the white dot of a third of
            // the radius is drawn.
            paint.setColor(Color.WHITE);
            canvas.drawCircle(radius, radius, radius / 3f, paint);
        }
        return pin;
    }
}
