/*
 * Holds the action list, colour and place link taken from a result set, and tells listeners
 * whether the module has data. setResultSet fills all three and notifies a change only when the
 * list is non-empty; otherwise it resets them and notifies invalidation.
 */
package com.here.placedetails.modules;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.utils.Preconditions;
import com.here.live.core.data.details.Action;
import com.here.placedetails.datalayer.ResultSet;

import java.util.List;

/**
 * Class to hold retrieved HLC channel actions available for a maplings.
 */
public class MaplingsActionModuleData extends AbsModuleData {

    private List<Action> m_actions;
    private int m_color;
    private ItemLocationPlaceLink m_placeLink;

    public ItemLocationPlaceLink getPlaceLink() {
        return m_placeLink;
    }

    public List<Action> getActions() {
        return m_actions;
    }

    public int getColor() {
        return m_color;
    }

    @Override
    public void setResultSet(ResultSet resultSet) {
        m_actions = MaplingsModuleDataHelper.getActions(resultSet);

        if (m_actions != null && m_actions.size() > 0) {
            m_placeLink = Preconditions
                    .checkNotNull(MaplingsModuleDataHelper.getItemLocationPlaceLink(resultSet));
            // The colour comes from the place link's subscription.
            m_color = m_placeLink.getSubscription().getColor();
            notifyDataSetChanged();
        } else {
            m_placeLink = null;
            m_actions = null;
            // -1 marks that there is no colour while the data is invalidated.
            m_color = -1;
            notifyDataSetInvalidated();
        }
    }

    public static boolean hasActions(ResultSet resultSet) {
        // Only checks for a non-null list, so an empty list counts as having actions even though
        // setResultSet would invalidate on it.
        return MaplingsModuleDataHelper.getActions(resultSet) != null;
    }
}
