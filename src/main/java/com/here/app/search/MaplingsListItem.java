/*
 * A search list row that, for ItemLocationPlaceLink places, loads the subtitle and the icon
 * asynchronously instead of taking them straight from the place. Each loader cancels its own
 * pending request before it starts a new one, so a reused row does not show the result of an
 * earlier place. Each completion callback clears its task field and then applies the result. For
 * places of any other link type, no request starts and the earlier subtitle or icon stays.
 * setPlaceIconStorage must be called before showPlaceLinkIcon.
 */
package com.here.app.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.maplings.MaplingsIconHelper;
import com.here.utils.Preconditions;
import com.here.components.utils.PlaceIconStorage;

import com.google.common.base.Optional;

/**
 * A {@link PlaceLinkListItem} with a MapLings place link
 */
public class MaplingsListItem extends PlaceLinkListItem {
    /**
     * Pending icon request, or null when none is running; cleared when it completes.
     */
    private PlaceIconStorage.BitmapRequest iconTask;
    /**
     * Pending address request, or null; loadSubtitle cancels it before starting another one.
     */
    private ItemLocationPlaceLink.Request placeLinkTask;
    /**
     * Set through setPlaceIconStorage; showPlaceLinkIcon checks that it is not null.
     */
    private PlaceIconStorage placeIconStorage;

    public MaplingsListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void loadSubtitle(DisplayablePlaceLink place) {
        // Cancels an unfinished request for an earlier place so that its late result cannot
        // overwrite this row.
        if (placeLinkTask != null) {
            placeLinkTask.cancel();
            placeLinkTask = null;
        }
        final ItemLocationPlaceLink placeLink = getPlaceLink(place);
        // When the link is not an ItemLocationPlaceLink, no request is made and the current
        // subtitle stays.
        if (placeLink != null) {
            placeLinkTask = placeLink.requestAddress(getContext(), new ResultListener() {
                @Override
                public void onCompleted(Object pointer, ErrorCode errorCode) {
                    onAddressResolved((Address) pointer, errorCode);
                }

                // The subtitle is taken from placeLink.getVicinity() whatever the errorCode.
                // The address argument is not used.
                public void onAddressResolved(Address address, ErrorCode errorCode) {
                    // Clearing the field means a later loadSubtitle will not cancel a request that
                    // has already finished.
                    placeLinkTask = null;
                    setSubtitle(placeLink.getVicinity());
                }
            });
        }
    }

    public void setPlaceIconStorage(PlaceIconStorage storage) {
        this.placeIconStorage = storage;
    }

    @Override
    public void showPlaceLinkIcon(DisplayablePlaceLink place) {
        // Guards that setPlaceIconStorage was called before any icon is loaded.
        Preconditions.checkNotNull(placeIconStorage);
        if (iconTask != null) {
            iconTask.cancel();
            iconTask = null;
        }
        final ItemLocationPlaceLink placeLink = getPlaceLink(place);
        if (placeLink != null) {
            // Transformer for list usage at LIST_SIZE, with the optional integer left absent.
            PlaceIconStorage.BitmapTransformer providerType = placeIconStorage.createTransformer(
                    PlaceIconStorage.Usage.LIST, PlaceIconStorage.LIST_SIZE, Optional.<Integer>absent());
            // The icon URL comes from the place link's subscription through MaplingsIconHelper.
            iconTask = placeIconStorage.getBitmap(
                    MaplingsIconHelper.getListIconUrl(placeLink.getSubscription()),
                    providerType, new PlaceIconStorage.BitmapListener() {
                        @Override
                        public void onCompleted(Bitmap icon) {
                            // Cleared before the bitmap is set, so the next showPlaceLinkIcon has
                            // nothing to cancel.
                            iconTask = null;
                            setIconBitmap(icon);
                        }
                    });
        }
    }

    /**
     * Returns null for any other link type, and also when getLink() is null, because instanceof is
     * false for null.
     */
    private ItemLocationPlaceLink getPlaceLink(DisplayablePlaceLink place) {
        return place.getLink() instanceof ItemLocationPlaceLink ? (ItemLocationPlaceLink) place.getLink()
                : null;
    }
}
