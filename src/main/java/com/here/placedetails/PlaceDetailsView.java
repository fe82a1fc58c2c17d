/*
 * Top-level place details view. Its constructor inflates its contents, finds the scroll view and
 * the progress view, and builds a PlaceDetailsModulesController over the modules layout. Data and
 * the module listener pass straight to the controller, and the module getters look modules up by
 * ModuleType. The progress view's visibility follows the flag passed to
 * setProgressIndicatorViewVisible.
 */
package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.placedetails.R;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.ObservableScrollView;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.modules.ModuleType;
import com.here.placedetails.modules.PlaceDetailsDeparturesModule;
import com.here.placedetails.modules.PlaceDetailsModule;
import com.here.placedetails.modules.PlaceDetailsModulesController;

import com.here.utils.Preconditions;
import com.here.placedetails.modules.PlaceDetailsModuleListener;

/**
 * Top level view for the place details card.
 */
public class PlaceDetailsView extends FrameLayout {

    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final View progressView;
    @NonNull
    public final PlaceDetailsModulesController modulesController;

    public PlaceDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflation must come first because the three calls below search the inflated children.
        inflate(context, R.layout.place_details_view_contents, this);

        scrollView = findScrollView();
        progressView = findProgressView();
        modulesController = createModulesController();
    }

    @NonNull
    public PlaceDetailsModulesController createModulesController() {
        LinearLayout modulesLayout = findViewById(R.id.modulesLayout);

        // Removes the layout's padding so the modules fill the scroll area from edge to edge.
        modulesLayout.setPadding(0, 0, 0, 0);

        return new PlaceDetailsModulesController(modulesLayout);
    }

    @Nullable
    public PlaceDetailsModule getModule(@NonNull ModuleType moduleType) {
        return modulesController.get(moduleType);
    }

    @Nullable
    public PlaceDetailsDeparturesModule getPlaceDetailsDeparturesModule() {
        // The cast requires the DEPARTURES module to be a PlaceDetailsDeparturesModule; a null
        // lookup passes through as null.
        return (PlaceDetailsDeparturesModule) modulesController.get(ModuleType.DEPARTURES);
    }

    @NonNull
    public ObservableScrollView findScrollView() {
        View view = findViewById(R.id.scrollView);
        // Checks the view before the cast, so the id must exist in place_details_view_contents.
        Preconditions.checkNotNull(view);
        return (ObservableScrollView) view;
    }


    @NonNull
    public View findProgressView() {
        View view = findViewById(R.id.placeDetailsCardProgressView);
        Preconditions.checkNotNull(view);
        return view;
    }

    public ObservableScrollView getScrollView() {
        return scrollView;
    }

    public void setListener(PlaceDetailsModuleListener listener) {
        modulesController.setListener(listener);
    }

    /**
     * Null is accepted and handed to the controller as is.
     */
    public void setData(@Nullable ResultSet data) {
        modulesController.setData(data);
    }

    public void setProgressIndicatorViewVisible(boolean inProgress) {
        // ViewUtils.toVisibility turns the flag into a visibility value for the progress view.
        progressView.setVisibility(ViewUtils.toVisibility(inProgress));
    }

}
