package com.here.app.search;

import androidx.annotation.NonNull;

import com.here.components.data.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The place categories that the search can be browsed by: the map SDK's top-level categories in
 * their order; one that the SDK can't give is left out.
 */
class CategoryProvider {

    @NonNull
    List<Category> getCategories() {
        final List<Category> categories = new ArrayList<>();
        for (com.here.android.mpa.search.Category.Global global
                : com.here.android.mpa.search.Category.Global.values()) {
            final Category category = Category.fromPlaceCategoryId(global.toString());
            if (category != null) {
                categories.add(category);
            }
        }
        return categories;
    }
}
