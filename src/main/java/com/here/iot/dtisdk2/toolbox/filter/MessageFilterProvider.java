package com.here.iot.dtisdk2.toolbox.filter;

import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.filter.MessageFilterProviderImpl;

import java.util.List;

/**
 * Entry point for route-based filtering of traffic messages. Callers obtain an instance through
 * create() rather than a constructor.
 */
public abstract class MessageFilterProvider {

    /**
     * Factory method to create a {@link MessageFilterProvider}.
     * @param dtiClient traffic incident client.
     * @return a MessageFilterProvider instance.
     */
    public static MessageFilterProvider create(final DtiClient dtiClient) {
        return new MessageFilterProviderImpl(dtiClient);
    }

    /**
     * Tell the provider the observed route path. The path will be used to compare incoming
     * traffic messages to decide if the message is possibly on the route.
     * @param routePath route path.
     */
    public abstract void setRoutePath(final RoutePath routePath);

    /**
     * Get the upcoming traffic messages.
     * @return a list of the upcoming traffic messages.
     */
    public abstract List<ReceivedMessage> getUpcomingMessages();

    /**
     * Get all the incoming traffic messages which are possibly on the observed route path.
     * @return a list of the incoming traffic messages which are possibly on the path.
     */
    public abstract List<ReceivedMessage> getMessagesOnRoutePath();

    /**
     * Registers a listener for the callbacks declared in Listener.
     */
    public abstract void addListener(final Listener listener);

    public abstract void removeListener(final Listener listener);

    /**
     * Listener for changes in the traffic messages.
     */
    public interface Listener {
        /**
         * Callbacks carry no data, so a listener reads the current lists back through the getters.
         */
        void onUpcomingMessagesChanged();

        void onMessagesOnPathChanged();
    }
}
