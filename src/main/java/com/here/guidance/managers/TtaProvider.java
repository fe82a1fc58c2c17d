/*
 * Caches time-to-arrival values for up to CACHE_TIME milliseconds per combination of route,
 * traffic penalty mode and whole-route flag. Both getters go through getCacheEntry, which finds or
 * appends a matching entry and then refreshes it in place when it is stale or empty. A null route
 * key means the value comes from the NavigationManager, while a given Route is asked directly.
 * Entries are refreshed in place, so a RouteTta a caller keeps can be replaced on a later call.
 */
package com.here.guidance.managers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteTta;
import com.here.components.utils.TimeSource;

import java.util.ArrayList;

public class TtaProvider {
    public static class CacheEntry {

        public final Route.TrafficPenaltyMode trafficPenaltyMode;
        @Nullable public final Route route;
        public final boolean wholeRoute;

        @Nullable public RouteTta tta;
        public long timestamp;

        public CacheEntry(@Nullable final Route route, final Route.TrafficPenaltyMode trafficPenaltyMode, boolean wholeRoute) {
            this.trafficPenaltyMode = trafficPenaltyMode;
            this.route = route;
            this.wholeRoute = wholeRoute;
        }

        public boolean matches(@Nullable final Route route, final Route.TrafficPenaltyMode trafficPenaltyMode, boolean wholeRoute) {
            // Routes are compared by reference, so an equal but distinct Route object gets its own
            // entry.
            return this.route == route && this.trafficPenaltyMode == trafficPenaltyMode && this.wholeRoute == wholeRoute;
        }
    }

    public static final long CACHE_TIME = 10000;       // 10sek in millisec
    public final NavigationManager m_navigationManager;
    public final ArrayList<CacheEntry> m_cache = new ArrayList<>();
    public final TimeSource m_timeSource;

    public TtaProvider(@NonNull NavigationManager navigationManager) {
        this(navigationManager, new TimeSource());
    }

    @VisibleForTesting public TtaProvider(@NonNull final NavigationManager navigationManager,
                                          final TimeSource timeSource) {
        m_navigationManager = navigationManager;
        m_timeSource = timeSource;
    }

    public void clear() {
        m_cache.clear();
    }

    @Nullable
    public RouteTta getTta(Route.TrafficPenaltyMode trafficPenaltyMode, boolean wholeRoute) {
        // A null route keys this entry to the NavigationManager's TTA rather than to a specific
        // Route.
        final CacheEntry cacheEntry = getCacheEntry(null, trafficPenaltyMode, wholeRoute);
        return cacheEntry.tta;
    }

    /**
     * Calculates time to arrival for a route.
     * Result object might change, so clients should not hold any references.
     * @param route The route to calculate TTA from
     * @return Time to arrival of the given route. Null, if no TTA possible.
     */
    @Nullable
    public RouteTta getTtaFromRoute(@NonNull final Route route, Route.TrafficPenaltyMode trafficPenaltyMode) {
        // wholeRoute is fixed to true, matching the Route.WHOLE_ROUTE argument used when this
        // entry is refreshed.
        final CacheEntry cacheEntry = getCacheEntry(route, trafficPenaltyMode, true);
        return cacheEntry.tta;
    }

    @NonNull
    private CacheEntry getCacheEntry(@Nullable final Route route, Route.TrafficPenaltyMode trafficPenaltyMode, boolean wholeRoute) {
        CacheEntry cacheEntry = findCacheEntry(route, trafficPenaltyMode, wholeRoute);
        if (cacheEntry == null) {
            cacheEntry = createCacheEntry(route, trafficPenaltyMode, wholeRoute);
        }
        updateCacheEntryIfNeeded(cacheEntry);
        return cacheEntry;
    }

    @Nullable
    private CacheEntry findCacheEntry(@Nullable final Route route, Route.TrafficPenaltyMode trafficPenaltyMode, boolean wholeRoute) {
        for (CacheEntry cacheEntry: m_cache) {
            if (cacheEntry.matches(route, trafficPenaltyMode, wholeRoute)) {
                return cacheEntry;
            }
        }
        return null;
    }

    @NonNull
    private CacheEntry createCacheEntry(@Nullable final Route route, Route.TrafficPenaltyMode trafficPenaltyMode, boolean wholeRoute) {
        final CacheEntry cacheEntry = new CacheEntry(route, trafficPenaltyMode, wholeRoute);
        // Entries are only appended here; the list shrinks only through clear(), so one entry
        // builds up per distinct key.
        m_cache.add(cacheEntry);
        return cacheEntry;
    }

    private void updateCacheEntryIfNeeded(@NonNull final CacheEntry cacheEntry) {
        // A new entry has timestamp 0, so it is filled at once; one stamped at 50000 stays cached
        // until the time source reaches 60000. A null tta forces a new lookup on every call.
        if (cacheEntry.timestamp + CACHE_TIME <= m_timeSource.getCurrentTime() || cacheEntry.tta == null) {
            if (cacheEntry.route != null) {
                // Only OPTIMAL includes traffic; every other penalty mode uses the traffic-free
                // TTA.
                if (cacheEntry.trafficPenaltyMode == Route.TrafficPenaltyMode.OPTIMAL) {
                    cacheEntry.tta = cacheEntry.route.getTtaIncludingTraffic(Route.WHOLE_ROUTE);
                } else {
                    cacheEntry.tta = cacheEntry.route.getTtaExcludingTraffic(Route.WHOLE_ROUTE);
                }
            } else {
                cacheEntry.tta = m_navigationManager.getTta(cacheEntry.trafficPenaltyMode, cacheEntry.wholeRoute);
            }
            // The stamp is set even when the lookup returned null, but the null check above still
            // retries on the next call.
            cacheEntry.timestamp = m_timeSource.getCurrentTime();
        }
    }
}
