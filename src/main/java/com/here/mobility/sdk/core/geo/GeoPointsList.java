package com.here.mobility.sdk.core.geo;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of GPS coordinates serving as vertices in a path, with no associated timing information.
 */
@AutoValue
public abstract class GeoPointsList implements Parcelable {

    /**
     * Create a new GeoPointsList without creating an unnecessary copy of the list
     * as {@link #create(List)} does. Not safe due to possible aliasing. Should only
     * be used when list already is a copy.
     *
     * @param geoPointsSequence a non-empty list of geopoint coordinates
     * @return GeoPointsList object
     */
    @NonNull
    public static GeoPointsList createNoCopy(@NonNull final List<LatLng> geoPointsSequence) {
        // Wraps the list without copying, so later changes to the caller's list show through. Only
        // pass a list that nothing else modifies.
        return createInternal(geoPointsSequence);
    }

    @NonNull
    public static GeoPointsList createInternal(@NonNull final List<LatLng> geoPointsSequence) {
        return new AutoValue_GeoPointsList(geoPointsSequence);
    }

    /**
     * Create a new GeoPointsList from a copy of the supplied list
     *
     * @param geoPointsSequence a non-empty list of geopoint coordinates
     * @return GeoPointsList object
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static GeoPointsList create(@NonNull final List<LatLng> geoPointsSequence) {
        // The copy isolates this value from later changes to the caller's list.
        return createInternal(new ArrayList<>(geoPointsSequence));
    }

    /**
     * Create a new GeoPointsList by concatenating a list of existing GeoPointsLists.
     * If a GeoPointsList to be concatenated starts at the same point that the current list ends at,
     * the first point is omitted. This mitigates the problem of repeating the end
     * point of one path segment at the beginning of the next, if such results from segmenting a
     * path originally.
     *
     * @param pathSegments a non-empty list of GeoPointsList paths to be concatenated
     * @return GeoPointsList object
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static GeoPointsList concat(@NonNull final List <GeoPointsList> pathSegments) {
        // A single segment is returned as the same instance, without a copy. An empty pathSegments
        // throws IndexOutOfBoundsException at get(0).
        if (pathSegments.size() == 1) {
            return pathSegments.get(0);  // List already assumed to be OK
        }
        List<LatLng> newList = new ArrayList<>(pathSegments.get(0).getGeoPointsSequence());
        for (GeoPointsList gpl : pathSegments.subList(1, pathSegments.size())) {
            List<LatLng> nextList = gpl.getGeoPointsSequence();
            // Only an exact equals match between the last point so far and a segment's first point
            // is dropped. For example, [A,B] + [B,C] + [C,D] gives [A,B,C,D], while [A,B] + [C,D]
            // keeps all four. Every segment must be non-empty, or this throws
            // IndexOutOfBoundsException.
            if (nextList.get(0).equals(newList.get(newList.size() - 1))) {
                nextList = nextList.subList(1, nextList.size());
            }
            newList.addAll(nextList);
        }
        // newList was built in this method, so wrapping it without a copy shares it with nothing
        // else.
        return GeoPointsList.createNoCopy(newList);
    }

    /**
     * Create a new GeoPointsList from a list of geopoint coordinates encoded in Google's format
     *
     * @param encoded String containing Google-encoded path information
     *
     * @return GeoPointsList object
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static GeoPointsList fromGoogleEncoding(@NonNull final String encoded) {
        return GeoPointsList.createNoCopy(LatLng.decodeGooglePath(encoded));
    }

    /**
     * Get an ordered list of geopoints.
     *
     * @return List of geopiont coordinates
     */
    @NonNull
    public abstract List<LatLng> getGeoPointsSequence();

    /**
     * Get an ordered list of geopoints.
     *
     * @return List of geopoint coordinates in Google encoding
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String toGoogleEncoding() {
        return LatLng.encodeGooglePath(getGeoPointsSequence());
    }

    /**
     * A GeoBox which bounds these geopoints. This method ensures that the bounding box
     * from start to destination should be the one that passes through prime meridian.
     * (This is not same as the shortest path! See GeoBox for extra info.)
     *
     * @return GeoBox object
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public GeoBox getBoundingBox() {
        // -180.0 is the leftMost value passed to GeoBox.getBounds by default.
        return getBoundingBox(-180.0);
    }

    @NonNull
    public GeoBox getBoundingBox(double leftMost) {
        return GeoBox.getBounds(getGeoPointsSequence(), leftMost);
    }

    /**
     * Get the GeoPoint at an index within geoPointsSequence
     *
     * @param index an index relative to the beginning of geoPointsSequence
     * @return LatLng object
     */
    @SuppressWarnings("unused")
    @NonNull
    public LatLng getGeoPoint(final int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getGeoPointsCount() - 1.
        return getGeoPointsSequence().get(index);
    }

    /**
     * Get the number of geopoints in the path
     *
     * @return number of GPS coordinates in-path
     */
    @SuppressWarnings("unused")
    public int getGeoPointsCount() {
        return getGeoPointsSequence().size();
    }

    /**
     * {@code GeoPointsList} has a special method for extracting sublist because of the risk of
     * splitting a route at the wrong places, e.g. due to passing over the prime meridian.
     *
     * @param fromIndex lowest index of the returned sublist
     * @param toIndex one beyond the index of the highest point of the sublist to be returned
     * @return A new GeoPointsList containing the specified points
     */
    @SuppressWarnings("unused")
    @NonNull
    public GeoPointsList getGeoPointsSubList(final int fromIndex, final int toIndex) {
        // subList is a view and createNoCopy does not copy it, so the result shares storage with
        // this list. fromIndex is inclusive and toIndex exclusive, so (1, 3) on five points keeps
        // points 1 and 2.
        return createNoCopy(getGeoPointsSequence().subList(fromIndex, toIndex));
    }
}
