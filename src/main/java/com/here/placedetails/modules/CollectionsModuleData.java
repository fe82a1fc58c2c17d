/*
 * Holds the collections listed in a ResultSet together with its place link. When hasContent finds
 * no non-empty collection list, setResultSet clears both and invalidates; otherwise it stores both
 * references and notifies a change.
 */
package com.here.placedetails.modules;

import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.utils.Preconditions;
import com.here.placedetails.datalayer.ResultSet;
import com.here.scbedroid.datamodel.collection;

import java.util.List;

public class CollectionsModuleData extends AbsModuleData {

    @Nullable
    public List<collection> collections;
    @Nullable
    public LocationPlaceLink placeLink;

    public static boolean hasContent(@Nullable final ResultSet resultSet) {
        // An empty list counts as no content, the same as null.
        return resultSet != null
                && resultSet.getCollections() != null
                && resultSet.getCollections().size() > 0;
    }

    @Nullable
    public List<collection> getCollections() {
        return collections;
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    @Override
    public void setResultSet(@Nullable ResultSet resultSet) {
        if (!hasContent(resultSet)) {
            placeLink = null;
            collections = null;
            notifyDataSetInvalidated();
            return;
        }
        final LocationPlaceLink placeLink = resultSet.getPlaceLink();
        // A result with collections must also carry a place link, and checkNotNull enforces that
        // before it is stored.
        Preconditions.checkNotNull(placeLink);
        this.placeLink = placeLink;
        collections = resultSet.getCollections();
        notifyDataSetChanged();
    }
}
