/*
 * Place-details module with a single view that is shown or hidden as the selected place changes.
 * CREATOR lets a caller test a ResultSet for content and build the module with a fresh
 * MaplingsInformationModuleData. That data object signals changed or invalidated from
 * setResultSet, and the module answers those two callbacks by making its view visible or gone.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.view.View;

import com.here.components.placedetails.R;
import com.here.placedetails.datalayer.ResultSet;

public class MaplingsInformationModule extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {

    public static final PlaceDetailsModule.Creator CREATOR = new PlaceDetailsModule.Creator() {
        @Override
        public PlaceDetailsModule create(Context context) {
            return new MaplingsInformationModule(context, new MaplingsInformationModuleData());
        }

        @Override
        public boolean hasContent(ResultSet resultSet) {
            return MaplingsInformationModuleData.hasContent(resultSet);
        }
    };

    private View view;
    private final Context context;

    MaplingsInformationModule(Context context, MaplingsInformationModuleData data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onDataChanged(AbsModuleData absModuleData) {
        getView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataInvalidated() {
        getView().setVisibility(View.GONE);
    }

    /**
     * Inflates the layout on the first call and reuses it after that, so onDataChanged and
     * onDataInvalidated work even when nothing has asked for the view yet.
     */
    @Override
    public View getView() {
        if (view == null) {
            view = View.inflate(context, R.layout.maplings_information_module_layout, null);
        }
        return view;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void setListener(PlaceDetailsModuleListener listener) {

    }
}
