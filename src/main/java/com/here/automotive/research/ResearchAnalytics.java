package com.here.automotive.research;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Entry point to the Research Analytics facility.
 */
public final class ResearchAnalytics {

    /**
     * Volatile for visibility; every write happens under the class monitor.
     */
    public static volatile @Nullable
    ResearchAnalyticsTracker sInstance = null;

    /**
     * The previous tracker is shut down first. Passing null is the same as calling shutdown().
     */
    public static void setInstance(@Nullable ResearchAnalyticsTracker instance) {
        synchronized (ResearchAnalytics.class) {
            // The class monitor is reentrant, so this nested synchronized call does not block.
            shutdown();
            sInstance = instance;
        }
    }

    public static void shutdown() {
        synchronized (ResearchAnalytics.class) {
            if (sInstance != null) {
                sInstance.shutdown();
                sInstance = null;
            }
        }
    }

    /**
     * Create (if necessary) or fetch existing research analytics tracker
     *
     * @param context Context used to create the tracker; its application context is used.
     * @return static instance of the research analytics tracker.
     */
    public static @NonNull
    ResearchAnalyticsTracker with(@NonNull Context context) {
        synchronized (ResearchAnalytics.class) {
            if (sInstance == null) {
                // Created lazily on first use. The application context lives as long as the
                // process, so the tracker never holds a shorter-lived one.
                sInstance = new Builder(context.getApplicationContext()).build();
            }
            return sInstance;
        }
    }

    /**
     * Use this object to manually configure an instance of {@link ResearchAnalyticsTracker}.
     */
    public static class Builder {

        public static final String DEFAULT_API_URL = "https://analytics-importer.example/v4/import";
        public static final String DEFAULT_WRITE_KEY = "YOUR_WRITE_KEY";
        public static final int DEFAULT_MAX_QUEUE_SIZE = 5000;
        public static final int DEFAULT_FLUSH_INTERVAL_MINUTES = 5;

        public @Nullable
        String mWriteKey;
        public @Nullable
        String mApiUrl;
        public @Nullable
        ConnectivityChecker mConnectivityChecker;

        public @NonNull
        final Context mContext;
        public int mMaxQueueSize;
        public int mFlushInterval;
        public int mFlushQueueSize;

        /**
         * @param context Context used to create the tracker.
         */
        public Builder(@NonNull Context context) {
            mContext = context;
        }

        /**
         * @param connectivityChecker an object that will inform the analytics instance of when
         *                            we are online, default is {@link DefaultConnectivityChecker}
         * @return this
         */
        public @NonNull Builder withConnectivityChecker(@NonNull ConnectivityChecker connectivityChecker) {
            mConnectivityChecker = connectivityChecker;
            return this;
        }

        /**
         * @param logLevel log Level, only traces equal and above this level will be recorded.
         * @return this
         */
        public @NonNull Builder withLogLevel(@NonNull LogLevel logLevel) {
            // Applied immediately and globally, not at build(), so it affects logging even if
            // build() is never called.
            Log.setLevel(logLevel);
            return this;
        }

        public @NonNull ResearchAnalyticsTracker build() {

            // Defaults are resolved here rather than in the constructor, so the with* methods can
            // be called in any order.
            if (mConnectivityChecker == null) {
                mConnectivityChecker = new DefaultConnectivityChecker(mContext);
            }


            // An empty URL counts as unset. For the write key, only null triggers the default.
            if (mApiUrl == null || mApiUrl.equals("")) {
                mApiUrl = DEFAULT_API_URL;
            }

            if (mWriteKey == null) {
                mWriteKey = DEFAULT_WRITE_KEY;
            }

            // Zero or a negative value selects the default, so withMaxQueueSize(0) cannot disable
            // the queue.
            if (mMaxQueueSize <= 0) {
                mMaxQueueSize = DEFAULT_MAX_QUEUE_SIZE;
            }

            // The value is in minutes.
            if (mFlushInterval <= 0) {
                mFlushInterval = DEFAULT_FLUSH_INTERVAL_MINUTES;
            }

            // Must run after the max queue size is resolved; with the default max of 5000 this
            // yields 2500.
            if (mFlushQueueSize <= 0) {
                mFlushQueueSize = mMaxQueueSize / 2;
            }

            return new ResearchAnalyticsTracker(mContext,
                    mConnectivityChecker,
                    mApiUrl,
                    mWriteKey,
                    mMaxQueueSize,
                    mFlushQueueSize,
                    mFlushInterval);
        }

        public @NonNull Builder withApiUrl(@NonNull String apiUrl) {
            mApiUrl = apiUrl;
            return this;
        }

        public @NonNull Builder withWriteKey(@NonNull String userWriteKey) {
            mWriteKey = userWriteKey;
            return this;
        }

        /**
         * @param maxQueueSize The app will not be able to produce more events than the queue size.
         *                     So if the app is logging more than the maximum queue size then older
         *                     queue elements will be dropped.
         *                     Default is 5000
         * @return this, for chaining convenience
         */
        public @NonNull Builder withMaxQueueSize(int maxQueueSize) {
            mMaxQueueSize = maxQueueSize;
            return this;
        }

        /**
         * @param flushIntervalMinutes The interval at which we check if we have enough events to
         *                             send to servers. Default is every 5 minutes
         * @return this, for chaining convenience
         */
        public @NonNull Builder withFlushInterval(int flushIntervalMinutes) {
            mFlushInterval = flushIntervalMinutes;
            return this;
        }

        /**
         * @param flushQueueSize The size of the queue at which we will force a flush whilst
         *                       running.
         *                       Default is half of the maxQueueSize
         * @return this, for chaining convenience
         */
        public @NonNull Builder withFlushQueueSize(int flushQueueSize) {
            mFlushQueueSize = flushQueueSize;
            return this;
        }
    }
}
