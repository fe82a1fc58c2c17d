/*
 * Front for all Maplings data requests. At the moment of each call it picks a delegate: the online
 * store when the live configuration allows online access, and the offline store otherwise. It
 * forwards the arguments unchanged. Results reach the caller only through the listener interfaces
 * declared here, and each call returns the delegate's Request. Because the choice is made per
 * call, changing the online setting affects only requests started afterwards.
 */
package com.here.components.maplings;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.utils.Strings;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;
import com.here.live.core.settings.LiveConfigProvider;

import java.util.Collection;
import java.util.List;

public class MaplingsDataStore {

    /**
     * Key under which this store is looked up from DataStoreProvider, e.g. when analytics events
     * read the backend version.
     */
    public static final Class<MaplingsDataStore> STORE = MaplingsDataStore.class;

    private final LiveConfigProvider m_liveConfigProvider;
    private final Delegate m_onlineDelegate;
    private final Delegate m_offlineDelegate;

    public MaplingsDataStore(LiveCoreProvider provider) {
        this(provider.getLiveConfig(), new MaplingsOnlineDataStore(provider),
             new MaplingsOfflineDataStore());
    }

    /**
     * Takes the configuration and both delegates directly; the public constructor builds them from
     * a LiveCoreProvider.
     */
    MaplingsDataStore(LiveConfigProvider liveConfigProvider,
            Delegate onlineDelegate, Delegate offlineDelegate) {
        m_liveConfigProvider = liveConfigProvider;
        m_onlineDelegate = onlineDelegate;
        m_offlineDelegate = offlineDelegate;
    }

    /**
     * Evaluated anew for each request; no earlier choice is remembered.
     */
    private Delegate getDelegate() {
        if (m_liveConfigProvider.isOnlineAllowed()) {
            return m_onlineDelegate;
        }
        return m_offlineDelegate;
    }

    public String getVersion() {
        // A missing backend version becomes an empty string, so callers never see null here.
        return Strings.nullToEmpty(m_liveConfigProvider.getLiveBackendVersion());
    }

    public FutureRequest<List<Channel>> requestChannels(ChannelsListener listener,
            Collection<String> locales) {
        return getDelegate().requestChannels(listener, locales);
    }

    public Request requestItemDetails(Item item, ItemDetailsListener listener) {
        return getDelegate().requestItemDetails(item, listener);
    }

    public Request requestItemDetails(String itemHash, ItemDetailsListener listener) {
        return getDelegate().requestItemDetails(itemHash, listener);
    }

    public Request requestItems(Collection<String> subscriptionIds, Collection<String> locales,
            Geolocation worldPosition, BoundingBox worldView, ItemsListener listener) {
        return getDelegate().requestItems(
                subscriptionIds, locales, worldPosition, worldView, listener);
    }

    public FutureRequest<List<Subscription>> requestSubscriptions(SubscriptionsListener listener,
            Collection<String> locales) {
        return getDelegate().requestSubscriptions(listener, locales);
    }

    /**
     * Only the subscriptions whose channel covers the given area.
     */
    public Request requestSubscriptions(GeoBoundingBox boundingBox,
            SubscriptionsListener listener, Collection<String> locales) {
        return getDelegate().requestSubscriptions(boundingBox, listener, locales);
    }

    public Request requestSync(SyncListener listener) {
        return getDelegate().requestSync(listener);
    }

    public interface Request {
        void cancel();
    }

    /**
     * A request that can also hand its result back directly through get, besides the listener.
     */
    public interface FutureRequest<T> extends Request {
        T get();
    }

    public interface SyncListener {
        void onCompleted(ErrorCode errorCode);
    }

    public interface ItemsListener {
        void onCompleted(ErrorCode errorCode, List<Item> items);
    }

    public interface ItemDetailsListener {
        void onCompleted(ErrorCode errorCode, Item item);
    }

    public interface SubscriptionsListener {
        void onCompleted(ErrorCode errorCode, List<Subscription> subscriptions);
    }

    public interface ChannelsListener {
        void onCompleted(ErrorCode errorCode, List<Channel> channels);
    }

    /**
     * Contract shared by the online and offline stores; the offline one completes each request
     * with NETWORK_REQUIRED.
     */
    interface Delegate {
        Request requestSync(SyncListener listener);
        FutureRequest<List<Channel>> requestChannels(ChannelsListener listener,
                Collection<String> locales);
        FutureRequest<List<Subscription>> requestSubscriptions(SubscriptionsListener listener,
                Collection<String> locales);
        Request requestSubscriptions(GeoBoundingBox boundingBox, SubscriptionsListener listener,
                Collection<String> locales);
        Request requestItems(Collection<String> subscriptionIds, Collection<String> locales,
                Geolocation worldPosition, BoundingBox worldView, ItemsListener listener);
        Request requestItemDetails(Item item, ItemDetailsListener listener);
        Request requestItemDetails(String itemHash, ItemDetailsListener listener);
    }

}
