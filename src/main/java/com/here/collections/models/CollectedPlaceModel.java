/*
 * Wraps a stored favorite place for display in collection lists and fills in extras lazily: place
 * details from a lookup, a category icon URL, an image URL and a category name. fetchDetails
 * starts a lookup through the adapter, and resultListener stores the answer in searchResult.
 * getIcon, getImageUrl and getCategoryName then derive their values from that result; until it
 * arrives they fall back to the stored place's own categories or return nothing. Derived values
 * are cached so that later calls skip the work. The caches and the core place fields are kept when
 * the model is parcelled.
 */
package com.here.collections.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.search.EditorialMedia;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.Media;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.collections.adapters.FetchPlaceDetailsAdapter;
import com.here.collections.wrappers.EditorialWrapper;
import com.here.collections.wrappers.ImageWrapper;
import com.here.collections.wrappers.MediaCollectionPageWrapper;
import com.here.collections.wrappers.MediaWrapper;
import com.here.components.collections.CollectionManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.data.PlaceIfc;
import com.here.components.utils.CategoryMapper;
import com.here.components.units.DistanceFormatter;
import com.here.components.utils.PlaceIconStorage;
import com.here.scbedroid.datamodel.favoritePlace;

import core.lib.components.checks.Preconditions;

import java.util.List;

/**
 * Wraps a scbedroid.favoritePlace for display within collections.
 */
@SuppressWarnings("MagicNumber")
public class CollectedPlaceModel implements Comparable, Parcelable {
    /**
     * Orders by title, ignoring case, so lists sort alphabetically. An argument that is not a
     * CollectedPlaceModel throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        CollectedPlaceModel pm = (CollectedPlaceModel)o;
        return getTitle().compareToIgnoreCase(pm.getTitle());
    }

    public CollectedPlaceModel(@NonNull favoritePlace place) {
        this.place = place;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other corrupts every field after the change.
     */
    public CollectedPlaceModel(Parcel parcel) {
        // The first byte tells whether the place can be reloaded from the collection service.
        boolean wasCreated = parcel.readByte() == 1;
        urlResolved = parcel.readByte() == 1;
        imageUrlChecked = parcel.readByte() == 1;
        nameChecked = parcel.readByte() == 1;
        displayName = parcel.readString();
        categoryIconUrl = parcel.readString();
        mediaUrl = parcel.readString();
        fallbackIconUrl = parcel.readString();
        int localId = parcel.readInt();
        long updatedTime = parcel.readLong();
        String placesId = parcel.readString();
        String name = parcel.readString();
        String description = parcel.readString();

        // Uses the live place from CollectionManager when it was flagged as created, the manager
        // exists and the lookup finds it. Otherwise it rebuilds a place that carries only the
        // parcelled fields.
        favoritePlace restoredPlace = null;
        CollectionManager service = CollectionManager.instance();
        if (wasCreated && service != null) {
            restoredPlace = service.favoritePlaceWithId(localId);
        }
        if (restoredPlace == null) {
            restoredPlace = new favoritePlace();
            restoredPlace.localId = localId;
            restoredPlace.updatedTime = updatedTime;
            restoredPlace.placesId = placesId;
            restoredPlace.name = name;
            restoredPlace.description = description;
        }
        place = restoredPlace;
    }

    public static final Parcelable.Creator<CollectedPlaceModel> CREATOR =
            new Parcelable.Creator<CollectedPlaceModel>() {
        @Override
        public CollectedPlaceModel createFromParcel(Parcel parcel) {
            return new CollectedPlaceModel(parcel);
        }

        @Override
        public CollectedPlaceModel[] newArray(int size) {
            return new CollectedPlaceModel[size];
        }
    };

    /**
     * Only resultListener sets this. It stays null until a details lookup completes, which is what
     * hasPlaceData reports.
     */
    public PlaceIfc searchResult;
    /**
     * urlResolved, imageUrlChecked and nameChecked record that a derived value was already worked
     * out, so an empty result is not recomputed on every call.
     */
    public boolean urlResolved = false;
    public boolean imageUrlChecked = false;
    public boolean nameChecked = false;
    public String categoryIconUrl;
    public String fallbackIconUrl;
    public String mediaUrl;
    public String displayName;
    public LocationPlaceLink placeLink;

    public static final String TAG = CollectedPlaceModel.class.getSimpleName();

    @NonNull public final favoritePlace place;
    /**
     * Zero means no lookup is in flight. fetchDetails stores the adapter's returned value here,
     * and resultListener sets it back to zero.
     */
    public long pendingRequestTime = 0;
    public ResultListener pendingCallback;

    /**
     * Reports the place details fetched for a collected place.
     */
    public interface FetchDetailsCallback {
        void onComplete(PlaceIfc place, ErrorCode error);
    }

    public interface ResultListener {
        /**
         * Reports the result of a place lookup.
         */
        void onResult( PlaceIfc result, ErrorCode error);
    }

    /**
     * Stores the result and clears the in-flight marker. It then hands the result to the waiting
     * callback and drops that callback, so each callback is called at most once.
     */
    public final ResultListener resultListener = new ResultListener() {

        @Override
        public void onResult(PlaceIfc result, ErrorCode error) {
            searchResult = result;
            pendingRequestTime = 0;

            if (pendingCallback != null) {
                pendingCallback.onResult(result, error);
                pendingCallback = null;
            }
        }
    };

    public Bitmap getIcon(PlaceIconStorage renderer) {
        // Resolution runs only while no icon URL is cached and no search result has been used.
        // Example: if the search result's first category maps to an offline icon, that URL is
        // cached and urlResolved is set. If no category maps, fallbackIconUrl is cached instead.
        if (TextUtils.isEmpty(categoryIconUrl) && !urlResolved) {
            if (searchResult != null) {
                com.here.components.data.Category placeCategory;
                try {
                    Category category = searchResult.getFirstCategory();
                    placeCategory = category != null ? new com.here.components.data.Category(category) : null;
                } catch (UnintializedMapEngineException e) {
                    Preconditions.reportError(TAG, "Engine issue in class 9 operations");
                    placeCategory = null;
                }
                Uri uri = placeCategory != null ? CategoryMapper.getOfflineIconUrl(placeCategory.getId()) : null;
                String url = uri != null ? uri.toString() : null;
                categoryIconUrl = url == null ? fallbackIconUrl : url;
                urlResolved = true;
            }
            // When there is no search result, or the search step left nothing, the stored place's
            // first category is tried. Once this caches a URL, a later search result no longer
            // replaces it, because the outer check then fails.
            if (TextUtils.isEmpty(categoryIconUrl)) {
                com.nokia.scbe.droid.datamodel.Category category = getFirstCategory();
                Uri uri = category != null ? CategoryMapper.getOfflineIconUrl(category.categoryId) : null;
                categoryIconUrl = uri != null ? uri.toString() : null;
            }
        }

        // A null cached URL falls back to fallbackIconUrl. If both are null, no bitmap is
        // requested and null is returned.
        String url = categoryIconUrl;
        if (url == null) {
            url = fallbackIconUrl;
        }
        return url != null ? renderer.getBitmap(url, PlaceIconStorage.Usage.LIST, false) : null;
    }

    @Nullable
    public String getImageUrl() {
        if (mediaUrl == null && !imageUrlChecked) {
            // Returns early without setting imageUrlChecked, so the lookup is tried again after
            // the details arrive.
            if (searchResult == null) {
                return null;
            }

            MediaCollectionPageWrapper media = new MediaCollectionPageWrapper(searchResult.getImages());
            MediaCollectionPage<?> page = media.m_mediaCollectionPage;
            // Only a page that reports available media is inspected. The first wrapped item is
            // preferred; otherwise the page's first raw item is wrapped according to its type.
            if ((page == null ? 0 : page.getAvailable()) > 0) {
                List<MediaWrapper> items = media.m_items;
                Object firstItem = null;
                if (items != null && !items.isEmpty()) {
                    firstItem = media.m_items.get(0);
                } else if (media.m_mediaCollectionPage != null) {
                    List pageItems = media.m_mediaCollectionPage.getItems();
                    if (pageItems != null && !pageItems.isEmpty()) {
                        Media first = (Media)pageItems.get(0);
                        if (first instanceof ImageMedia) {
                            firstItem = new ImageWrapper(first);
                        } else if (first instanceof EditorialMedia) {
                            firstItem = new EditorialWrapper(first);
                        }
                    }
                }

                // Only an image gives a URL. An editorial first item leaves mediaUrl null, and
                // because imageUrlChecked is still set, later calls return null at once.
                if (firstItem instanceof ImageWrapper) {
                    ImageMedia image = ((ImageWrapper)firstItem).m_image;
                    mediaUrl = image != null ? image.getUrl() : null;
                }
            }
            imageUrlChecked = true;
            return mediaUrl;
        }
        return mediaUrl;
    }

    public LocationPlaceLink getPlaceLink(Context context) {
        // The link is built once from the stored place and cached. The context passed on later
        // calls is not used.
        if (placeLink == null) {
            placeLink = new LocationPlaceLinkFactory(context).fromScbeFavorite(place);
        }
        return placeLink;
    }

    public String getCategoryName() {
        if (displayName == null && !nameChecked) {
            String name = null;
            // nameChecked is set only when a search result exists, so a call made before the
            // details arrive is worked out again later.
            if (searchResult != null) {
                nameChecked = true;
                PlaceIfc result = searchResult;
                if (result.getCategories() != null && !result.getCategories().isEmpty()) {
                    name = result.getCategories().get(0).getName();
                }
            }
            // Falls back to the stored place's first category name. An empty name returns ""
            // without being cached.
            if (TextUtils.isEmpty(name)) {
                com.nokia.scbe.droid.datamodel.Category category = getFirstCategory();
                name = category != null ? category.name : null;
            }
            if (!TextUtils.isEmpty(name)) {
                displayName = name;
            }
            return TextUtils.isEmpty(name) ? "" : name;
        }
        return displayName;
    }

    @NonNull
    public String getDescription() {
        String description = place.description;
        return TextUtils.isEmpty(description) ? "" : description;
    }

    @NonNull
    public String getTitle() {
        String customName = place.customName;
        if (!TextUtils.isEmpty(customName)) {
            return customName;
        }
        String name = place.name;
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getLocalId() {
        return place.localId;
    }

    public boolean hasDescription() {
        return !getDescription().isEmpty();
    }

    /**
     * True once the place's details have been fetched.
     */
    public boolean hasPlaceData() {
        return searchResult != null;
    }

    @Nullable
    public String getPlacesId() {
        return place.placesId;
    }

    /**
     * @return the distance from the position to the place in the user's units, "" without a
     * position or a place location.
     */
    @NonNull
    public String getFormattedDistanceFromPosition(@NonNull Context context,
                                                   @Nullable GeoCoordinate position) {
        com.nokia.scbe.droid.datamodel.GeoCoordinate placePosition =
                place.location != null ? place.location.position : null;
        if (position == null || placePosition == null) {
            return "";
        }
        // Converts the stored coordinate to the SDK type to measure the distance, then formats it
        // in the unit system held in the persisted settings.
        return new DistanceFormatter(context).formatDistance(position.distanceTo(
                new GeoCoordinate(placePosition.latitude, placePosition.longitude)),
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
    }

    /**
     * Fetches the place's details once; the callback gets the result (the latest callback given
     * while a fetch is pending).
     */
    public void fetchDetails(@NonNull Context context, @NonNull FetchPlaceDetailsAdapter adapter,
                             @NonNull ResultListener callback) {
        pendingCallback = callback;
        // This check stops a second request while one is in flight. resultListener sets
        // pendingRequestTime back to zero, so a call after completion fetches again.
        if (pendingRequestTime == 0) {
            pendingRequestTime = adapter.fetchPlaceDetails(getPlaceLink(context),
                    resultListener::onResult);
        }
    }

    public final com.nokia.scbe.droid.datamodel.Category getFirstCategory() {
        List<com.nokia.scbe.droid.datamodel.Category> categories = place.categories;
        // Returns null when the stored place has no category list or the list is empty.
        if (categories != null && !categories.isEmpty()) {
            return categories.get(0);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both use only localId, so two wrappers of the same stored place
        // match in sets and maps.
        if (o instanceof CollectedPlaceModel) {
            CollectedPlaceModel pm = (CollectedPlaceModel)o;
            return place.localId == pm.place.localId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(place.localId).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A positive createdTime makes the parcel constructor try to reload the place from
        // CollectionManager by localId. searchResult, placeLink and the pending request state are
        // not written, so a restored model must fetch its details again.
        parcel.writeByte((byte) (place.createdTime > 0L ? 1 : 0));
        parcel.writeByte((byte) (urlResolved ? 1 : 0));
        parcel.writeByte((byte) (imageUrlChecked ? 1 : 0));
        parcel.writeByte((byte) (nameChecked ? 1 : 0));
        parcel.writeString(displayName);
        parcel.writeString(categoryIconUrl);
        parcel.writeString(mediaUrl);
        parcel.writeString(fallbackIconUrl);
        parcel.writeInt(place.localId);
        parcel.writeLong(place.updatedTime);
        parcel.writeString(place.placesId);
        parcel.writeString(place.name);
        parcel.writeString(place.description);
    }
}
