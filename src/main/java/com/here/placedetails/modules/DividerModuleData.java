/*
 * Decides whether a divider shows. It has content only when the result has both HERE editorials
 * and reviews, and setResultSet notifies a change or an invalidation accordingly without storing
 * anything.
 */
package com.here.placedetails.modules;

import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

public class DividerModuleData extends AbsModuleData {
    @Override
    public void setResultSet(@Nullable ResultSet resultSet) {
        if (hasContent(resultSet)) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }

    }

    public static boolean hasContent(final @Nullable ResultSet resultSet) {
        return GuidesModuleData.hasEditorials(resultSet) && ReviewsModuleData.hasReviews(resultSet);
    }
}
