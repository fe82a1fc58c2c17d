/*
 * A map marker for a place link whose icon comes from a URL derived from the link's subscription
 * and is transformed using the subscription's color. A new instance starts hidden and becomes
 * visible only when the asynchronous fetch delivers a bitmap, or a default one, for MAP or MAP_PIN
 * usage. The info bubble marker is a fresh instance built on the same data and icon storage.
 */
package com.here.mapcanvas.mapobjects;

import android.graphics.Bitmap;

import com.google.common.base.Optional;
import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.maplings.MaplingsIconHelper;
import com.here.components.utils.PlaceIconStorage;

/**
 * Concrete implementation of a {@link PlaceLinkMarker PlaceLinkMarker}.
 */
public class MaplingsMarker extends PlaceLinkMarker {

    private static final int MAP_SIZE = 38;
    private static final int MAP_PIN_SIZE = 22;

    MaplingsMarker(final ItemLocationPlaceLink placeLink,
                   final PlaceIconStorage placeIconStorage) {
        super(placeLink, placeIconStorage);
    }

    public static MaplingsMarker newInstance(final ItemLocationPlaceLink placeLink,
                                             final PlaceIconStorage placeIconStorage) {
        final MaplingsMarker marker = new MaplingsMarker(placeLink, placeIconStorage);
        // The marker stays hidden until the callback in getBitmap sets a bitmap and shows it, so
        // it never appears without an icon.
        marker.setVisible(false);
        marker.updateIcons();
        return marker;
    }

    @Override
    public MapObjectView.InfoBubbleType getInfoBubbleType() {
        return MapObjectView.InfoBubbleType.BLUE;
    }

    @Override
    public ItemLocationPlaceLink getData() {
        return (ItemLocationPlaceLink) super.getData();
    }

    @Override
    public Bitmap getBitmap(final PlaceIconStorage.Usage iconUsage) {

        final PlaceIconStorage.BitmapTransformer transformer = m_storage.createTransformer(
                iconUsage,
                getSize(iconUsage),
                getBitmapColor());

        // The bitmap is applied asynchronously once it has been fetched
        m_storage.getBitmap(
                MaplingsIconHelper.getMarkerIconUrl(getData().getSubscription()),
                transformer,
                fetchedBitmap -> {
                    // A failed fetch falls back to the storage's default bitmap for the same
                    // usage.
                    if (fetchedBitmap == null) {
                        fetchedBitmap = m_storage.getDefaultBitmap(iconUsage, false);
                    }

                    // Only MAP and MAP_PIN results are applied to this marker. Bitmaps fetched for
                    // any other usage are discarded, so requesting only those usages leaves the
                    // marker hidden.
                    if ((iconUsage == PlaceIconStorage.Usage.MAP_PIN || iconUsage == PlaceIconStorage.Usage.MAP)
                            && fetchedBitmap != null) {
                        setBitmap(fetchedBitmap);
                        setVisible(true);
                    }
                });

        // The return value is always null because the bitmap arrives later through the callback.
        // Callers must not use the return value as the icon.
        return null;
    }

    @Override
    public MaplingsMarker onCreateInfoBubbleMarker() {
        return newInstance(getData(), m_storage);
    }

    private Optional<Integer> getBitmapColor() {
        // A color is always passed to createTransformer, since Optional.of never yields an absent
        // value.
        return Optional.of(getData().getSubscription().getColor());
    }

    /**
     * MAP and MAP_PIN override the usage's own size: MAP returns 38 and MAP_PIN returns 22. Any
     * other usage returns iconUsage.getSize().
     */
    private int getSize(final PlaceIconStorage.Usage iconUsage) {

        if (iconUsage == PlaceIconStorage.Usage.MAP) {
            return MAP_SIZE;
        }
        if (iconUsage == PlaceIconStorage.Usage.MAP_PIN) {
            return MAP_PIN_SIZE;
        }
        return iconUsage.getSize();

    }

    @Override
    public void onFavoriteChanged() {
        // do nothing
    }
}
