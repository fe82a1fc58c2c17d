/*
 * Keeps the last result set and derives the subscription and place link from it on each call, so
 * the getters always reflect that set. Listeners are told of a change when the set has a
 * subscription, and of invalidation otherwise.
 */
package com.here.placedetails.modules;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.live.core.data.Subscription;
import com.here.placedetails.datalayer.ResultSet;

/**
 * Class to hold retrieved Location Attribution
 */
public class MaplingsAttributionModuleData extends AbsModuleData {

    private ResultSet m_resultSet;

    public static boolean hasContent(ResultSet resultSet) {
        return MaplingsModuleDataHelper.getSubscription(resultSet) != null;
    }

    @Override
    public void setResultSet(ResultSet resultSet) {
        // Stored before the check, because getSubscription reads this field.
        m_resultSet = resultSet;

        if (getSubscription() != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    public Subscription getSubscription() {
        return MaplingsModuleDataHelper.getSubscription(m_resultSet);
    }

    public ItemLocationPlaceLink getPlaceLink() {
        return MaplingsModuleDataHelper.getItemLocationPlaceLink(m_resultSet);
    }


}
