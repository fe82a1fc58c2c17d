package com.here.placedetails.modules;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

/**
 * Generic data class for modules.
 *
 * Modules receive callbacks on changes to this class.
 */
public abstract class AbsModuleData {
    /**
     * Observers are notified in registration order; any subclass call to notifyDataSetChanged or
     * notifyDataSetInvalidated reaches every registered observer.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * Start listening for data changes within this class.
     */
    public void addDataSetObserver(@NonNull DataSetObserver observer) {
        // Registering the same observer twice, or passing null, makes DataSetObservable throw.
        dataSetObservable.registerObserver(observer);
    }

    /**
     * Notify the {@link android.database.DataSetObserver} that this class contains data updates.
     */
    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    /**
     * Notify the {@link android.database.DataSetObserver} that this class's data has become invalid.
     */
    public void notifyDataSetInvalidated() {
        dataSetObservable.notifyInvalidated();
    }

    /**
     * Stop listening for data changes within this class.
     */
    public void removeDataSetObserver(@NonNull DataSetObserver observer) {
        // DataSetObservable throws if the observer was never registered.
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * Updates this class's data according to the given {@link ResultSet}.
     */
    public abstract void setResultSet(@Nullable ResultSet resultSet);
}
