/*
 * Factory methods for Maplings analytics events: an items-loaded event per subscription, and error
 * events for missing subscriptions, failed or offline catalog sync, offline dialogs and failed
 * item requests. Every error event goes through one builder. That builder adds the live backend
 * version from the registered MaplingsDataStore and turns optional zoom, position and bounding box
 * into text, empty when absent. Numbers are formatted with Locale.US so the decimal separator
 * stays a dot whatever the device locale.
 */
package com.here.components.maplings;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.utils.Preconditions;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Subscription;

import java.util.Locale;

public class MaplingsAnalyticsEvents {

    /**
     * Status reported for events that come from no HTTP exchange.
     */
    private static final int NO_HTTP_STATUS = 0;

    public static AnalyticsEvent.MaplingsItemsLoaded createItemsLoadedEvent(Subscription subcription, int itemsCount, double zoom) {
        return new AnalyticsEvent.MaplingsItemsLoaded(subcription.id, itemsCount, formatZoomLevel(zoom));
    }

    public static AnalyticsEvent.MaplingsError createNoSubscriptionsEvent() {
        return createMaplingsError(NO_HTTP_STATUS,
                "No subscriptions found", "NO_SUBSCRIPTIONS");
    }

    public static AnalyticsEvent.MaplingsError createCatalogSyncFailedEvent() {
        return createMaplingsError(NO_HTTP_STATUS,
                "Sync failed with Backend", "CATALOG_SYNC_FAILED");
    }

    public static AnalyticsEvent.MaplingsError createCatalogSyncFailedOfflineEvent() {
        return createMaplingsError(NO_HTTP_STATUS,
                "Sync failed no connection", "CATALOG_SYNC_FAILED_OFFLINE");
    }

    public static AnalyticsEvent.MaplingsError createAppOfflineEvent() {
        return createMaplingsError(NO_HTTP_STATUS, "Application offline dialog", "APP_OFFLINE");
    }

    public static AnalyticsEvent.MaplingsError createDeviceOfflineEvent() {
        return createMaplingsError(NO_HTTP_STATUS, "Device offline dialog", "DEVICE_OFFLINE");
    }

    public static AnalyticsEvent.MaplingsError createSubscriptionItemRequestFailedEvent(ErrorCode errorCode,
            String description, double zoomLevel, Geolocation centerPosition, BoundingBox area) {
        // The fixed string "requestSingleUpdate" fills the url slot and the error code's name
        // fills the message slot.
        return createMaplingsError(
                getStatusCode(errorCode), "requestSingleUpdate", errorCode.name(),
                description, zoomLevel, centerPosition, area);
    }

    private static AnalyticsEvent.MaplingsError createMaplingsError(int status, String url, String message) {
        return createMaplingsError(status, url, message, null, null, null, null);
    }

    private static AnalyticsEvent.MaplingsError createMaplingsError(int status, String url,
        String message, String description, Double zoom, Geolocation position, BoundingBox bbox) {
        return new AnalyticsEvent.MaplingsError(
                status, getLiveBackendVersion(), message, url,
                description, formatZoomLevel(zoom), MaplingsAnalyticsEvents.toString(position),
                MaplingsAnalyticsEvents.toString(bbox));
    }

    /**
     * Maps the search error code to an HTTP-like status: NONE gives 200, NO_CONTENT gives 204, and
     * every other code gives 500.
     */
    private static int getStatusCode(ErrorCode errorCode) {
        int statusCode;

        switch (errorCode) {
            case NONE:
                statusCode = 200;
                break;
            case NO_CONTENT:
                statusCode = 204;
                break;
            default:
                statusCode = 500;
                break;
        }

        return statusCode;
    }

    private static String getLiveBackendVersion() {
        // The MaplingsDataStore must be registered under STORE before any error event is built;
        // the lookup result is null-checked before its version is read.
        return Preconditions.checkNotNull(DataStoreProvider.getStore(MaplingsDataStore.STORE))
                .getVersion();
    }

    private static String toString(Geolocation position) {
        if (position == null) {
            return "";

        } else {
            // Gives latitude and longitude to five decimals, e.g. 52.5308 and 13.3847 become
            // "(52.53080,13.38470)".
            return formatString("(%.5f,%.5f)", position.latitude, position.longitude, position.altitude);
        }
    }

    private static String toString(BoundingBox area) {
        if (area == null) {
            return "";

        } else {
            // Nests the two corner strings, e.g. "[(52.60000,13.20000),(52.40000,13.60000)]".
            return formatString("[%s,%s]", toString(area.northWest), toString(area.southEast));
        }
    }

    private static String formatZoomLevel(Double zoom) {
        if (zoom != null) {
            // Three decimals, e.g. 14.25 becomes "14.250"; a null zoom gives an empty string.
            return formatString("%.3f", zoom);
        } else {
            return "";
        }
    }

    private static String formatString(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
