/*
 * Shows a place's category text as a single view. The creator pairs the module with
 * CategoryModuleData. A data change shows the text, or hides the view when the category is empty,
 * and invalidation hides it.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

public class PlaceDetailsCategoryModule
        extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {

    public PlaceDetailsCategoryView categoryView;

    @NonNull
    public final Context context;

    public static final Creator CREATOR = new Creator() {
        @Override
        public boolean hasContent(@Nullable final ResultSet resultSet) {
            return CategoryModuleData.hasContent(resultSet);
        }

        @NonNull
        @Override
        public PlaceDetailsModule create(@NonNull final Context context) {
            // The creator always supplies CategoryModuleData, which the cast in getData relies on.
            return new PlaceDetailsCategoryModule(context, new CategoryModuleData());
        }
    };

    public PlaceDetailsCategoryModule(@NonNull final Context context,
            @NonNull final AbsModuleData moduleData) {
        super(moduleData);
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryModuleData getData() {
        return (CategoryModuleData) super.getData();
    }

    @NonNull
    @Override
    public PlaceDetailsCategoryView getView() {
        // Created lazily on first use and reused afterwards, so both notification handlers work on
        // the same view.
        if(categoryView == null) {
            categoryView = new PlaceDetailsCategoryView(context);
        }

        return categoryView;
    }

    @Override
    public void setListener(@Nullable final PlaceDetailsModuleListener listener) {
        // nothing to listen
    }

    @Override
    public void onDataChanged(@NonNull final AbsModuleData moduleData) {
        final PlaceDetailsCategoryView categoryView = getView();
        // Reads from this module's own data rather than the argument. A null or empty category
        // hides the view and leaves the previous text in place.
        final String category = getData().getCategoryString();

        final int viewVisibility;
        if (TextUtils.isEmpty(category)) {
            viewVisibility = View.GONE;
        } else {
            categoryView.setCategoryText(category);
            viewVisibility = View.VISIBLE;
        }

        categoryView.setVisibility(viewVisibility);
    }

    @Override
    public void onDataInvalidated() {
        // Only hides the view; the old text stays until the next change sets new text.
        getView().setVisibility(View.GONE);
    }

    @Override
    public void cancel() {
        // nothing to cancel
    }
}
