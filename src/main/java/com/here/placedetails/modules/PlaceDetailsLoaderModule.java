/*
 * Shows a loading view in Place Details while data is pending. Invalidation makes the view
 * visible, and any data change hides it again. The view is created on the first getView call and
 * reused after that. cancel and setListener do nothing, so this module sends no events.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

/**
 * It displays a loading layout in Place Details whenever it is initialized or data is invalidated.
 */
public class PlaceDetailsLoaderModule extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {

    /**
     * PlaceDetailsModulesController calls hasContent to decide whether to build this module; the
     * decision is left to LoaderModuleData.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PlaceDetailsModule create(@NonNull Context context) {
            return new PlaceDetailsLoaderModule(context, new LoaderModuleData());
        }

        @Override
        public boolean hasContent(@Nullable ResultSet resultSet) {
            return LoaderModuleData.hasContent(resultSet);
        }
    };

    @NonNull
    public final Context context;
    public PlaceDetailsLoaderView loaderView;

    public PlaceDetailsLoaderModule(@NonNull Context context, @NonNull AbsModuleData moduleData) {
        super(moduleData);
        this.context = context;
    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public LoaderModuleData getData() {
        // The cast holds when the module was built with a LoaderModuleData, as CREATOR does. Any
        // other data type would throw ClassCastException here.
        return (LoaderModuleData) super.getData();
    }

    @NonNull
    @Override
    public PlaceDetailsLoaderView getView() {
        // Built once on first use, so onDataChanged and onDataInvalidated always act on the same
        // view instance.
        if (loaderView == null) {
            loaderView = new PlaceDetailsLoaderView(context);
        }
        return loaderView;
    }

    @Override
    public void onDataChanged(@NonNull AbsModuleData data) {
        // Hidden on every data change, whatever the new data contains.
        getView().setVisibility(View.GONE);
    }

    @Override
    public void onDataInvalidated() {
        getView().setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener(@Nullable PlaceDetailsModuleListener listener) {
        // not implemented
    }
}
