/*
 * Builds TrackableAction records for user events, with one static factory per kind of event, each
 * creating an action and filling its action, mode, object, place and target fields from the
 * arguments. Most factories store the TrackableEvent name as the action. The live-sight, transit,
 * item and recommendation factories instead set the action to "use" and put the event in mode. The
 * item factories pass the Item to the TrackableAction constructor, then let mapItemParameters
 * derive the object, place and target fields from the item's type and its extended data.
 */
package com.here.live.core.data.action;

import com.here.live.core.data.Item;
import com.here.live.core.data.favorite.FavoriteExtended;
import com.here.live.core.data.favorite.ScbeFavoriteObject;
import com.here.live.core.data.message.MessageExtended;
import com.here.live.core.data.pt.StationExtended;
import com.here.live.core.data.social.SocialExtended;
import com.here.live.core.data.weather.WeatherExtended;

public class TrackableActionHelper {

    /**
     * Place name and id go to the place fields, and object name and id go to the object fields;
     * the argument order puts each name before its id.
     */
    public static TrackableAction createAccessPDCActivity(String placeName, String placeId,
            String objectName, String objectId) {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.ACCESS_PDC.name());
        activity.setPlaceId(placeId);
        activity.setPlaceIdDisplayName(placeName);
        activity.setObject(objectId);
        activity.setObjectDisplayName(objectName);

        return activity;
    }

    public static TrackableAction createAccessPTActivity(String objectName, String objectId) {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.ACCESS_PT_INFORMATION.name());
        activity.setObject(objectId);
        activity.setObjectDisplayName(objectName);

        return activity;
    }

    /**
     * Unlike the other factories, this returns a PendingTrackableAction built with the
     * FAVORITE_ADDED event, the placeholder Item.NULL and the client id, and then also sets the
     * action name on it.
     */
    public static TrackableAction createAddFavoriteActivity(String clientId, String placeId,
            String placeName, String objectId, String objectName) {

        TrackableAction action = new PendingTrackableAction(TrackableEvent.FAVORITE_ADDED, Item.NULL, clientId);

        action.setAction(TrackableEvent.FAVORITE_ADDED.name());
        action.setPlaceId(placeId);
        action.setPlaceIdDisplayName(placeName);
        action.setObject(objectId);
        action.setObjectDisplayName(objectName);

        return action;
    }

    public static TrackableAction createApplicationStartupActivity() {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.APPLICATION_STARTUP.name());

        return activity;
    }
    
    public static TrackableAction createDirectionsActivity(String placeName, String placeId,
            String objectName, String objectId) {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.REQUEST_DIRECTIONS.name());        
        activity.setPlaceIdDisplayName(placeName);
        activity.setPlaceId(placeId);
        activity.setObject(objectId);
        activity.setObjectDisplayName(objectName);

        return activity;
    }

    /**
     * The query text is carried in the mode field, not in the object.
     */
    public static TrackableAction createDiscoverActivity(String objectName, String objectId,
            String query) {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.DISCOVERY_REQUEST.name());
        activity.setMode(query);
        activity.setObject(objectId);
        activity.setObjectDisplayName(objectName);

        return activity;
    }

    /**
     * The place category and its id are recorded as the object, so the object fields describe the
     * category rather than the opened place.
     */
    public static TrackableAction createDiscoveryOpenResultActivity(String placeName,
            String placeId, String placeCategory, String placeCategoryId) {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.DISCOVERY_OPEN_RESULT.name());
        activity.setPlaceId(placeId);
        activity.setPlaceIdDisplayName(placeName);
        activity.setObject(placeCategoryId);
        activity.setObjectDisplayName(placeCategory);

        return activity;
    }

    public static TrackableAction createFTUDoneActivity() {

        TrackableAction activity = new TrackableAction();
        activity.setAction(TrackableEvent.FTU_DONE.name());
        
        return activity;
    }
    
    private static TrackableAction createGuidanceActivity(String placeName, String placeId,
            String objectName, String objectId) {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.GUIDANCE.name());        
        activity.setPlaceIdDisplayName(placeName);
        activity.setPlaceId(placeId);
        activity.setObject(objectId);
        activity.setObjectDisplayName(objectName);

        return activity;
    }

    public static TrackableAction createItemDismissActivity(Item item) {
        TrackableAction activity = new TrackableAction(TrackableEvent.ITEM_DISMISSED, item);

        return mapItemParameters(activity, item);
    }

    public static TrackableAction createItemOpenActivity(Item item) {
        TrackableAction activity = new TrackableAction(TrackableEvent.ITEM_OPENED, item);

        return mapItemParameters(activity, item);
    }

    public static TrackableAction createItemPermanentDismissActivity(Item item) {
        TrackableAction activity = new TrackableAction(TrackableEvent.ITEM_PERMANENTLY_DISMISSED, item);

        return mapItemParameters(activity, item);
    }

    /**
     * Uses the generic "use" action with LIVE_SIGHT_ENABLED as the mode, the same shape
     * createTransitActivity uses for transit.
     */
    public static TrackableAction createLiveSightActivity() {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction("use");
        activity.setMode(TrackableEvent.LIVE_SIGHT_ENABLED.name());

        return activity;
    }

    /**
     * No item is passed to the constructor, so the object id and name come only from the
     * arguments, through mapRequestRecommendationParameters.
     */
    public static TrackableAction createRequestRecommendationsActivity(String objectId,
            String objectName) {
        TrackableAction activity = new TrackableAction(TrackableEvent.ITEM_REQUEST_RECOMMENDATIONS,
                null);

        return mapRequestRecommendationParameters(activity, objectId, objectName);
    }

    public static TrackableAction createSearchActivity(String query) {
        TrackableAction activity = new TrackableAction();
        
        activity.setAction(TrackableEvent.SEARCH.name());
        // The query fills both the object and its display name.
        activity.setObject(query);
        activity.setObjectDisplayName(query);

        return activity;
    }

    /**
     * Builds the basic search action, then records the place as the target; for example, query
     * "cafe" with place id p1 gives object "cafe" and target p1.
     */
    public static TrackableAction createSearchActivity(String query, String placeId, String placeName) {
        
        TrackableAction activity = createSearchActivity(query);
       
        if(activity == null) {
            return null;
        }
        
        activity.setTarget(placeId);
        activity.setTargetDisplayName(placeName);

        return activity;
    }

    public static TrackableAction createTransitActivity() {

        TrackableAction activity = new TrackableAction();
        
        activity.setAction("use");
        activity.setMode(TrackableEvent.TRANSIT_INFORMATION_ENABLED.name());

        return activity;
    }

    /**
     * Sets the action to "use" and the mode to whatever getEvent returns, then chooses the object
     * fields by item type, testing favourite, station, weather, friendPlace and liveMessage in
     * that order. Each branch fetches the extended data through getExtended with the matching
     * class, so the item's payload must be of that class. In every branch the object id starts
     * with the item type and a slash.
     */
    private static TrackableAction mapItemParameters(TrackableAction activity, Item item) {
        activity.setAction("use");
        activity.setMode(activity.getEvent());

        // Favourites record the favourite object's id and name, and keep the item name as the
        // place display name.
        if (item.ofType("favourite")) {
            FavoriteExtended extendedItem = item.getExtended(FavoriteExtended.class);
            ScbeFavoriteObject object = extendedItem.getObject();
            activity.setObject(item.getType() + "/" + object.getId());
            activity.setObjectDisplayName(object.getName());
            activity.setPlaceIdDisplayName(item.getName());
        } else if (item.ofType("station")) {
            StationExtended extendedItem = item.getExtended(StationExtended.class);
            activity.setObject(item.getType() + "/" + extendedItem.getId());
            activity.setObjectDisplayName(item.getName());
        } else if (item.ofType("weather")) {
            WeatherExtended extendedItem = item.getExtended(WeatherExtended.class);
            activity.setObject(item.getType() + "/" + extendedItem.getIcon_name());
            activity.setObjectDisplayName(extendedItem.getIcon_name());
        } else if (item.ofType("friendPlace")) {
            SocialExtended extendedItem = item.getExtended(SocialExtended.class);
            activity.setObject(item.getType() + "/" + extendedItem.getSource().getObjectId());
            activity.setObjectDisplayName(item.getName());
            activity.setPlaceId(extendedItem.getPlace().getId());
            activity.setPlaceIdDisplayName(item.getName());
            activity.setTarget(Integer.valueOf(extendedItem.getSocial().getUser().getUid())
                    .toString());
            activity.setTargetDisplayName(extendedItem.getSocial().getUser().getName());
        } else if (item.ofType("liveMessage")) {
            MessageExtended extendedItem = item.getExtended(MessageExtended.class);
            activity.setObject(item.getType() + "/" + extendedItem.getObject().getId());
            activity.setObjectDisplayName(item.getName());
        } else {

            activity.setObject(item.getType() + "/" + item.getExtended().getChannel() + "/"
                    + item.getName());
            activity.setObjectDisplayName(item.getExtended().getChannel() + " - " + item.getName());
        }

        return activity;
    }

    /**
     * Follows the same "use" action and event-as-mode pattern as mapItemParameters, but takes the
     * object straight from the arguments.
     */
    private static TrackableAction mapRequestRecommendationParameters(TrackableAction activity,
            String objectId, String objectName) {

        activity.setAction("use");
        activity.setMode(activity.getEvent());

        activity.setObject(objectId);
        activity.setObjectDisplayName(objectName);

        return activity;
    }
}
