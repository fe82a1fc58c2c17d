package com.here.iot.dtisdk2.toolbox.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A route path is a set of latitude and longitude locations.
 * Provide a simple way to have a proper data structure when using {@link MessageFilterProvider}. Note it
 * is not thread safe.
 *
 * Usage:
 * {@code
 * RoutePath routePath = new RoutePath()
 *          .add(latitude1, longitude1)
 *          .add(latitude2, longitude2);
 * }
 */
public class RoutePath implements Parcelable {

    private static final int DEFAULT_CAPACITY = 100;

    private static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    /**
     * Stores locations as interleaved pairs. Location i has its latitude at index 2i and its
     * longitude at 2i + 1. size counts doubles, not locations.
     */
    private double[] path;

    private int size;

    /**
     * Constructs an empty RoutePath with a lat/lng coordinate array initially of size 100.
     */
    public RoutePath() {
        this(DEFAULT_CAPACITY);
    }

    /**
     * Constructs an empty RoutePath with an initial capacity size of initialCapacity.
     * @param initialCapacity the initial capacity of the RoutePath.
     */
    public RoutePath(final int initialCapacity) {
        // Capacity is given in locations, so the array holds twice as many doubles. The default of
        // 100 gives 200 slots.
        path = new double[initialCapacity * 2];
    }

    /**
     * Constructs a RoutePath copying another RoutePath.
     * @param origin the origin RoutePath instance.
     */
    public RoutePath(final RoutePath origin) {
        path = Arrays.copyOf(origin.path, origin.path.length);
        size = origin.size;
    }

    /**
     * Appends the lat/lng specified location to the RoutePath.
     * @param latitude the latitude location.
     * @param longitude the longitude location.
     * @return the RoutePath itself.
     */
    public RoutePath add(final double latitude, final double longitude) {
        // Reserves room for both values of the pair before either one is written.
        ensureCapacity(size + 2);
        path[size++] = latitude;
        path[size++] = longitude;
        return this;
    }

    /**
     * Returns the current location number of this RoutePath.
     * @return the number of locations in this RoutePath.
     */
    public int count() {
        return size / 2;
    }

    /**
     * Returns the latitude location in this RoutePath at the specified position.
     * @param i the i-th position of the latitude location in RoutePath.
     * @return latitude location.
     */
    public double getLatitudeAt(final int i) {
        // i must be below count(). A position past count() but within capacity reads an unused
        // slot (0.0) instead of throwing.
        return path[i * 2];
    }

    /**
     * Returns the longitude location in this RoutePath at the specified position.
     * @param i the i-th position of the longitude location in RoutePath.
     * @return longitude location.
     */
    public double getLongitudeAt(final int i) {
        return path[i * 2 + 1];
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        final RoutePath routePath = (RoutePath) object;

        if (size != routePath.size) {
            return false;
        }

        return Arrays.equals(Arrays.copyOf(path, size), Arrays.copyOf(routePath.path, size));
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(Arrays.copyOf(path, size)) + size;
    }

    private void ensureCapacity(final int specifiedCapacity) {
        if (specifiedCapacity - path.length > 0) {
            grow(specifiedCapacity);
        }
    }

    private void grow(final int minCapacity) {
        // overflow-conscious code
        final int oldCapacity = path.length;
        // Grows by half, for example 200 slots become 300. If that is still too small, it jumps
        // straight to minCapacity.
        int newCapacity = oldCapacity + (oldCapacity >> 1);
        if (newCapacity < minCapacity) {
            newCapacity = minCapacity;
        }

        // Only a positive result can exceed the cap. A negative overflow is already replaced by
        // minCapacity above.
        if (newCapacity > MAX_ARRAY_SIZE) {
            newCapacity = hugeCapacity(minCapacity);
        }

        path = Arrays.copyOf(path, newCapacity);
    }

    private static int hugeCapacity(final int minCapacity) {
        // A negative request means size + 2 wrapped past Integer.MAX_VALUE.
        if (minCapacity < 0) {
            throw new OutOfMemoryError();
        }

        return (minCapacity > MAX_ARRAY_SIZE) ? Integer.MAX_VALUE : MAX_ARRAY_SIZE;
    }

    /**
     * Returns the backing array length in doubles, not in locations.
     */
    int getCapacitySize() {
        return path.length;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole backing array, including unused slots, followed by size. The Parcel
        // constructor must read them back in the same order.
        dest.writeDoubleArray(this.path);
        dest.writeInt(this.size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RoutePath(Parcel in) {
        // Read order must match writeToParcel: array first, then size.
        this.path = in.createDoubleArray();
        this.size = in.readInt();
    }

    public static final Parcelable.Creator<RoutePath> CREATOR = new Parcelable.Creator<RoutePath>() {
        @Override
        public RoutePath createFromParcel(Parcel source) {
            return new RoutePath(source);
        }

        @Override
        public RoutePath[] newArray(int size) {
            return new RoutePath[size];
        }
    };
}
