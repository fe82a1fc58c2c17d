/*
 * Filter that ignores routes and ranks every received message against the current location with a
 * RelevanceStrategy, which is ArcDistanceRankingStrategy by default. Without a location it returns
 * the client's messages unranked. It passes on each add, update or removal event from the client
 * as a change.
 */
package com.here.iot.dtisdk2.internal.filter.direction;

import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.Constants;
import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.internal.filter.Filter;

import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class DirectionFilter extends Filter {

    private final RelevanceStrategy strategy;

    /* package-private */ DirectionFilter(DtiClient dtiClient,
                                          Platform platform,
                                          RelevanceStrategy relevanceStrategy) {
        super(dtiClient, platform);
        this.strategy = relevanceStrategy;
    }

    public DirectionFilter(DtiClient dtiClient, Platform platform) {
        this(dtiClient, platform, new ArcDistanceRankingStrategy(platform));
    }

    /**
     * Reverses float order, so the TreeMap yields the highest rank first. Null keys count as
     * negative infinity and sort last.
     */
    private final Comparator<Float> positionComparator = new Comparator<Float>() {
        @Override
        public int compare(Float first, Float second) {
            // Order is reversed
            float o1 = (first != null ? first : Float.NEGATIVE_INFINITY);
            float o2 = (second != null ? second : Float.NEGATIVE_INFINITY);
            return Float.compare(o2, o1);
        }
    };

    @Override
    public List<ReceivedMessage> getMessages() {
        return dtiClient.getReceivedMessages();
    }

    @Override
    public List<ReceivedMessage> getMessages(DtiLocation currentLocation) {

        List<ReceivedMessage> messages = dtiClient.getReceivedMessages();

        // Ranks are the map keys, and messages that share a rank are kept together in one list.
        SortedMap<Float, List<ReceivedMessage>> sortedMap = new TreeMap<>(positionComparator);
        for (ReceivedMessage message : messages) {

            float rank = strategy.getRelevanceRank(message, currentLocation);
            // Messages ranked at or below MIN_RELEVANCE are dropped, and messages with equal ranks
            // share one list in arrival order.
            if (rank > Constants.MIN_RELEVANCE) {
                addByKey(sortedMap, rank, message);
            }
        }

        // Under the reversed comparator, the head map holds the keys ordered before MIN_RELEVANCE,
        // which are the numerically greater ones. With ranks 0.4, 0.1 and 0.4, the result is both
        // 0.4 messages and then the 0.1 one, provided 0.1 exceeds MIN_RELEVANCE.
        sortedMap = sortedMap.headMap(Constants.MIN_RELEVANCE);

        return copyOf(sortedMap.values());
    }

    //region ---- DtiClient.ReceivedMessageListener Implementation -------------------------------

    @Override
    public void onNewMessage(ReceivedMessage message) {
        notifyListener();
    }

    @Override
    public void onMessageUpdated(ReceivedMessage oldMessage, ReceivedMessage newMessage) {
        notifyListener();
    }

    @Override
    public void onMessageRemoved(ReceivedMessage removedMessage, boolean invalidation) {
        notifyListener();
    }

    //endregion

}
