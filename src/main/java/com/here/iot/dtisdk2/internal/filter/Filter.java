/*
 * Base for message filters that a DtiClient feeds with message events and that pass changes on to
 * a single listener. Setting a non-null listener registers the filter with the client for
 * received-message callbacks, and setting null unregisters it. Subclasses override the three
 * callbacks, which do nothing here, and call notifyListener to report a change. The static helpers
 * let subclasses group messages under a float key and then flatten the groups into one immutable
 * list.
 */
package com.here.iot.dtisdk2.internal.filter;

import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class Filter implements DtiClient.ReceivedMessageListener {

    public interface Listener {
        void onMessagesChanged();
    }

    protected final DtiClient dtiClient;
    protected final Platform platform;
    /**
     * This is null until set or after it has been cleared, and notifyListener then does nothing.
     */
    protected Listener listener;

    public Filter(DtiClient dtiClient, Platform platform) {
        this.dtiClient = dtiClient;
        this.platform = platform;
    }

    //region ---- lifecycle management -----------------------------------------------------------

    public void setListener(Listener listener) {
        // The field is assigned before the client is touched, so a callback that arrives during
        // registration already sees the new listener.
        this.listener = listener;
        if (listener == null) {
            dtiClient.removeReceivedMessageListener(this);
        } else {
            dtiClient.addReceivedMessageListener(this);
        }
    }

    //endregion

    //region ---- Listener Management ------------------------------------------------------------

    protected void notifyListener() {
        if (listener != null) {
            listener.onMessagesChanged();
        }
    }

    //endregion

    //region ---- MessageFilter Implementation ---------------------------------------------------

    public abstract List<ReceivedMessage> getMessages();

    public abstract List<ReceivedMessage> getMessages(DtiLocation currentLocation);

    //endregion

    //region ---- Implements DtiClient.ReceivedMessageListener -----------------------------------

    @Override
    public void onNewMessage(ReceivedMessage message) {}

    @Override
    public void onMessageUpdated(ReceivedMessage oldMessage, ReceivedMessage newMessage) {}

    @Override
    public void onMessageRemoved(ReceivedMessage removedMessage, boolean invalidation) {}

    //endregion

    //region ---- Messages kept by rank or position -----------------------------------------------

    /**
     * Adds the message to the list under its key, so messages that share a key are all kept.
     */
    protected static void addByKey(Map<Float, List<ReceivedMessage>> map, Float key,
            ReceivedMessage message) {
        // A key with no list yet gets a new one. A second message with rank 0.5 therefore lands
        // beside the first instead of replacing it.
        List<ReceivedMessage> sameKey = map.get(key);
        if (sameKey == null) {
            sameKey = new ArrayList<>();
            map.put(key, sameKey);
        }
        sameKey.add(message);
    }

    /**
     * The messages of all lists, in the lists' order.
     */
    protected static ImmutableList<ReceivedMessage> copyOf(Collection<List<ReceivedMessage>> lists) {
        List<ReceivedMessage> result = new ArrayList<>();
        for (List<ReceivedMessage> sameKey : lists) {
            result.addAll(sameKey);
        }
        return ImmutableList.copyOf(result);
    }

    //endregion

}
