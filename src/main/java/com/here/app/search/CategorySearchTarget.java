package com.here.app.search;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.Category;

/**
 * A category search picked in the suggestion list: the category to look for, and whether to look
 * for it near the user's position rather than around the map centre.
 */
public class CategorySearchTarget {

    @NonNull
    public final Category category;

    public final boolean nearby;

    /**
     * @param context the picking view's context; the category's name comes localized from the map
     *                SDK, so the target keeps none of it
     */
    public CategorySearchTarget(@NonNull Category category, @NonNull Context context,
                                boolean nearby) {
        this.category = category;
        this.nearby = nearby;
    }
}
