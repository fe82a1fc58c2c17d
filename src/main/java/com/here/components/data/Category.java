/*
 * Wraps an SDK search category so it can be used through CategoryIfc. Icon URL and id calls go
 * straight to the wrapped category, while lookups by id and by parent rewrap SDK results and turn
 * an uninitialized map engine into a logged wtf and a null result.
 */
package com.here.components.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.components.utils.HereLog;

public class Category implements CategoryIfc {
    public static final String LOG_TAG = Category.class.getSimpleName();
    @NonNull
    public final com.here.android.mpa.search.Category m_category;

    public Category(@NonNull com.here.android.mpa.search.Category category) {
        m_category = category;
    }

    /**
     * Returns null when the lookup finds no category or the map engine is not initialized; the
     * engine failure is logged, not thrown, so callers must handle null.
     */
    @Nullable
    public static Category fromPlaceCategoryId(@Nullable String categoryId) {
        com.here.android.mpa.search.Category category = null;
        try {
            category = Extras.RequestCreator.fetchCategory(categoryId);
        } catch (UnintializedMapEngineException error) {
            HereLog.wtf(LOG_TAG, "Engine issue in class 1");
        }

        return (category != null) ? new Category(category) : null;
    }

    @NonNull
    public com.here.android.mpa.search.Category getCategory() {
        return m_category;
    }

    @Override
    public String getIconUrl() {
        return m_category.getIconUrl();
    }

    @Override
    public String getId() {
        return m_category.getId();
    }

    @Nullable
    @Override
    public CategoryIfc getParent() {
        // A null parent from the SDK and an engine failure both give null here.
        com.here.android.mpa.search.Category parent = null;
        try {
            parent = m_category.getParent();
        } catch (UnintializedMapEngineException error) {
            HereLog.wtf(LOG_TAG, "Engine issue in class 1 parent");
        }

        return parent != null ? new Category(parent) : null;
    }
}
