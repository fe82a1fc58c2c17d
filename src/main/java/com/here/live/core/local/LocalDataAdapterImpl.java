/*
 * Serves live items from channels the app registers in-process, keyed by channel id, together with
 * local-channel subscriptions stored in the provider's database. Registration replaces an
 * immutable map in a single assignment, and readers take the current map reference once, so a
 * lookup never sees a half-built map. A request first picks the subscription ids to query. It then
 * maps each id back to its channel, skips channels whose permissions are not granted, and collects
 * their items on a background executor. The listener gets an OK response wrapping the items,
 * either at once when no channel is registered or from the task's post-execute step.
 */
package com.here.live.core.local;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.here.live.core.LiveResponseListener;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Item;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.Meta;
import com.here.live.core.data.Response;
import com.here.live.core.data.SensorData;
import com.here.live.core.data.Subscription;
import com.here.live.core.database.CursorReader;
import com.here.live.core.database.DatabaseLoader;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.settings.LiveConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.apache.commons.lang3.StringUtils;

/**
 * An implementation of {@link LocalDataAdapter}.
 */
class LocalDataAdapterImpl implements LocalDataAdapter {
    private static final String TAG = LocalDataAdapterImpl.class.getCanonicalName();

    /**
     * Starts empty, so lookups before any registration return null and doRequest answers at once
     * with an empty response.
     */
    private Map<String, LocalChannel> mLocalChannels = ImmutableMap.of();
    private final PermissionChecker mPermissionChecker;
    private final SubscriptionIdLoader mSubscriptionIdLoader;

    /**
     * Kept as its own class so the two-argument constructor can take another checker in place of
     * the context-based one.
     */
    static class PermissionChecker {
        private final Context mContext;

        PermissionChecker(Context context) {
            mContext = context;
        }

        @TargetApi(Build.VERSION_CODES.M)
        boolean hasPermission(String permission) {
            // Before API 23 permissions are granted at install time, so every permission counts as
            // held; from API 23 on, the context is asked at runtime.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Loads stored subscription ids; the reader takes column 0, which is subscription_id because
     * the projection lists only that column.
     */
    static class SubscriptionIdLoader extends DatabaseLoader<String> {
        public SubscriptionIdLoader(ContentResolver contentResolver) {
            super(contentResolver, LiveProviderContract.Subscriptions.CONTENT_URI, new CursorReader<String>() {
                @Override
                protected String fromCursor(Cursor cursor) {
                    return cursor.getString(0);
                }
            });
        }

        @Override
        protected String[] getProjection() {
            return new String[]{"subscription_id"};
        }
    }

    LocalDataAdapterImpl(PermissionChecker permissionChecker, SubscriptionIdLoader subscriptionIdLoader) {
        mPermissionChecker = permissionChecker;
        mSubscriptionIdLoader = subscriptionIdLoader;
    }

    LocalDataAdapterImpl(Context context) {
        this(new PermissionChecker(context), new SubscriptionIdLoader(context.getContentResolver()));
    }

    /**
     * Runs one request off the caller's thread and hands the items back through onPostExecute,
     * which AsyncTask runs on the main thread.
     */
    class LocalDataQueryTask extends AsyncTask<Void, Void, ImmutableList<Item>> {
        private final LiveResponseListener mListener;
        private final List<String> mOnly;
        private final List<String> mExclude;
        private final SensorData mSensorData;

        public LocalDataQueryTask(SensorData sensorData, List<String> excludedIds,
                List<String> onlyIds, LiveResponseListener liveResponseListener) {
            mSensorData = sensorData;
            mListener = liveResponseListener;
            mOnly = onlyIds;
            mExclude = excludedIds;
        }

        @Override
        protected ImmutableList<Item> doInBackground(Void... params) {
            // Reads the map reference once so the whole loop works against one map, even if
            // registerLocalChannels swaps it meanwhile.
            Map<String, LocalChannel> localChannels = mLocalChannels;
            List<String> requestIds = determineIdsForRequest();

            ImmutableList.Builder<Item> items = ImmutableList.builder();
            for (String id : requestIds) {
                // Ids follow the channelId@creationTime format, so "traffic@1700" looks up channel
                // "traffic"; ids of channels no longer registered give null and are skipped.
                LocalChannel localChannel = localChannels.get(Subscription.getChannelId(id));
                // A channel lacking any permission is skipped without a log; only a
                // SecurityException thrown by getItems itself is logged.
                if (localChannel != null && hasRequiredPermissions(localChannel)) {
                    try {
                        items.addAll(localChannel.getItems(id, mSensorData));
                    } catch (SecurityException e) {
                        String channelName = localChannel.getChannel().name;
                        String permissions = StringUtils.join(localChannel.getRequiredPermissions(), ", ");
                        Log.e(TAG, "Channel '" + channelName
                                + "' requires the following permissions: " + permissions +
                                ". Make sure they're set in your manifest.");
                    }
                }
            }
            return items.build();
        }

        private List<String> determineIdsForRequest() {
            // An only-list wins outright: the excluded list is ignored and no database load is
            // made.
            if (mOnly != null) {
                return mOnly;
            }

            // Copied because removeAll needs a mutable list; for stored ids a@1 and b@2 with b@2
            // excluded, only a@1 remains.
            List<String> subscriptionIds = new ArrayList<>(getSubscriptionIds());
            if (mExclude != null) {
                subscriptionIds.removeAll(mExclude);
            }

            return subscriptionIds;
        }

        private boolean hasRequiredPermissions(LocalChannel localChannel) {
            // Returns false at the first missing permission; a channel with an empty array always
            // passes.
            for (String permission : localChannel.getRequiredPermissions()) {
                if (!mPermissionChecker.hasPermission(permission)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(ImmutableList<Item> items) {
            mListener.onLiveResponse(LiveResponse.getDefaultBuilder()
                    .withMeta(Meta.OK)
                    .withResponse(Response.getDefaultBuilder()
                            .withItems(items)).build());
        }
    }

    /**
     * A null array gives an empty map; two channels with the same id make the Guava builder throw
     * IllegalArgumentException on build.
     */
    ImmutableMap<String, LocalChannel> mapChannels(LocalChannel... localChannels) {
        ImmutableMap.Builder<String, LocalChannel> localChannelMap = ImmutableMap.builder();
        if (localChannels != null) {
            for (LocalChannel localChannel : localChannels) {
                Channel channel = localChannel.getChannel();
                localChannelMap.put(channel.id, localChannel);
            }
        }
        return localChannelMap.build();
    }

    @Override
    public synchronized void registerLocalChannels(LocalChannel... localChannels) {
        // Replaces rather than merges, so channels left out of this call stop being served.
        mLocalChannels = mapChannels(localChannels);
    }

    @Override
    public Collection<Channel> getChannels() {
        // Same single read of the map reference as in the query task.
        Map<String, LocalChannel> localChannels = mLocalChannels;
        ImmutableList.Builder<Channel> channels = ImmutableList.builder();
        for (LocalChannel localChannel : localChannels.values()) {
            channels.add(localChannel.getChannel());
        }

        return channels.build();
    }

    @Override
    public Collection<String> getSubscriptionIds() {
        // Limits the load to subscriptions whose channel_local column equals the bound "1".
        String selection = "channel_local = ? AND channel_id = channel_id";
        String[] selectionArgs = {"1"};
        return mSubscriptionIdLoader.load(selection, selectionArgs);
    }

    @Override
    public Subscription createSubscriptionForChannel(String id) {
        // Unknown ids return null rather than throwing.
        LocalChannel localChannel = mLocalChannels.get(id);
        if (localChannel == null) {
            return null;
        }
        Channel channel = localChannel.getChannel();
        // The id is the channel id, "@" and the current time in milliseconds, e.g. "traffic@1700",
        // which the query task later maps back to the channel.
        return Subscription.getDefaultBuilder()
                .withChannel(channel)
                .withId(channel.id + "@" + System.currentTimeMillis())
                .withColor(channel.color)
                .withMapScheme(channel.mapScheme)
                .withMapType(channel.mapType)
                .build();
    }

    @Override
    public void doRequest(SensorData sensorData, List<String> excludedIds, List<String> onlyIds,
            LiveResponseListener liveResponseListener) {
        // With no channels registered, the listener is called synchronously on the caller's thread
        // with an OK response and no items, and no task starts.
        if (mLocalChannels.size() == 0) {
            liveResponseListener.onLiveResponse(LiveResponse.getDefaultBuilder()
                    .withMeta(Meta.OK)
                    .withResponse(Response.getDefaultBuilder()).build());
            return;
        }
        // A new task for each call, since an AsyncTask instance can run only once.
        new LocalDataQueryTask(sensorData, excludedIds, onlyIds, liveResponseListener)
                .executeOnExecutor(getExecutor());
    }

    @Override
    public String[] getRequiredPermissions(String channelId) {
        LocalChannel localChannel = mLocalChannels.get(channelId);
        if (localChannel != null) {
            return localChannel.getRequiredPermissions();
        }

        // An unregistered id yields an empty array, so the channel reads as needing no
        // permissions.
        return new String[0];
    }

    /**
     * Package-private so it can be overridden; by default it is the shared pool from LiveConfig.
     */
    Executor getExecutor() {
        return LiveConfig.getInstance().getThreadPool();
    }
}
