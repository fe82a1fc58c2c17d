package com.nokia.maps;

import android.location.Location;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mobilitygraph.Place;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.annotation.InternalNative;

import java.util.ArrayList;
import java.util.List;

/**
 * Java side of a native place. Equality, hashing and ordering all use only the native identifier.
 */
@Internal
public class PlaceImpl extends BaseNativeObject implements Comparable<PlaceImpl>{

    @InternalNative
    public long nativeptr;
    static {
        // Makes sure the public Place class is loaded before this one is used
        NativeBase.ensureLoaded(Place.class);
    }

    public PlaceImpl() {
        // Creates a new native place, unlike the handle constructor below.
        createPlaceNative();
    }

    @InternalNative
    public PlaceImpl(long nativeptr) {
        // Wraps an existing native handle and creates nothing new.
        this.nativeptr = nativeptr;
    }

    /**
     * \brief Gets the identifier of this {@linkplain Place}.
     *
     * @return Integer identifier of {@linkplain Place}.
     */
    public int getIdentifier() {
        return getIdentifierNative();
    }

    /**
     * \brief Gets the name of this {@linkplain Place}.
     *
     * @return The name of {@linkplain Place}.
     */
    public String getName() {
        return getNameNative();
    }

    /**
     * @brief Gets the favourite identifier of this {@linkplain Place}.
     *
     * @return Favourite identifier of {@linkplain Place}.
     */
    public String getFavouriteId() {
        return getFavouriteIdNative();
    }

    /**
     * \brief Gets the time when this {@linkplain Place} has been created.
     *
     * @return Time when {@linkplain Place} was created.
     */
    public long getCreatedTime() {
        return getCreatedTimeNative();
    }

    /**
     * \brief Gets the time when name of this {@linkplain Place} has been last edited.
     *
     * @return Time when {@linkplain Place} name was last edited.
     */
    public long getNameEditTimestamp() {
        return getNameEditTimestampNative();
    }

    /**
     * \brief Gets the time when location of this {@linkplain Place} has been last edited.
     *
     * @return Time when {@linkplain Place} location was last edited.
     */
    public long getCoordinatesEditTimestamp() {
        return getCoordinatesEditTimestampNative();
    }

    /**
     * \brief Checks whether the coordinates of this {@linkplain Place} have been provided by the user.
     *
     * @return {@code true} if coordinates were modified by user, {@code false} otherwise.
     */
    public boolean areCoordinatesUserEdited() {
        return areCoordinatesUserEditedNative();
    }

    /**
     * \brief Checks whether the name of this {@linkplain Place} has been set by the user.
     *
     * @return {@code true} if name was modified by user, {@code false} otherwise.
     */
    public boolean isNameUserEdited() {
        return isNameUserEditedNative();
    }

    /**
     * \brief Gets the geographical center of this {@linkplain Place}.
     *
     * @return {@code GeoCoordinate} of the geographical center of this {@linkplain Place}.
     */
    public GeoCoordinate getCoordinates() {
        GeoCoordinateImpl p = getCoordinatesNative();
        return GeoCoordinateImpl.create(p);
    }

    /**
     * \brief Checks if this {@linkplain Place} is valid.
     *
     * @return {@code true} if this {@linkplain Place} is a valid {@linkplain Place}, {@code false} otherwise.
     */
    public boolean isValid() {
        return isValidNative();
    }

    public static Place toPlace(PlaceImpl placeImpl) {
        // Null maps to null. Otherwise implToPlace must have been installed by set().
        return placeImpl != null ? implToPlace.create(placeImpl) : null;
    }

    public static PlaceImpl toImpl(Place place) {
        // Needs placeToImpl to have been installed by set().
        return placeToImpl.get(place);
    }

    /**
     * The output keeps the input's order and length, and null entries stay null. A null list
     * throws NullPointerException.
     */
    public static List<Place> create(List<PlaceImpl> arr) {
        List<Place> ret = new ArrayList<>();
        for (PlaceImpl impl : arr)
            ret.add(toPlace(impl));
        return ret;
    }

    public static ImplLookup<Place, PlaceImpl> placeToImpl;
    public static ImplFactory<Place, PlaceImpl> implToPlace;
    /**
     * @param placeToImplLookup - The Place to Impl lookup
     * @param implToPlaceLookup - The Impl to Place lookup
     */
    public static void set(ImplLookup<Place, PlaceImpl> placeToImplLookup, ImplFactory<Place, PlaceImpl> implToPlaceLookup) {
        placeToImpl = placeToImplLookup;
        implToPlace = implToPlaceLookup;
    }

    @Override
    public boolean equals(Object o) {
        // Two places with the same identifier are equal even when their names or coordinates
        // differ.
        if (o instanceof PlaceImpl)
            return (getIdentifier() == ((PlaceImpl)o).getIdentifier());
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Uses only the identifier, matching equals.
        return getIdentifier();
    }

    @Override
    public int compareTo(PlaceImpl another) {
        // A null argument returns -1, so this place orders before null.
        return another != null ?
                IntCompare.compare(getIdentifier(), another.getIdentifier()) : -1;
    }

    /**
     * \brief Tries to match this {@linkplain Place} with the given location.
     *
     * @param location A reference to {@code Location} object.
     *
     * @return {@code true} if matched successfully, {@code false} otherwise.
     */
    public boolean match(Location location) {
        // A null location gives false without calling native code. hasAccuracy is passed so the
        // native side can tell whether accuracy is set.
        if (location != null)
            return matchNative(location.getLatitude(),
                          location.getLongitude(),location.getAltitude(),
                          location.hasAccuracy(), location.getAccuracy());
        else
            return false;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // A zero handle means there is no native place to destroy.
        if(nativeptr != 0)
            destroyPlaceNative();
    }

    private native void createPlaceNative();
    private native void destroyPlaceNative();
    private native boolean isValidNative();
    private native int getIdentifierNative();
    private native String getNameNative();
    private native String getFavouriteIdNative();
    private native long getCreatedTimeNative();
    private native long getNameEditTimestampNative();
    private native long getCoordinatesEditTimestampNative();
    private native boolean areCoordinatesUserEditedNative();
    private native boolean isNameUserEditedNative();
    private native GeoCoordinateImpl getCoordinatesNative();
    private native boolean matchNative(double latitude, double longitude, double altitude, boolean hasAccuracy, float accuracy);
}
