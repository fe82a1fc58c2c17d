/*
 * Filters the client's received messages to those lying along a route, ordered by each message's
 * fractional position on it as computed by RouteMap. Two index maps are built lazily from
 * dtiClient on the first query. After that, the message callbacks keep them current, but only
 * while they are valid; the callbacks notify the listener in every case. A cached flattened list
 * from getMessages is dropped on every indexed change.
 */
package com.here.iot.dtisdk2.internal.filter.route;

import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.Constants;
import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.internal.filter.Filter;
import com.here.iot.dtisdk2.internal.util.ImmutableList;
import com.here.iot.dtisdk2.toolbox.filter.RoutePath;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RouteFilter extends Filter {

    /**
     * Nulls sort as negative infinity, which lets removeMessage look up the null position of a
     * message that was never indexed without a NullPointerException; no stored key is that low, so
     * the lookup finds nothing.
     */
    private final Comparator<Float> positionComparator=new Comparator<Float>() {
        @Override
        public int compare( Float lhs, Float rhs ) {
            float lhsPosition=lhs!=null?lhs.floatValue():Float.NEGATIVE_INFINITY;
            float rhsPosition=rhs!=null?rhs.floatValue():Float.NEGATIVE_INFINITY;

            return Float.compare(lhsPosition,rhsPosition);
        }
    };
    /**
     * Reverse index that records the key each message was stored under, so removal needs no
     * recomputation of its route position.
     */
    private final Map<ReceivedMessage,Float > messageToPositionMap= new HashMap<>();
    /**
     * Keyed by route position; messages at the same position are kept together in one list.
     */
    private final SortedMap<Float, List<ReceivedMessage> > positionToMessageMap=new TreeMap<>(positionComparator);

    /**
     * Null means stale; rebuilt on the next getMessages call.
     */
    private ImmutableList<ReceivedMessage> messages;

    private boolean isIndexMapsValid;
    private final RouteMap routeMap;

    RouteFilter(DtiClient dtiClient, Platform platform, RouteMap routeMap) {
        super(dtiClient, platform);
        this.routeMap = routeMap;
    }

    public RouteFilter(DtiClient dtiClient, Platform platform, RoutePath route) {
        super(dtiClient,platform);
        routeMap=new RouteMap(route,platform,Constants.FILTER_RANGE_METERS);
    }

    @Override
    public ImmutableList<ReceivedMessage> getMessages() {
        if(messages==null){
            ensureIndexMaps();

            messages=copyOf(positionToMessageMap.values());
        }

        return messages;
    }


    @Override
    public List<ReceivedMessage> getMessages( DtiLocation location ) {
        final float position= routeMap.getClosestRoutePosition(location.latitude(),location.longitude());

        // RouteMap returns negative infinity when the location is farther than the filter range
        // from every segment; the small tolerance keeps position 0 valid.
        if(position<-0.0001 ){
            return ImmutableList.empty();
        }


        ensureIndexMaps( );

        // tailMap keeps keys at or after the current position, so only messages at or ahead of the
        // location are returned, with the lists passed in ascending position order.
        return copyOf( positionToMessageMap.tailMap(position).values() );
    }

    @Override
    public void onNewMessage( ReceivedMessage message ) {
        if(isIndexMapsValid) {
            invalidateMessages();
            addMessage(message);
        }

        notifyListener();
    }

    @Override
    public void onMessageUpdated( ReceivedMessage oldMessage, ReceivedMessage newMessage ) {
        if(isIndexMapsValid) {
            invalidateMessages();
            // Removing before adding keeps the message indexed even if old and new compare equal
            // as map keys.
            removeMessage(oldMessage);
            addMessage(newMessage);
        }

        notifyListener();
    }

    @Override
    public void onMessageRemoved( ReceivedMessage message, boolean manualItemRemoval ) {
        if(isIndexMapsValid) {
            invalidateMessages();
            removeMessage(message);
        }

        notifyListener();
    }


    private float getClosestRoutePosition( ReceivedMessage message ) {

        DtiLocation location=message.eventLocation();

        return routeMap.getClosestRoutePosition(location.latitude(),location.longitude());
    }


    private void ensureIndexMaps(){
        if(isIndexMapsValid){
            return;
        }

        List<ReceivedMessage> messages= dtiClient.getReceivedMessages();

        for( ReceivedMessage rm:messages){
            addMessage(rm);
        }

        isIndexMapsValid=true;
    }


    private void addMessage( ReceivedMessage message ) {
        float position= getClosestRoutePosition(message);

        // Messages outside the filter range of the route are left out of both maps.
        if(position>-0.0001 ){
            messageToPositionMap.put(message, position);
            addByKey( positionToMessageMap, position, message );
        }
    }


    private void removeMessage( ReceivedMessage message ) {
        Float position=messageToPositionMap.remove(message);

        // The position entry is removed once no other message is left at that position.
        List<ReceivedMessage> atPosition=positionToMessageMap.get(position);

        if(atPosition!=null && atPosition.remove(message) && atPosition.isEmpty() ) {
            positionToMessageMap.remove(position);
        }
    }

    private void invalidateMessages() {
        messages=null;
    }
}
