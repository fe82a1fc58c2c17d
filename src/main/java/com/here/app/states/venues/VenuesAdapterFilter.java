package com.here.app.states.venues;

import android.content.Context;
import android.widget.Filter;

import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Space;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds a flat list in which each level is followed by its matching spaces. Levels with no match
 * are left out.
 */
public abstract class VenuesAdapterFilter extends Filter {

    public String m_filterText;
    public List<Level> m_levels;
    public Context m_context;

    /**
     * Expects m_filterText to be trimmed and lower-cased already. Name and tags match anywhere in
     * the text, but the category name matches only as a prefix.
     */
    private boolean filter(Space space) {
        Locale locale = Locale.getDefault();
        String name = space.getContent().getName().toLowerCase(locale);
        if (name.contains(m_filterText)) {
            return true;
        }

        List<String> searchTags = space.getContent().getSearchTags();
        for (String tag : searchTags) {
            String searchTag = tag.toLowerCase(locale);
            if (searchTag.contains(m_filterText)) {
                return true;
            }
        }

        // Throws when a space has no category id or setContext was not called. This is reached
        // only when the name and tags did not match.
        String placeCategoryId = Preconditions.checkNotNull(
                space.getContent().getPlaceCategoryId());
        String categoryName = VenuePlaceLink.getCategoryName(
                Preconditions.checkNotNull(m_context), placeCategoryId);
        // Category names only match when they start with the searched text.
        if (categoryName != null && categoryName.toLowerCase(locale).startsWith(m_filterText)) {
            return true;
        }

        return false;
    }

    @Override
    public FilterResults performFiltering(CharSequence sequence) {
        FilterResults filterResults = new FilterResults();
        List<Level> data = m_levels;
        // A null query or null levels returns count 0 and null values.
        if (sequence != null && data != null) {
            @SuppressWarnings("unchecked")
            List<Object> objects = new ArrayList<>(data.size());
            // An empty query after trimming matches every space, since contains("") is always
            // true.
            m_filterText = sequence.toString().trim().toLowerCase(Locale.getDefault());

            // Example: level A holds spaces a1 and a2, level B holds b1, and only a2 matches. The
            // result is [A, a2] with count 2.
            for (Level level : data) {
                List<Space> sortedSpaces = level.getSortedSpaces();

                /*
                If result list doesn't contain a level, add the level to the list as a header. In
                other words, process a level only when it has at least one space.
                 */
                if (!sortedSpaces.isEmpty()) {
                    objects.add(level);

                    boolean levelIsEmpty = true;

                    for (Space space: sortedSpaces) {
                        // if there's no match on the space, don't add it to objects list
                        if (filter(space)) {
                            levelIsEmpty = false;
                            objects.add(space);
                        }
                    }

                    // if the level is not associated with any space matching search query, remove the
                    // level from result list.
                    if (levelIsEmpty) {
                        objects.remove(level);
                    }
                }
            }

            filterResults.count = objects.size();
            filterResults.values = objects;
        }
        return filterResults;
    }

    public void setContext(Context context) {
        m_context = context;
    }

    public void setLevels(List<Level> levels) {
        m_levels = levels;
    }
}
