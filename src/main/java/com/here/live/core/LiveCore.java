/*
 * Implements LiveCoreAPI by coordinating its collaborators. Location updates pass through
 * ContextMonitoring and are then forwarded to the content provider with ContentResolver.call.
 * Update requests build SensorData from the monitored context plus RequestOptions and hand it to
 * RequestService through RequestClient. Detail requests are gated on network capability. Responses
 * are merged, processed against the stored location and sent back through a ResultReceiver. The
 * last-update timestamp, bearer token and location live in ILiveCoreState.
 */
package com.here.live.core;

import android.content.ContentResolver;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.here.live.core.client.DetailsClient;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.SensorData;
import com.here.live.core.data.SensorDataBuilder;
import com.here.live.core.data.ServerContext;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.service.ContextMonitoring;
import com.here.live.core.service.ItemHandler;
import com.here.live.core.service.RequestService;
import com.here.live.core.service.ResponseProcessor;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.state.LiveCoreState;
import com.here.live.core.utils.Capabilities;
import com.here.live.core.utils.ResponseMerger;

import java.util.Collection;

import org.parceler.Parcels;

public class LiveCore implements LiveCoreAPI {
    private static final String TAG = LiveCore.class.getCanonicalName();
    private static final boolean DEBUG = false;

    private final Context mContext;
    private final ILiveCoreState mLiveCoreState;
    private final Capabilities mCapabilities;
    private final ContextMonitoring mContextMonitoring;
    private final ItemHandler mItemHandler;
    private final ResponseProcessor mResponseProcessor;
    private final DetailsClient mDetailsClient;
    private final RequestClient mRequestClient;
    private final ResponseMerger mResponseMerger;

    public LiveCore(Context context) {
        // The application context is kept, so this object never holds a shorter-lived context.
        mContext = context.getApplicationContext();

        mLiveCoreState = LiveCoreState.getInstance(mContext);
        mCapabilities = new Capabilities(mContext);
        mItemHandler = new ItemHandler(mContext);
        mResponseProcessor = new ResponseProcessor(mContext);
        mContextMonitoring = new ContextMonitoring(mLiveCoreState);
        mDetailsClient = new DetailsClient(mContext);
        mRequestClient = new RequestClient(mContext);
        mResponseMerger = new ResponseMerger();
    }


    /**
     * Package-private constructor that takes every collaborator so they can be substituted; the
     * context is still reduced to the application context.
     */
    LiveCore(Context context, ILiveCoreState liveCoreState, Capabilities capabilities, ContextMonitoring contextMonitoring, ItemHandler itemHandler, ResponseProcessor responseProcessor, RequestClient requestClient, DetailsClient detailsClient, ResponseMerger mergeResponses) {
        mContext = context.getApplicationContext();
        mLiveCoreState = liveCoreState;
        mCapabilities = capabilities;
        mContextMonitoring = contextMonitoring;
        mItemHandler = itemHandler;
        mResponseProcessor = responseProcessor;
        mDetailsClient = detailsClient;
        mRequestClient = requestClient;
        mResponseMerger = mergeResponses;
    }

    @Override
    public void pushNewItem(Item item) {
        mItemHandler.postNewItem(item);
    }

    @Override
    public void removeClientItem(Item item) {
        mItemHandler.postRemoveItemByHash(item);
    }

    @Override
    public void updateLocation(Location location) {
        // only spam about location updates if they are relevant
        if (mContextMonitoring.handlePosition(location)) {
            Bundle extras = new Bundle();
            Geolocation geoloc = new Geolocation(location);
            // Bundle extras must be Parcelable, so the Geolocation is wrapped with Parcels.
            extras.putParcelable(LiveProviderContract.EXTRA_GEOLOCATION, Parcels.wrap(geoloc));
            ContentResolver resolver = mContext.getContentResolver();

            // The new location is stored in the provider first; the in-range update and
            // expired-item deletion that follow take no arguments of their own.
            resolver.call(LiveProviderContract.Constants.AUTHORITY_URI, LiveProviderContract.METHOD_SET_LOCATION, null, extras);

            resolver.call(LiveProviderContract.Constants.AUTHORITY_URI, LiveProviderContract.METHOD_UPDATE_IN_RANGE_FLAG, null, null);
            resolver.call(LiveProviderContract.Constants.AUTHORITY_URI, LiveProviderContract.METHOD_DELETE_EXPIRED_ITEMS, null, null);
        }
    }

    @Override
    public void requestUpdate(RequestOptions options) {

        /** remember when the request was sent **/
        final long time = System.currentTimeMillis();

        // Null means neither a monitored fix nor an explicit center exists; the request is then
        // dropped and the timestamp is left untouched.
        SensorData sensorData = getSensorData(options);

        if(sensorData != null) {

            // Overwritten only after getSensorData has computed timeSince from the previous value,
            // so swapping these steps would make timeSince about zero.
            mLiveCoreState.setLastUpdateTimestamp(time);
            mRequestClient.doLiveRequest(sensorData, options.exclude, options.only, options.resultReceiver);
        }
    }

    /**
     * Starts from the monitored sensor data if there is any, otherwise from the default builder,
     * and then overlays the values from the options. It returns null only when both the monitored
     * data and options.center are null.
     */
    SensorData getSensorData(RequestOptions options) {

        SensorData sensorData = mContextMonitoring.getSensorData();

        if(options.center == null && sensorData == null) {
            Log.w(TAG, "SensorData not (yet) available, postponing request.");
            return null;
        }

        SensorDataBuilder sensorDataBuilder;

        if (sensorData != null) {

            sensorDataBuilder = new SensorDataBuilder().copy(sensorData);
        } else {

            sensorDataBuilder = SensorData.getDefaultBuilder();
        }

        if(options.center != null) {

            // An explicit center overrides the monitored position.
            sensorDataBuilder.withPosition(options.center);
        }

        if(options.boundingBox != null) {

            sensorDataBuilder.withBoundingBox(options.boundingBox);
        }

        sensorDataBuilder.withShareAction(options.shareAction);
        sensorDataBuilder.withAddress(options.address);

        // current time, also used when the options give no request time
        final long time = System.currentTimeMillis();

        // Example: last update at 1000 ms and now 4000 ms gives a timeSince of 3000.
        sensorDataBuilder.withTimeSince(time - mLiveCoreState.getLastUpdateTimestamp());
        sensorDataBuilder.withServer(new ServerContext(options.limit));
        // An explicit request time wins; otherwise the current time is used.
        sensorDataBuilder.withTime(options.time != null ? options.time : time);
        // Driver.toString yields the lowercase value, for example "user" for DRIVER_USER.
        sensorDataBuilder.withDriver(options.driver.toString());

        return sensorDataBuilder.build();
    }

    @Override
    public void requestDetails(String itemId, DetailsRequestListener listener) {
        // Without network capability, the listener gets onFail at once and no request is made; a
        // null listener simply returns.
        if (!mCapabilities.canDoNetworkRequest()) {
            if (listener != null) {
                listener.onFail();
            }

            return;
        }

        // Wrapped so that the client can call back even when the caller passed a null listener.
        mDetailsClient.doRequest(itemId, new RequestForItemListener(listener));
    }

    @Override
    public void requestDetails(final Item item, final DetailsRequestListener listener) {
        // Delegates with a null time.
        requestDetails(item, null, listener);
    }

    @Override
    public void requestDetails(final Item item, final Long time, final DetailsRequestListener listener) {
        if (!mCapabilities.canDoNetworkRequest()) {
            if (listener != null) {
                listener.onFail();
            }

            return;
        }

        mDetailsClient.doRequest(item, time, new RequestForItemListener(listener));
    }

    @Override
    public void setBearerToken(String token) {
        // Only a real change is written to the state.
        if (hasTokenChanged(token)) {
            mLiveCoreState.setBearerToken(token);
        }
    }

    /**
     * Treats null and empty tokens alike. Examples: old "" and new null gives false; old "" and
     * new "a" gives true; old "a" and new null gives true.
     */
    boolean hasTokenChanged(String token) {
        String tokenOld = mLiveCoreState.getBearerToken();

        if (TextUtils.isEmpty(tokenOld)) {
            return !TextUtils.isEmpty(token);
        } else {
            return !tokenOld.equals(token);
        }
    }

    /**
     * Not part of LiveCoreAPI; persists the state object on request.
     */
    public void saveState() {

        mLiveCoreState.save();
    }

    @Override
    public void resetClientState() {

        // The in-memory state is reset first, then the items, subscriptions and channels tables
        // are cleared.
        mLiveCoreState.reset();

        deleteAll(LiveProviderContract.Items.CONTENT_URI);
        deleteAll(LiveProviderContract.Subscriptions.CONTENT_URI);
        deleteAll(LiveProviderContract.Channels.CONTENT_URI);
    }

    private void deleteAll(Uri uri) {
        ContentResolver contentResolver = mContext.getContentResolver();
        // A null selection deletes every row at the URI.
        contentResolver.delete(uri, null, null);
    }

    /**
     * Two responses are merged into one before any processing.
     */
    public void handleResponse(LiveResponse sdsResponse, LiveResponse adsResponse, ResultReceiver resultReceiver) {
        LiveResponse response = mResponseMerger.mergeResults(sdsResponse, adsResponse);
        handleResponse(response, resultReceiver);
    }

    private void handleResponse(LiveResponse response, ResultReceiver resultReceiver) {
        // Processed against the stored location. The receiver, if any, then gets result code 0
        // with the wrapped response under the fixed key.
        mResponseProcessor.processResponse(response, mLiveCoreState.getLocation());

        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.liveprototype.data.adapter.RESULT", Parcels.wrap(response));
            resultReceiver.send(0, bundle);
        }
    }

    /**
     * Thin wrapper around the static RequestService.request, so a substitute can be injected
     * through the package-private constructor.
     */
    static class RequestClient {

        private final Context mContext;

        public RequestClient(Context context) {
            mContext = context;
        }

        public void doLiveRequest(SensorData sensorData,
                                  Collection<String> exclude,
                                  Collection<String> only,
                                  ResultReceiver resultReceiver) {

            RequestService.request(mContext, exclude, only, sensorData, resultReceiver);
        }
    }

    /**
     * Forwards both callbacks only when a listener was given. It is an inner class, so each
     * instance holds its LiveCore.
     */
    class RequestForItemListener implements DetailsRequestListener {

        private final DetailsRequestListener mListener;

        RequestForItemListener(DetailsRequestListener listener) {
            mListener = listener;
        }

        @Override
        public void onSuccess(Item item) {
            if (mListener != null) {
                mListener.onSuccess(item);
            }
        }

        @Override
        public void onFail() {
            if (mListener != null) {
                mListener.onFail();
            }
        }
    }
}
