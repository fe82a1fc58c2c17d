/*
 * A place-details module whose only content is a divider view; it ignores any listener and has
 * nothing to cancel. The view is created on the first getView call, shown when data changes and
 * hidden when data is invalidated. Whether the module appears at all is decided through CREATOR by
 * DividerModuleData.hasContent.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

public class PlaceDetailsDividerModule extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {
    public static final PlaceDetailsModule.Creator CREATOR =
            new PlaceDetailsModule.Creator() {
                @Override
                public PlaceDetailsModule create(@NonNull final Context context) {
                    return new PlaceDetailsDividerModule(context, new DividerModuleData());
                }

                @Override
                public boolean hasContent(@Nullable final ResultSet data) {
                    return DividerModuleData.hasContent(data);
                }
            };

    /**
     * Created on the first getView call and reused after.
     */
    public PlaceDetailsDividerView view;

    @NonNull
    public final Context context;

    public PlaceDetailsDividerModule(@NonNull final Context context, @NonNull
                                      final AbsModuleData data) {
        super(data);

        this.context = context;
    }

    @Override
    public void onDataInvalidated() {
        getView().setVisibility(View.GONE);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void setListener(@Nullable final PlaceDetailsModuleListener listener) {
    }

    @NonNull
    @Override
    public PlaceDetailsDividerView getView() {
        if (null == view) {
            view = new PlaceDetailsDividerView(context);
        }

        return view;
    }

    /**
     * The data content is ignored; any data change just shows the divider.
     */
    @Override
    public void onDataChanged(@NonNull AbsModuleData data) {
        getView().setVisibility(View.VISIBLE);
    }
}
