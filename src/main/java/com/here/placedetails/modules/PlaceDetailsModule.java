/*
 * Contract for Place Details modules: a view, a cancel hook and a typed listener, plus a Creator
 * that checks a ResultSet and builds the module.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

public interface PlaceDetailsModule<T extends PlaceDetailsModuleListener> {
    void cancel();

    @NonNull
    View getView();

    void setListener(@Nullable T listener);

    interface Creator {

        PlaceDetailsModule create(@NonNull Context context);

        boolean hasContent(@Nullable ResultSet resultSet);
    }
}
