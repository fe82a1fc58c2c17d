/*
 * Shows a marker whose icon arrives asynchronously from a Provider. getBitmap cancels any pending
 * request, starts a new one and returns null, so updateIcons sets nothing right away. When the
 * listener later receives a non-null bitmap, it applies the bitmap and makes the marker visible.
 * Selecting the marker switches its usage between MAP and MAP_PIN and requests a new icon. Unlike
 * the base class, selecting it does not hide it.
 */
package com.here.mapcanvas.mapobjects;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.MapObjectData;
import com.here.components.utils.PlaceIconStorage;

public class BitmapMarker<T extends MapObjectData> extends InfoBubbleMarker<T> {

    /**
     * Returns a request handle that can be cancelled, or null. The listener must be called with
     * the bitmap once it is ready.
     */
    public interface Provider<T> {
        @Nullable
        PlaceIconStorage.BitmapRequest getBitmap(@NonNull T data,
                                                 @NonNull PlaceIconStorage.Usage usage,
                                                 @NonNull PlaceIconStorage.BitmapListener listener);
    }

    @NonNull
    public final Provider<T> m_provider;

    /**
     * Holds the pending icon request. It is null when no request is running.
     */
    @Nullable
    public PlaceIconStorage.BitmapRequest m_request;

    public BitmapMarker(@NonNull T data, @NonNull Provider<T> provider) {
        super(data, PlaceIconStorage.Usage.MAP_PIN);
        m_provider = provider;
    }

    @Override
    @Nullable
    public Bitmap getBitmap(@NonNull PlaceIconStorage.Usage usage) {
        // Cancels the earlier request so that a stale icon cannot replace the newer one.
        if (m_request != null) {
            m_request.cancel();
            m_request = null;
        }
        m_request = m_provider.getBitmap(getData(), usage, new PlaceIconStorage.BitmapListener() {
            @Override
            public void onCompleted(Bitmap bitmap) {
                m_request = null;
                if (bitmap != null) {
                    setBitmap(bitmap);
                    setVisible(true);
                }
            }
        });
        // The bitmap only arrives through the listener, so updateIcons gets null here and skips
        // setBitmap.
        return null;
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (m_isSelected == isSelected) {
            return;
        }
        m_isSelected = isSelected;
        // Selected markers use the MAP icon and unselected ones use the MAP_PIN icon. Each usage
        // picks a different anchor.
        setUsage(m_isSelected ? PlaceIconStorage.Usage.MAP : PlaceIconStorage.Usage.MAP_PIN);
        updateIcons();
    }


    /**
     * Create new instance of BitmapMarker.
     * Marker is invisible until bitmap is ready
     * @param data Marker data
     * @param provider Provider of marker bitmaps
     * @return New instance of BitmapMarker
     */
    @NonNull
    public static <T extends MapObjectData> BitmapMarker<T> newInstance(@NonNull T data, @NonNull Provider<T> provider) {
        BitmapMarker<T> marker = new BitmapMarker<>(data, provider);
        // Hidden until the first bitmap arrives. updateIcons starts the request.
        marker.setVisible(false);
        marker.updateIcons();
        return marker;
    }

    @Override
    public BitmapMarker<T> onCreateInfoBubbleMarker() {
        // Shares the same data and provider, so the copy loads its icon the same way.
        return newInstance(getData(), m_provider);
    }
}
