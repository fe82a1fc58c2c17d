/*
 * Picks out the received messages that matter by delegating to one active Filter, which is a
 * direction filter when no route path is set and a route filter otherwise. Two results are cached:
 * the messages on the path and the messages upcoming from the current location. The getters fill
 * the caches lazily, filter change events and moves of more than 10 meters refresh them, and
 * switching filters resets them. The provider is registered with the filter and the location
 * provider only while at least one listener is attached, and listeners hear only of lists that
 * differ from the cached ones.
 */
package com.here.iot.dtisdk2.internal.filter;

import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LocationProvider;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.internal.filter.direction.DirectionFilter;
import com.here.iot.dtisdk2.internal.filter.route.RouteFilter;
import com.here.iot.dtisdk2.internal.util.ComparisonUtils;
import com.here.iot.dtisdk2.internal.util.ImmutableList;
import com.here.iot.dtisdk2.toolbox.filter.MessageFilterProvider;
import com.here.iot.dtisdk2.toolbox.filter.RoutePath;

import java.util.ArrayList;
import java.util.List;

public class MessageFilterProviderImpl
        extends MessageFilterProvider
        implements LocationProvider.Listener, Filter.Listener {

    private static final String TAG = "MessageFilterProvider";

    private final DtiClient client;
    private final Platform platform;
    private final LocationProvider locationProvider;

    private final List<MessageFilterProvider.Listener> listenerList = new ArrayList<>();

    private Filter filter;
    /**
     * A null cache means no result has been computed for the current filter yet, so the next
     * getter call or refresh recomputes it.
     */
    private List<ReceivedMessage> onRouteMessages;
    private List<ReceivedMessage> upcomingMessages;
    /**
     * This is the location of the last movement-driven refresh, not of the last update received.
     */
    private DtiLocation lastCheckedLocation;
    /**
     * True while the provider is registered with the filter and the location provider, that is,
     * while listenerList is non-empty.
     */
    private boolean isRunning;

    private RoutePath routePath;

    //region ---- Lifecycle management -----------------------------------------------------------

    MessageFilterProviderImpl(DtiClient client,
                              Platform platform,
                              LocationProvider locationProvider) {
        this.client = client;
        this.platform = platform;
        this.locationProvider = locationProvider;
        this.filter = new DirectionFilter(client, platform);
    }

    public MessageFilterProviderImpl(DtiClient client) {
        this(client, Platform.Real.getInstance(), client.getLocationProvider());
    }

    //endregion

    //region ---- Public API ---------------------------------------------------------------------

    @Override
    public List<ReceivedMessage> getMessagesOnRoutePath() {
        if (onRouteMessages == null) {
            this.onRouteMessages = filter.getMessages();
        }
        return onRouteMessages;
    }

    @Override
    public List<ReceivedMessage> getUpcomingMessages() {
        if (upcomingMessages == null) {
            DtiLocation currentLocation = locationProvider.getLocation();
            // Nothing is cached here, so a later call tries again once a location is known.
            if (currentLocation == null) {
                return ImmutableList.empty();
            } else {
                upcomingMessages = filter.getMessages(currentLocation);
            }
        }
        return upcomingMessages;
    }

    @Override
    public void setRoutePath(RoutePath newPath) {
        if (newPath == null) {
            // An existing direction filter is left in place, so switchFilter does not clear the
            // cached lists.
            if (!(filter instanceof DirectionFilter)) {
                switchFilter(new DirectionFilter(client, platform));
            }
        } else {
            if (ComparisonUtils.equal(this.routePath, newPath)) {
                return;
            }
            // The route filter and the stored routePath both receive the RoutePath built from
            // newPath, not newPath itself.
            newPath = new RoutePath(newPath);
            switchFilter(new RouteFilter(client, platform, newPath));
        }

        // A null path also reaches this line and clears the stored path. An equal non-null path
        // returned earlier and leaves everything unchanged.
        this.routePath = newPath;
    }

    //endregion

    //region ---- Listener manipulation ----------------------------------------------------------

    @Override
    public void addListener(MessageFilterProvider.Listener listener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }

        // Only the first listener starts the registrations, and isRunning keeps later adds from
        // registering the provider a second time.
        if (!listenerList.isEmpty() && !isRunning) {
            isRunning = true;
            filter.setListener(this);
            locationProvider.addListener(this);
        }
    }

    @Override
    public void removeListener(MessageFilterProvider.Listener listener) {
        listenerList.remove(listener);

        if (listenerList.isEmpty() && isRunning) {
            isRunning = false;
            locationProvider.removeListener(this);
            filter.setListener(null);
        }
    }

    //endregion

    //region ---- Interface LocationProvider.Listener --------------------------------------------

    @Override
    public void onLocationChanged(DtiLocation newLocation) {
        if (newLocation == null) {
            return;
        }

        if (lastCheckedLocation != null) {

            // lastCheckedLocation moves only on a refresh, so small steps add up. After a 6 m move
            // and then another 6 m move in the same direction, the second update is 12 m away and
            // triggers a refresh.
            if (platform.getDistanceM(lastCheckedLocation.latitude(), lastCheckedLocation.longitude(),
                    newLocation.latitude(), newLocation.longitude()) <= 10) {
                // Don't refresh if distance is not more than 10 meters
                return;
            }
        }

        updateUpcomingMessages(newLocation);
        lastCheckedLocation = newLocation;

    }

    //endregion

    //region ---- Implements MessageFilter.Listener ----------------------------------------------

    @Override
    public void onMessagesChanged() {
        updateMessagesOnPath();

        // Upcoming messages depend on position, so they are recomputed only when a current
        // location is available.
        DtiLocation currentLocation = locationProvider.getLocation();
        if (currentLocation != null) {
            updateUpcomingMessages(currentLocation);
        }
    }

    //endregion

    //region ---- Helper ----------------------------------------------------------------------

    /* Package-private */ void switchFilter(Filter filter) {
        // The old filter is detached first, so its notifications no longer reach this provider.
        // The new filter is attached only while listeners exist.
        this.filter.setListener(null);
        this.filter = filter;
        this.onRouteMessages = null;
        this.upcomingMessages = null;
        if (isRunning) {
            this.filter.setListener(this);
        }
    }

    private void updateMessagesOnPath() {
        List<ReceivedMessage> onPathMessages = this.filter.getMessages();
        // A null cache never equals the new list, so the first refresh after a switch notifies
        // listeners even when the content has not changed.
        if (onPathMessages.equals(this.onRouteMessages)) {
            return;
        }

        this.onRouteMessages = onPathMessages;
        for (MessageFilterProvider.Listener listener : listenerList) {
            listener.onMessagesOnPathChanged();
        }
    }

    private void updateUpcomingMessages(DtiLocation newLocation) {
        List<ReceivedMessage> filteredMessages = this.filter.getMessages(newLocation);
        if (filteredMessages.equals(this.upcomingMessages)) {
            return;
        }

        this.upcomingMessages = filteredMessages;
        for (MessageFilterProvider.Listener listener : listenerList) {
            listener.onUpcomingMessagesChanged();
        }
    }

    //endregion

}
