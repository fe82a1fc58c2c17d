/*
 * Counts a result set as having content only when its place link is an ItemLocationPlaceLink, and
 * a null result set has none; setResultSet turns that test into a changed or invalidated
 * notification.
 */
package com.here.placedetails.modules;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.placedetails.datalayer.ResultSet;

public class MaplingsInformationModuleData extends AbsModuleData {

    public static boolean hasContent(ResultSet resultSet) {
        return resultSet != null && (resultSet.getPlaceLink() instanceof ItemLocationPlaceLink);
    }

    @Override
    public void setResultSet(ResultSet resultSet) {
        if (hasContent(resultSet)) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

}
