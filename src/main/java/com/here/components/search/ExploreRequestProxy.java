/*
 * Wraps an ExploreRequest with chainable setters for category, search center and map viewport. It
 * records the chosen category in recents each time the request is executed. The category is kept
 * both in a field and as a one-entry CategoryFilter on the request, and setCategory keeps the two
 * in step.
 */
package com.here.components.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.search.CategoryFilter;
import com.here.android.mpa.search.ExploreRequest;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.utils.Preconditions;

/**
 * This is the interface of Search API class {@link ExploreRequest} with
 * here.SDK RequestProxy enhancements.
 * Note: {@link ExploreRequest} actually extends {@link Request}
 */
public class ExploreRequestProxy extends DiscoveryRequestProxy<ExploreRequest> {

    @Nullable
    public Category m_category;

    public ExploreRequestProxy(@NonNull Context context) {
        this(context, new ExploreRequest());
    }

    public ExploreRequestProxy(@NonNull Context context, @NonNull ExploreRequest request) {
        super(context);
        // m_request is inherited from RequestProxy and must be set before execute, which checks
        // it.
        m_request = request;
    }

    private void addToRecents() {
        // With no category nothing is recorded; otherwise the category is added under the SEARCH
        // context.
        if (m_category != null) {
            Preconditions
                .checkNotNull(RecentsManager.instance())
                .addCategory(m_category, RecentsContext.SEARCH);
        }
    }

    public static CategoryFilter createCategoryFilter(@NonNull Category category) {
        final CategoryFilter categoryFilter = new CategoryFilter();
        categoryFilter.add(category);

        return categoryFilter;
    }

    public void execute(@NonNull final RequestCompletedListener searchCompletedListener) {
        // Recents are updated before the request runs, so the category is recorded even if the
        // search later fails or is cancelled.
        addToRecents();

        super.execute(searchCompletedListener);
    }

    public ExploreRequestProxy setCategory(@Nullable final Category category) {
        m_category = category;

        CategoryFilter filter = null;
        if (m_category != null) {
            filter = createCategoryFilter(m_category);
        }

        // Passing a null category clears any earlier category filter on the request.
        m_request.setCategoryFilter(filter);
        return this;
    }

    /**
     * Sets the search center
     * @param coordinate is the GeoCoordinate to search around
     */
    public ExploreRequestProxy setSearchCenter(final GeoCoordinate coordinate) {
        m_request.setSearchCenter(coordinate);
        return this;
    }

    public ExploreRequestProxy setMapViewport(
            final GeoBoundingBox mapViewport) {
        m_request.setMapViewport(mapViewport);
        return this;
    }
}
