/*
 * Stand-in for the map SDK's category filter of explore requests (outside code that can't be had).
 */
package com.here.android.mpa.search;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilter {
    final List<String> m_ids = new ArrayList<>();

    public CategoryFilter add(Category category) {
        m_ids.add(category.getId());
        return this;
    }
}
