/*
 * A place link for a public transport stop, filled from a transit stop object, from stop info plus
 * an access point, or from a generic place link plus a stop id. Stop details (stopInfo, lines, id,
 * name) can arrive later through transitInfoListener, which create and loadStopInfo hand to a
 * TransitDatabase lookup. initialize must run once the stop id is known, because it fixes the id,
 * the public-transport category and the icon. The stop id and lines survive parcelling, but
 * stopObject does not, and stopInfo is looked up again.
 */
package com.here.components.data;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.TransitAccessInfo;
import com.here.android.mpa.mapping.TransitAccessObject;
import com.here.android.mpa.mapping.TransitDatabase;
import com.here.android.mpa.mapping.TransitLineInfo;
import com.here.android.mpa.mapping.TransitStopInfo;
import com.here.android.mpa.mapping.TransitStopObject;
import com.here.android.mpa.mapping.TransitSystemInfo;
import com.here.android.mpa.search.Address;
import com.here.components.recents.recentLocation;
import com.here.scbedroid.datamodel.favoritePlace;

import com.here.components.favorites.FavoritesUtils;
import com.here.components.utils.CategoryMapper;
import com.here.utils.Preconditions;

import java.util.List;
import java.util.UUID;

/**
 * A {@link LocationPlaceLink} that represents a public transport stop.
 */
public class TransitStopPlaceLink extends LocationPlaceLink implements TransitStopObjectIfc {

    /**
     * Only the stop-object constructor sets this, so it is null on every other path, including
     * unparcelling.
     */
    @Nullable
    public final TransitStopObject stopObject;
    /**
     * Volatile because the transit database callback assigns it, and readers such as getTransitStopInfo
     * must see that write.
     */
    @Nullable
    public volatile TransitStopInfo      stopInfo;
    @Nullable
    public String stopId;
    /**
     * The constructor that takes an access object and the no-argument constructor leave this null
     * until a lookup answers.
     */
    public List<Identifier>  lines;

    /**
     * Creates a {@link LocationPlaceLink} based on id and generic Place
     * @param genericLocationPlaceLink {@link LocationPlaceLink} whose address, name and
     *                                 place data are copied
     * @param stopId stop Id
     * @return {@link LocationPlaceLink} representing the Stop place
     */
    @NonNull
    public static TransitStopPlaceLink create(@NonNull LocationPlaceLink genericLocationPlaceLink,
                                              @NonNull String stopId) {
        Preconditions.checkArgument(!TextUtils.isEmpty(stopId));
        TransitStopPlaceLink transitStopPlaceLink = new TransitStopPlaceLink();
        transitStopPlaceLink.stopId = stopId;
        com.here.android.mpa.search.Address address = genericLocationPlaceLink.address;
        if (address != null) {
            // The address is written both into the underlying location data and into the address
            // field so both agree.
            Extras.Location.setAddress(transitStopPlaceLink.placeData.m_location,
                    address);
            transitStopPlaceLink.address = address;
        }
        transitStopPlaceLink.setName(genericLocationPlaceLink.getName());

        transitStopPlaceLink.setFavorite(genericLocationPlaceLink.favorite);
        transitStopPlaceLink.hasPlacesId = false;
        Extras.Location.setId(transitStopPlaceLink.placeData.m_location, stopId);
        // The lookup is started before initialize. When it reports, the listener replaces lines,
        // stop info, id and name with the database values.
        new TransitDatabase().getStopInfo(
                Extras.Identifier.createSingleIdentifier(transitStopPlaceLink.stopId),
                transitStopPlaceLink.transitInfoListener);
        transitStopPlaceLink.initialize();
        FavoritesUtils.registerForCollectionUpdates(transitStopPlaceLink);
        return transitStopPlaceLink;
    }

    /**
     * Creates {@link CategoryIfc} for public-transport.
     */
    @NonNull
    public final CategoryIfc transitProvider = new CategoryIfc() {
        @NonNull
        @Override
        public String getId() {

            return "public-transport";
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Nullable
        @Override
        public CategoryIfc getParent() {
            return null;
        }
    };

    /**
     * Initialize created PlaceLink
     */
    public final void initialize() {
        verified = true;
        // uses the stop id, or a random id when no stop id is known
        String id = stopId;
        // Falling back to a random UUID gives every link a non-empty id, for example one built by
        // the no-argument constructor without a stop id. Such ids differ on every call.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        setId(id);

        category = transitProvider;
        // The icon comes from the offline mapping for the category assigned just above, so that
        // assignment must come first.
        setIconUri(CategoryMapper.getOfflineIconUrl(getCategoryId()));
    }

    public final TransitDatabase.OnGetTransitInfoListener transitInfoListener =
            new TransitDatabase.OnGetTransitInfoListener() {
                @Override
                public void onTransitStopInfo(TransitStopInfo info) {
                    // These values overwrite what the constructor or create set. setId replaces
                    // the id chosen by initialize, while the stopId field keeps its value.
                    lines = info.getLines();
                    stopInfo = info;
                    setId(info.getId().toString());
                    setName(info.getOfficialName());
                }

                // Only stop info is used. The other callbacks, including onEnd with its error, do
                // nothing, so a failed lookup leaves the fields as they were.
                @Override
                public void onTransitLineInfo(TransitLineInfo info) {
                }

                @Override
                public void onTransitSystemInfo(TransitSystemInfo info) {
                }

                @Override
                public void onTransitAccessInfo(com.here.android.mpa.mapping.TransitAccessInfo info) {

                }

                @Override
                public void onEnd(TransitDatabase.Error error) {

                }
            };

    @Override
    public String toString() {
        return String.format(
                "TransitStopPlaceLink [m_object=%s, getId()=%s, getName()=%s, getCoordinate()=%s]",
                stopObject, getId(),
                getName(), super.getPosition());
    }

    public TransitStopPlaceLink(@NonNull TransitStopInfo stopInfo,
                                @NonNull TransitAccessObject accessObject) {
        this.stopObject = null;
        this.stopInfo   = stopInfo;
        // The id comes from the stop info, not from the access info.
        this.stopId     = stopInfo.getId().toString();
        setName(stopInfo.getOfficialName());
        // The position is the access object's coordinate rather than one taken from the stop info,
        // and lines stay null on this path.
        setPosition(accessObject.getCoordinate());
        initialize();
    }

    public TransitStopPlaceLink(@NonNull TransitStopObject stopObject) {
        this.stopObject = stopObject;
        this.stopInfo = stopObject.getTransitStopInfo();
        lines = this.stopInfo.getLines();
        stopId = this.stopInfo.getId().toString();
        setName(this.stopInfo.getOfficialName());
        setPosition(stopObject.getCoordinate());
        initialize();
    }

    /**
     * This leaves the link uninitialized; create or a caller must set the stop id and call
     * initialize.
     */
    public TransitStopPlaceLink() {
        stopObject = null;
    }

    private TransitStopPlaceLink(Parcel source) {
        super(source);
        // The stop object is not parcelled, so an unparcelled link relies on stopInfo, which
        // loadStopInfo requests again.
        stopObject = null;
        stopId = source.readString();
        // Fields are read in the order writeToParcel wrote them: superclass data, stop id, then
        // lines.
        lines = source.readArrayList(Identifier.class.getClassLoader());
        if (!TextUtils.isEmpty(stopId)) {
            // transitInfoListener is already assigned here, because field initializers run after
            // super(source) and before this body.
            loadStopInfo();
        }
    }

    @Override
    public boolean isResolvable(@NonNull Resources resources,
                                @NonNull Extras.RequestCreator.ConnectivityMode connectivityMode) {
        // Only a non-empty name is required; resources and connectivity mode play no part.
        return !TextUtils.isEmpty(getName());
    }

    @Override
    public boolean equals(final Object o) {
        // Equality and hash come wholly from the superclass, so stop id, lines and stop info don't
        // affect them.
        return super.equals(o);

    }
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    @NonNull
    public favoritePlace toFavoritePlace() {
        favoritePlace favoritePlace = super.toFavoritePlace();
        if (stopInfo != null) {
            // The transit stop id is filled only once stop info is known, so a link from create
            // whose lookup hasn't answered yet gets none.
            favoritePlace.transitStopId = stopInfo.getId().toString();
        }
        // Any categories from the superclass are replaced by the single public-transport category.
        if (!favoritePlace.categories.isEmpty()) {
            favoritePlace.categories.clear();
        }

        com.nokia.scbe.droid.datamodel.Category category =
                new com.nokia.scbe.droid.datamodel.Category();
        category.categoryId = "public-transport";
        favoritePlace.categories.add(category);

        return favoritePlace;
    }

    @Override
    public recentLocation toRecentLocation() {
        recentLocation recentLocation = super.toRecentLocation();
        if (stopInfo != null) {
            recentLocation.transitStopId = stopInfo.getId().toString();
        }
        if (recentLocation.getCategories() != null &&
                !recentLocation.getCategories().isEmpty()) {
            recentLocation.getCategories().clear();
        }
        com.nokia.scbe.droid.datamodel.Category category =
                new com.nokia.scbe.droid.datamodel.Category();
        category.categoryId = "public-transport";
        recentLocation.categories.add(category);

        return recentLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(stopId);
        // A null list round-trips as null through writeList and readArrayList.
        dest.writeList(lines);
    }

    public static final Creator<TransitStopPlaceLink> CREATOR
            = new Creator<TransitStopPlaceLink>() {

        @Override
        public TransitStopPlaceLink createFromParcel(Parcel parcel) {
            return new TransitStopPlaceLink(parcel);
        }

        @Override
        public TransitStopPlaceLink[] newArray(int size) {
            return new TransitStopPlaceLink[size];
        }
    };

    @Override
    public List<Identifier> getLines() {
        return lines;
    }

    @Override
    @Nullable
    public GeoCoordinate getCoordinate() {
        return super.getPosition();
    }

    @Override
    @Nullable
    public TransitStopInfo getTransitStopInfo() {
        TransitStopInfo stopInfo = null;
        // The stored info, which the listener may have filled, is preferred, then the stop object
        // is asked. The result is null when neither is available, for example after unparcelling
        // before the lookup answers.
        if (this.stopInfo != null) {
            stopInfo = this.stopInfo;
        } else if (stopObject != null) {
            stopInfo = stopObject.getTransitStopInfo();
        }
        return stopInfo;
    }

    public final void loadStopInfo() {
        new TransitDatabase().getStopInfo(
                Extras.Identifier.createSingleIdentifier(stopId), transitInfoListener);
    }
}
