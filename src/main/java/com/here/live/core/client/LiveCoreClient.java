/*
 * Implements LiveCoreAPI by splitting calls two ways. Item pushes and removals, the bearer token
 * and state resets become Intents to LiveService, each made by getIntent and given an action and
 * extras, so the service does the work; update and details requests are passed directly to an
 * in-process LiveCore, and location updates go through LiveService.sendLocationIntent.
 */
package com.here.live.core.client;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.here.live.core.LiveCore;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.RequestOptions;
import com.here.live.core.data.Item;
import com.here.live.core.service.LiveService;

import org.parceler.Parcels;

public class LiveCoreClient implements LiveCoreAPI {
    private static final String TAG = LiveCoreClient.class.getCanonicalName();

    private final Context mContext;
    /**
     * Typed as LiveCoreAPI, so the delegated calls below reach LiveCore through the same interface
     * this class implements.
     */
    private final LiveCoreAPI mLiveCore;

    public LiveCoreClient(Context context) {
        mContext = context;
        mLiveCore = new LiveCore(mContext);
    }

    LiveCoreClient(Context context, LiveCore liveCore) {
        mContext = context;
        mLiveCore = liveCore;
    }

    @Override
    public void pushNewItem(Item item) {
        Intent pushNewItemIntent = getIntent();
        pushNewItemIntent.setAction(ACTION_PUSH_NEW_ITEM);
        // The item is wrapped with Parcels so it fits in the Intent as a Parcelable extra.
        pushNewItemIntent.putExtra(EXTRA_ITEM, Parcels.wrap(item));
        mContext.startService(pushNewItemIntent);
    }

    @Override
    public void removeClientItem(Item item) {
        Intent removeClientItemIntent = getIntent();
        removeClientItemIntent.setAction(ACTION_REMOVE_CLIENT_ITEM);
        removeClientItemIntent.putExtra(EXTRA_ITEM, Parcels.wrap(item));
        mContext.startService(removeClientItemIntent);
    }

    @Override
    public void requestUpdate(RequestOptions requestOptions) {
        mLiveCore.requestUpdate(requestOptions);
    }

    @Override
    public void requestDetails(String share, DetailsRequestListener listener) {
        mLiveCore.requestDetails(share, listener);
    }

    @Override
    public void requestDetails(Item item, DetailsRequestListener listener) {
        mLiveCore.requestDetails(item, listener);
    }

    @Override
    public void requestDetails(Item item, Long time, DetailsRequestListener listener) {
        mLiveCore.requestDetails(item, time, listener);
    }

    @Override
    public void setBearerToken(String bearerToken) {
        Intent authIntent = getIntent();
        authIntent.setAction(ACTION_AUTHENTICATE);
        authIntent.putExtra(EXTRA_AUTHENTICATION_TOKEN, bearerToken);
        mContext.startService(authIntent);
    }

    @Override
    public void resetClientState() {
        // A reset carries no extras beyond the source tag added by getIntent.
        Intent resetIntent = getIntent().setAction(ACTION_RESET_CLIENT_STATE);
        mContext.startService(resetIntent);
    }

    @Override
    public void updateLocation(Location location) {
        LiveService.sendLocationIntent(mContext, location);
    }

    /**
     * Every service Intent built here names LiveService and is marked with this class's canonical
     * name under the "intent.source" extra.
     */
    private Intent getIntent() {
        Intent intent = new Intent(mContext, LiveService.class);
        intent.putExtra("intent.source", TAG);
        return intent;
    }
}
