/*
 * Holds the client's session state (bearer token, last location, last update time, channel etag
 * and feature flags) in one process-wide instance and persists it as a key-value map through
 * StateIOHelper. The first getInstance call builds the instance from the given context and
 * restores the saved map with unpack. save writes the map produced by pack, and reset deletes the
 * file and restores defaults. pack and unpack must stay in step, since each stored value is cast
 * back to a fixed type when read.
 */
package com.here.live.core.state;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.common.collect.ImmutableList;
import com.here.live.core.data.Geolocation;
import com.here.live.core.settings.config.Live;
import com.here.live.core.utils.LocationUtils;
import com.here.live.core.utils.io.StateIOHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The LiveCoreState contains all the stateful data relating to the operations of
 * the LiveCore lib.  The values are initialized to sensible defaults but can be
 * set based on user data or customization.
 *
 * The LiveCoreState can be saved / restored.
 */
public class LiveCoreState implements ILiveCoreState {

    private static final String TAG = LiveCoreState.class.getCanonicalName();
    /**
     * Each persisted key is this class name plus a suffix, so renaming or moving the class makes
     * the keys stop matching previously saved state.
     */
    private static final String NS = LiveCoreState.class.getCanonicalName();

    protected static final String BEARER_TOKEN = NS + ".BEARER_TOKEN";
    protected static final String LAST_UPDATE_TIMESTAMP = NS + ".LAST_UPDATE_TIMESTAMP";
    protected static final String LAST_LOCATION = NS + ".LAST_LOCATION";
    protected static final String CHANNEL_ETAG = NS + ".CHANNEL_ETAG";
    protected static final String FEATURE_FLAGS = NS + ".FEATURE_FLAGS";
    protected static final String LATEST_DB_VERSION_USED = NS + ".LATEST_DB_VERSION_USED";

    private static LiveCoreState sInstance;
    private String mBearerToken;
    private Location mLocation;
    private long mLastUpdateTimestamp;
    private String mChannelEtag;
    private List<String> mFeatureFlags;
    private StateIOHelper mStateIOHelper;

    /**
     * Reached only through getNewTestingInstance; it sets defaults but creates no StateIOHelper
     * and restores nothing.
     */
    private LiveCoreState() {
        mFeatureFlags = ImmutableList.of();
        initializeValues();
    }

    private LiveCoreState(final Context context) {
        mFeatureFlags = ImmutableList.of();

        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }

        final Context appContext = context.getApplicationContext();

        mStateIOHelper = new StateIOHelper(appContext, Live.PERSISTENT_STATE_FILENAME);

        // Defaults are set before loading, so a failed or missing load still leaves every field
        // with a value.
        initializeValues();

        Map<String, Object> data = null;

        try {
            data = mStateIOHelper.load();
        } catch (final Throwable e) {
            Log.e(TAG, "Exception during state restore", e);
        }

        if (data != null) {
            unpack(data);
        } else {
            Log.w(TAG, "LiveCore failed to restore state");
        }
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static synchronized LiveCoreState getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new LiveCoreState(context);
        }

        return sInstance;
    }

    public static LiveCoreState getNewTestingInstance() {
        return new LiveCoreState();
    }

    /**
     * Replaces the shared instance, so later getInstance calls, including those from
     * Features.isAvailable, return this one.
     */
    public static synchronized void setTestingInstance(final LiveCoreState instance) {
        sInstance = instance;
    }

    private void initializeValues() {
        mBearerToken = "";
        mLocation = null;
        mLastUpdateTimestamp = 0;
        mChannelEtag = null;
        mFeatureFlags = ImmutableList.of();
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#reset()
     */
    @Override
    synchronized public void reset() {
        mStateIOHelper.delete();
        initializeValues();
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#save()
     */
    @Override
    public void save() {
        mStateIOHelper.save(pack());
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#getBearerToken()
     */
    @Override
    synchronized public String getBearerToken() {
        return mBearerToken;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#setBearerToken(java.lang.String)
     */
    @Override
    synchronized public void setBearerToken(final String bearerToken) {
        mBearerToken = bearerToken;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#getLastUpdateTimestamp()
     */
    @Override
    synchronized public long getLastUpdateTimestamp() {
        return mLastUpdateTimestamp;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#setLastUpdateTimestamp(long)
     */
    @Override
    synchronized public void setLastUpdateTimestamp(final long lastUpdateTimestamp) {
        mLastUpdateTimestamp = lastUpdateTimestamp;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#setChannelEtag(java.lang.String)
     */
    @Override
    synchronized public void setChannelEtag(String channelEtag) {
        mChannelEtag = channelEtag;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#getChannelEtag()
     */
    @Override
    synchronized public String getChannelEtag() {
        return mChannelEtag;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#getLocation()
     */
    @Override
    synchronized public Location getLocation() {
        return mLocation;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#setLocation(android.location.Location)
     */
    @Override
    synchronized public void setLocation(final Location location) {
        mLocation = location;
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#setFeatureFlags(java.util.List)
     */
    @Override
    public void setFeatureFlags(final List<String> featureFlags) {
        // copyOf stores an immutable copy, so later changes to the caller's list do not reach the
        // state, and a null list or null element throws NullPointerException.
        mFeatureFlags = ImmutableList.copyOf(featureFlags);
    }

    /* (non-Javadoc)
     * @see com.here.live.core.state.ILiveCoreState#getFeatureFlags()
     */
    @Override
    public List<String> getFeatureFlags() {
        // The returned list is immutable; callers get UnsupportedOperationException if they try to
        // modify it.
        return mFeatureFlags;
    }

    synchronized public Map<String, Object> pack() {
        final Map<String, Object> data = new HashMap<String, Object>();

        // Location is stored as a Geolocation and only when known, so an absent LAST_LOCATION key
        // means no location.
        final Location location = getLocation();

        if (location != null) {
            data.put(LAST_LOCATION, new Geolocation(location));
        }

        data.put(BEARER_TOKEN, getBearerToken());
        data.put(LATEST_DB_VERSION_USED, Live.HERE_LIVE_STORAGE_DB_VERSION);
        data.put(LAST_UPDATE_TIMESTAMP, getLastUpdateTimestamp());
        // Copied into an ArrayList because unpack casts this value to ArrayList; storing the
        // immutable list itself would fail that cast on restore.
        data.put(FEATURE_FLAGS, new ArrayList<>(mFeatureFlags));
        data.put(CHANNEL_ETAG, getChannelEtag());

        return data;
    }

    synchronized public void unpack(final Map<String, Object> data) {
        setBearerToken(denullify(data.get(BEARER_TOKEN), String.class));
        // Missing values take denullify defaults, which differ from initializeValues: an absent
        // timestamp becomes -1 rather than 0.
        setLastUpdateTimestamp(denullify(data.get(LAST_UPDATE_TIMESTAMP), Long.class));

        // Example: state saved without a version key reads -1 here, which differs from the current
        // version of 66, so the etag is dropped.
        final int latestDbVersion = denullify(data.get(LATEST_DB_VERSION_USED), Integer.class);
        final String channelEtag;

        // the stored etag is only valid for the DB version it was fetched with
        if (latestDbVersion == Live.HERE_LIVE_STORAGE_DB_VERSION) {
            // Read with a plain cast, so an absent etag stays null instead of becoming an empty
            // string.
            channelEtag = (String) data.get(CHANNEL_ETAG);
        } else {
            channelEtag = null;
        }

        setChannelEtag(channelEtag);

        final Geolocation lastLocation = (Geolocation) data.get(LAST_LOCATION);
        Location location = null;

        if (lastLocation != null) {
            location = LocationUtils.toLocation(lastLocation);
        }

        setLocation(location);
        // A missing list becomes an empty ArrayList, which setFeatureFlags then copies into an
        // immutable list.
        setFeatureFlags(denullify(data.get(FEATURE_FLAGS), ArrayList.class));
    }

    /**
     * Returns the default for klass when obj is null and otherwise casts; a value of another type,
     * such as an Integer where Long is expected, throws ClassCastException.
     */
    protected static <T> T denullify(final Object obj, Class<T> klass) {
        if (obj == null) {
            return defaultFor(klass);
        }
        return klass.cast(obj);
    }

    /**
     * Defaults are "" for String, -1 for Integer and Long, an empty ArrayList for ArrayList, and
     * null for Geolocation and any other class.
     */
    private static <T> T defaultFor(Class<T> klass) {
        if (klass == String.class) {
            return klass.cast("");
        } else if (klass == Integer.class) {
            return klass.cast(-1);
        } else if (klass == Long.class) {
            return klass.cast(-1L);
        } else if (klass == Geolocation.class) {
            return null;
        } else if (klass == ArrayList.class) {
            return klass.cast(new ArrayList<>());
        } else {
            return null;
        }
    }
}
