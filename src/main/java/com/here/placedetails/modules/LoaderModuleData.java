/*
 * Maps a result set to observer notifications for the loader module: a null result set counts as
 * content and triggers invalidation, while any non-null one triggers a change notification.
 */
package com.here.placedetails.modules;

import androidx.annotation.Nullable;

import com.here.placedetails.datalayer.ResultSet;

/**
 * Contains current state of the page for {@link PlaceDetailsLoaderModule}.
 */
public class LoaderModuleData extends AbsModuleData {

    @Override
    public void setResultSet(@Nullable final ResultSet resultSet) {
        if (hasContent(resultSet)) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    public static boolean hasContent(@Nullable final ResultSet resultSet) {
        return resultSet == null;
    }
}
