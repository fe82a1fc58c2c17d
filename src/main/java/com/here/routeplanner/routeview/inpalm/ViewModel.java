package com.here.routeplanner.routeview.inpalm;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Base for a parcelable list with a selection. selectedIndex is not range-checked here; getItem
 * does that check in each subclass.
 */
public abstract class ViewModel<T> implements Parcelable {

    public int selectedIndex;

    /**
     * Use this method to obtain selected element.
     * @return selected element
     */
    @NonNull
    public final T getCurrent() {
        return getItem(selectedIndex);
    }

    public abstract int indexOf(@NonNull T item);

    @NonNull
    public abstract T getItem(int index);
}
