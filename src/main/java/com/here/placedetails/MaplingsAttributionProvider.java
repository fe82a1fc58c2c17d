/*
 * Loads a subscription's attribution icon through PlaceIconStorage and turns it into a circular
 * drawable filled with the subscription's colour. The result goes to the listener together with
 * the channel's source text. Only one load is tracked at a time: request cancels any pending one
 * first, and the completion callback clears the stored request before notifying the listener.
 */
package com.here.placedetails;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.common.base.Optional;
import com.here.components.maplings.MaplingsIconHelper;
import com.here.components.utils.PlaceIconStorage;
import com.here.experience.maplings.MaplingsCircleIconDrawable;
import com.here.live.core.data.Subscription;

public class MaplingsAttributionProvider {
    public interface Listener {
        void onCompleted(Drawable drawable, String text);
    }

    private final PlaceIconStorage m_iconStorage;
    /**
     * Width in pixels from the OUTLINE_WIDTH dimension, truncated to int once at construction.
     */
    private final int m_outlineWidth;

    /**
     * Pending icon load, or null when nothing is in flight.
     */
    private PlaceIconStorage.BitmapRequest m_request;

    public MaplingsAttributionProvider(Context context) {
        this(context.getResources(), new PlaceIconStorage(context));
    }

    MaplingsAttributionProvider(Resources resources, PlaceIconStorage iconStorage) {
        m_iconStorage = iconStorage;
        m_outlineWidth = (int) resources.getDimension(MaplingsCircleIconDrawable.OUTLINE_WIDTH);
    }

    public void request(Subscription source, Listener listener) {
        cancel();

        PlaceIconStorage.BitmapTransformer transformer = m_iconStorage.createTransformer(PlaceIconStorage.Usage.ORIGINAL,
                0, Optional.<Integer>absent());
        // Clearing m_request inside the callback means a later cancel does not act on a load that
        // has already finished.
        m_request = m_iconStorage.getBitmap(getUrl(source), transformer,
            bitmap -> {
                m_request = null;
                // The drawable may be null when no bitmap arrived; the source text is passed
                // either way.
                listener.onCompleted(buildProviderIcon(bitmap, source.getColor(), m_outlineWidth),
                    source.channel.source);
            });
    }

    public void cancel() {
        if (m_request != null) {
            m_request.cancel();
            m_request = null;
        }
    }

    private static String getUrl(Subscription subscription) {
        return MaplingsIconHelper.getAttributionIconUrl(subscription);
    }

    /**
     * A null bitmap gives a null drawable; the outline colour 0x33FFFFFF is ARGB white with alpha
     * 0x33, that is 51 of 255.
     */
    private static Drawable buildProviderIcon(Bitmap bitmap, int circleColor, int circleOutlineWidth) {
        if (bitmap == null) {
            return null;
        }

        return new MaplingsCircleIconDrawable.Builder()
            .withOutlineColor(0x33FFFFFF)
            .withOutlineWidth(circleOutlineWidth)
            .withFillColor(circleColor)
            .withBitmap(bitmap)
            .build();
    }
}
