/*
 * Declares the operations LiveCore exposes, plus intent action and extra names, each built by
 * prefixing the interface's canonical name.
 */
package com.here.live.core;

import android.location.Location;

import com.here.live.core.data.Item;

public interface LiveCoreAPI {
    static final String INTENT_NAMESPACE = LiveCoreAPI.class.getCanonicalName();
    static final String ACTION_RESET_CLIENT_STATE = INTENT_NAMESPACE + ".ACTION_RESET_CLIENT_STATE";
    static final String ACTION_PUSH_NEW_ITEM = INTENT_NAMESPACE + ".ACTION_PUSH_NEW_ITEM";
    static final String EXTRA_ITEM = INTENT_NAMESPACE + ".EXTRA_ITEM";
    static final String ACTION_REMOVE_CLIENT_ITEM = INTENT_NAMESPACE + ".ACTION_REMOVE_CLIENT_ITEM";
    static final String ACTION_AUTHENTICATE = INTENT_NAMESPACE + ".ACTION_AUTHENTICATE";
    static final String EXTRA_AUTHENTICATION_TOKEN = INTENT_NAMESPACE + ".EXTRA_AUTHENTICATION_TOKEN";
    static final String EXTRA_LOCATION = INTENT_NAMESPACE + ".EXTRA_LOCATION";

    /**
     * Says what triggered a request. Each constant carries a lowercase value that LiveCore sends
     * as the request driver.
     */
    public static enum Driver{
        DRIVER_USER("user"),
        DRIVER_SCHEDULE("schedule"),
        DRIVER_LOCATION("location"),
        DRIVER_LOGIN("login"),
        DRIVER_LOGOUT("logout"),
        DRIVER_CONNECTIVITY("connectivity");

        final String mValue;

        Driver(String value) {
            mValue = value;
        }

        /**
         * Returns the value rather than the constant name, for example DRIVER_LOCATION gives
         * "location". It is final, so constants cannot override it.
         */
        @Override
        public final String toString() {
            return mValue;
        }
    }

    /**
     * Result of a details request; LiveCore calls onFail directly when no network request is
     * possible.
     */
    public static interface DetailsRequestListener {
        void onSuccess(Item item);

        void onFail();
    }

    public void pushNewItem(Item item);

    public void removeClientItem(Item item);

    public void updateLocation(Location geolocation);

    public void requestUpdate(RequestOptions requestOptions);

    public void requestDetails(String rawId, DetailsRequestListener listener);

    public void requestDetails(final Item item, final DetailsRequestListener listener);

    public void requestDetails(final Item item, final Long time, final DetailsRequestListener listener);

    public void setBearerToken(String bearerToken);

    public void resetClientState();
}
