/*
 * Turns a ResultSet into one display string of category names and tells observers whether there is
 * any. setResultSet uses hasContent as a gate. With no content it clears the string and
 * invalidates. Otherwise it joins the place's category names, or resolves the place link's single
 * category through Extras.RequestCreator.fetchCategory, and then notifies a change.
 */
package com.here.placedetails.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Category;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceImpl;
import com.here.components.data.PlaceIfc;
import com.here.utils.Preconditions;
import com.here.placedetails.datalayer.ResultSet;

import java.util.List;

public class CategoryModuleData extends AbsModuleData {
    @NonNull
    public String categoryString = "";

    /**
     * A place takes precedence. A place with a non-null category list counts as content even when
     * the list is empty; the place link's category is only considered when there is no place or
     * the place has no category list.
     */
    public static boolean hasContent(final @Nullable ResultSet resultSet) {

        if (resultSet == null) {
            return false;
        }

        // Casts the place to PlaceImpl, so a PlaceIfc of another implementation throws
        // ClassCastException.
        return (resultSet.getPlace() != null && ((PlaceImpl) resultSet.getPlace()).getCategories() != null)
            || (resultSet.getPlaceLink() != null && resultSet.getPlaceLink().category != null);

    }

    @Override
    public void setResultSet(@Nullable ResultSet resultSet) {
        if (!hasContent(resultSet)) {
            categoryString = "";
            notifyDataSetInvalidated();
            return;
        }
        // resultSet is non-null here because hasContent returned true.
        final PlaceIfc place = resultSet.getPlace();
        final LocationPlaceLink placeLink = resultSet.getPlaceLink();
        if (place != null && ((PlaceImpl) place).getCategories() != null) {
            List<Category> categories = ((PlaceImpl) place).getCategories();
            // The isFirst flag keeps the ", " separator from leading or trailing. Categories named
            // Cafe and Bar give "Cafe, Bar", and an empty list gives "".
            StringBuilder builder = new StringBuilder();
            boolean isFirst = true;
            for (Category category: categories) {
                if (!isFirst) {
                    builder.append(", ");
                }
                final String categoryString = category.getName();
                builder.append(categoryString);
                isFirst = false;
            }
            final String joined = builder.toString();
            Preconditions.checkNotNull(joined);
            this.categoryString = joined;
        } else {
            Category category = null;
            try {
                category = Extras.RequestCreator.fetchCategory(placeLink.category.getId());
            } catch (UnintializedMapEngineException e) {
                // On an engine exception category stays null, so the string is cleared below, yet
                // observers still get a change rather than an invalidation.
                core.lib.components.checks.Preconditions.reportError("CategoryModuleData", "Engine issue in class 4");
            }
            // When no category is found, categoryString is cleared.
            categoryString = category != null ? category.getName() : "";
        }
        notifyDataSetChanged();
    }

    @NonNull
    public String getCategoryString() {
        return categoryString;
    }
}
