/*
 * Binds a module to one AbsModuleData. The constructor registers an anonymous DataSetObserver on
 * that data, so each notifyDataSetChanged or notifyDataSetInvalidated raised by the data's
 * setResultSet reaches onDataChanged or onDataInvalidated. applyResultSet is the entry point that
 * pushes a ResultSet into the data, which then calls back into the subclass.
 */
package com.here.placedetails.modules;

import android.database.DataSetObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

public abstract class AbsPlaceDetailsModule<T extends PlaceDetailsModuleListener> implements PlaceDetailsModule<T> {
    // Forwards data changes to this module.
    @NonNull
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Passes the module's own data field, since the observer callback carries no payload.
            onDataChanged(data);
        }

        @Override
        public void onInvalidated() {
            onDataInvalidated();
        }
    };

    @NonNull
    public final AbsModuleData data;

    public AbsPlaceDetailsModule(@NonNull final AbsModuleData data) {
        this.data = data;
        // No call in this class unregisters the observer.
        this.data.addDataSetObserver(dataSetObserver);
    }

    /**
     * Applies the given {@link ResultSet} to this module's data.
     */
    public void applyResultSet(@Nullable final ResultSet resultSet) {
        data.setResultSet(resultSet);
    }

    @NonNull
    public AbsModuleData getData() {
        return data;
    }

    @NonNull
    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    public abstract void onDataChanged(@NonNull AbsModuleData data);

    public abstract void onDataInvalidated();
}
