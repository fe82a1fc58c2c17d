package com.here.iot.dtisdk2.internal.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list that cannot be changed once built, holding a copy of the elements it is given. It can be
 * written into a parcel when its elements can.
 *
 * @param <E> the element type
 */
public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess, Parcelable {

    private static final ImmutableList<Object> EMPTY = new ImmutableList<>(new Object[0]);

    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> empty() {
        return (ImmutableList<E>) EMPTY;
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        return new ImmutableList<>(elements.clone());
    }

    /**
     * Returns the list itself if it is already an ImmutableList, else a copy.
     */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> collection) {
        if (collection instanceof ImmutableList) {
            return (ImmutableList<E>) collection;
        }
        return new ImmutableList<>(collection.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }

    public static final Parcelable.Creator<ImmutableList<?>> CREATOR = new Parcelable.Creator<ImmutableList<?>>() {
        @Override
        public ImmutableList<?> createFromParcel(Parcel in) {
            List<?> list = in.readArrayList(ImmutableList.class.getClassLoader());
            return list.isEmpty() ? EMPTY : new ImmutableList<>(list.toArray());
        }

        @Override
        public ImmutableList<?>[] newArray(int size) {
            return new ImmutableList<?>[size];
        }
    };
}
