/*
 * Wraps a live Item and its Subscription as a LocationPlaceLink, copying the item's name,
 * position, hash, address label and a foreign id into the base link at construction. Address and
 * detail lookups are lazy: requestAddress and requestDetails answer at once when the data is
 * already present. Otherwise each starts one asynchronous lookup and keeps its handle until the
 * callback clears it. The callback stores the result on this link before notifying the listener.
 * Cancelling a returned Request only silences that listener; the result is still stored.
 */
package com.here.components.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.maplings.MaplingsDataStore;
import com.here.components.maplings.MaplingsIconHelper;
import com.here.components.maplings.utils.LocationUtils;
import com.here.components.network.NetworkManager;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;
import com.here.live.core.data.details.ThirdPartyId;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link com.here.components.data.LocationPlaceLink} that links to an
 * {@link com.here.live.core.data.Item} instance.
 */
public class ItemLocationPlaceLink extends LocationPlaceLink {

    public interface Request {
        void cancel();
    }

    private final Subscription m_subscription;

    /**
     * Replaced by setItem once details arrive; equals and hashCode read it, so the link's equality
     * changes along with it.
     */
    private Item m_item;
    private Request m_addressRequest;
    private Request m_detailsRequest;
    /**
     * Set only after a details lookup succeeds with a non-null item, and never reset afterwards.
     */
    private boolean m_hasDetails;

    public ItemLocationPlaceLink(Subscription subscription, Item item) {
        m_item = item;
        m_subscription = subscription;
        setName(m_item.name);
        setPosition(LocationUtils.INSTANCE.getGeoCoordinate(m_item.position));
        setId(m_item.hash);
        setIsTransient(false);
        // Null when no third-party id matches the item's subscription.
        foreignId = calculateForeignId(m_item);
        setAddressText(m_item.addressLabel);
    }

    /**
     * An empty link, without subscription and with the default (empty) item, for subclasses that
     * carry marker data of their own.
     */
    protected ItemLocationPlaceLink() {
        m_subscription = null;
        m_item = Item.getDefaultBuilder().build();
    }

    /**
     * Returns the first third-party id whose provider string is a prefix of the item's
     * subscription, e.g. subscription "acme.events" with provider "acme" gives
     * PlaceForeignId("acme.events", id); the order of thirdPartyIds decides between several
     * matches.
     */
    private static PlaceForeignId calculateForeignId(Item item) {
        final String subscription = item.detailed.subscription;
        for (ThirdPartyId thirdPartyId : item.detailed.thirdPartyIds) {
            if (subscription.startsWith(thirdPartyId.provider)) {
                return new PlaceForeignId(subscription, thirdPartyId.id);
            }
        }
        return null;
    }

    public Item getItem() {
        return m_item;
    }

    /**
     * Refreshes the position from the new item every time, but keeps the previous address text
     * when the new label is empty; name and id are not changed.
     */
    void setItem(Item item) {
        m_item = item;
        setPosition(LocationUtils.INSTANCE.getGeoCoordinate(m_item.position));
        if (!TextUtils.isEmpty(m_item.addressLabel)) {
            setAddressText(m_item.addressLabel);
        }
    }

    public Subscription getSubscription() {
        return m_subscription;
    }

    public boolean hasVicinity() {
        return !TextUtils.isEmpty(getVicinity());
    }

    /**
     * With a vicinity already present the listener runs synchronously with the current address and
     * null is returned; while a lookup is pending, a second call gets the same handle and its
     * listener is not registered, so only the first caller's listener is called.
     */
    public Request requestAddress(Context context, ResultListener<Address> listener) {
        if (hasVicinity()) {
            listener.onCompleted(address, ErrorCode.NONE);
            return null;
        }

        if (m_addressRequest != null) {
            return m_addressRequest;
        }

        AtomicBoolean cancelled = new AtomicBoolean(false);

        // The callback clears the pending handle and stores a non-null address even when the
        // caller has cancelled.
        resolveAddress(context, getConnectivityMode(), (address, errorCode) -> {
            m_addressRequest = null;

            if (address != null) {
                setAddress(address);
            }

            if (!cancelled.get()) {
                listener.onCompleted(address, errorCode);
            }
        });

        m_addressRequest = createRequest(cancelled);

        return m_addressRequest;
    }

    public boolean hasDetails() {
        return m_hasDetails;
    }

    /**
     * Same pattern as requestAddress: a synchronous answer and null once details are loaded, and a
     * shared handle while a lookup is pending.
     */
    public Request requestDetails(MaplingsDataStore dataStore,
            MaplingsDataStore.ItemDetailsListener listener) {
        if (m_hasDetails) {
            listener.onCompleted(ErrorCode.NONE, getItem());
            return null;
        }

        if (m_detailsRequest != null) {
            return m_detailsRequest;
        }

        AtomicBoolean cancelled = new AtomicBoolean(false);

        dataStore.requestItemDetails(getItem(), (errorCode, item) -> {
            m_detailsRequest = null;
            // Only a successful, non-null result marks details as loaded; on error the listener
            // still gets the error code and whatever item came back.
            if (errorCode == ErrorCode.NONE && item != null) {
                m_hasDetails = true;
                setItem(item);
            }
            if (!cancelled.get()) {
                listener.onCompleted(errorCode, item);
            }
        });

        m_detailsRequest = createRequest(cancelled);

        return m_detailsRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ItemLocationPlaceLink) {
            // Equal only when the base link fields match and the wrapped items are equal.
            if (super.equals(obj)) {
                ItemLocationPlaceLink other = (ItemLocationPlaceLink) obj;
                return m_item.equals(other.m_item);
            }
        }
        return false;
    }

    @Override
    public String getIconUrl() {
        return MaplingsIconHelper.getMarkerIconUrl(m_subscription);
    }

    @Override
    public boolean isResolvable(Resources resources,
            Extras.RequestCreator.ConnectivityMode connectivityMode) {
        // Resolvable whenever the item has a name; the resources and connectivity mode are not
        // consulted.
        return !TextUtils.isEmpty(getName());
    }

    @Override
    public int hashCode() {
        // Combines the same two parts as equals, so equal links have equal hashes.
        return 31 * super.hashCode() + m_item.hashCode();
    }

    /**
     * ONLINE only when the user allows online connections and the network is connected; otherwise
     * OFFLINE.
     */
    private Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        GeneralPersistentValueGroup settings = GeneralPersistentValueGroup.getInstance();
        if (settings.AllowOnlineConnection.get() && NetworkManager.getInstance().isConnected()) {
            return Extras.RequestCreator.ConnectivityMode.ONLINE;
        }
        return Extras.RequestCreator.ConnectivityMode.OFFLINE;
    }

    private Request createRequest(AtomicBoolean cancelled) {
        return () -> {
            cancelled.set(true);
        };
    }
}
