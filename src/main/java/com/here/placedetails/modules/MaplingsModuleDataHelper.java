package com.here.placedetails.modules;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;
import com.here.live.core.data.details.Action;
import com.here.placedetails.datalayer.ResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper utility methods to use datalayer data.
 */
public class MaplingsModuleDataHelper {

    /**
     * Matched as a case-sensitive substring anywhere in an action's URI.
     */
    private static final String SHARE_HERE_COM = "share.placelinks.example";

    /**
     * Retrieves HLC{@link ItemLocationPlaceLink}.
     *
     * @param resultSet Datalayer resultset
     * @return HLC place link or null
     */
    public static ItemLocationPlaceLink getItemLocationPlaceLink(
            com.here.placedetails.datalayer.ResultSet resultSet) {
        ItemLocationPlaceLink retPlaceLink = null;

        if (resultSet != null && resultSet.getPlaceLink() instanceof ItemLocationPlaceLink) {
            retPlaceLink = (ItemLocationPlaceLink) resultSet.getPlaceLink();
        }

        return retPlaceLink;
    }

    /**
     * Retrieves HLC{@link Item}.
     *
     * @param resultSet Datalayer resultset
     * @return HLC item or null
     */
    public static Item getItem(com.here.placedetails.datalayer.ResultSet resultSet) {
        Item retItem = null;

        ItemLocationPlaceLink itemLocationPlaceLink = getItemLocationPlaceLink(resultSet);
        if (itemLocationPlaceLink != null) {
            retItem = itemLocationPlaceLink.getItem();
        }

        return retItem;
    }

    /**
     * Retrieves HLC{@link Subscription}.
     *
     * @param resultSet Datalayer resultset
     * @return HLC subscription or null
     */
    public static Subscription getSubscription(com.here.placedetails.datalayer.ResultSet resultSet) {
        Subscription retSubscription = null;

        ItemLocationPlaceLink itemLocationPlaceLink = getItemLocationPlaceLink(resultSet);
        if (itemLocationPlaceLink != null) {
            retSubscription = itemLocationPlaceLink.getSubscription();
        }

        return retSubscription;
    }

    /**
     * Retrieves HLC {@link Action}.
     *
     * @param resultSet Datalayer resultset
     * @return HLC actions or null
     */
    public static List<Action> getActions(com.here.placedetails.datalayer.ResultSet resultSet) {
        List<Action> retActions = null;
        Item item = getItem(resultSet);
        if (item != null) {
            retActions = new ArrayList<>(item.detailed.actions);
        }
        return retActions;
    }

    /**
     * Check if Action opens the share host.
     *
     * @param action Action to check against
     * @return true if action type is OPEN and opens the share host, otherwise false
     */
    public static boolean isOpenOnHereAction(Action action) {
        return action.payload.action == Action.Payload.Type.OPEN
                && action.payload.uri.contains(SHARE_HERE_COM);
    }
}
