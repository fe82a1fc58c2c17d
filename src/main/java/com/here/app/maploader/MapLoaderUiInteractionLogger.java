/*
 * Sends one analytics event per user action on a map catalog item: download, cancel download,
 * open, remove and retry. Each static method takes the package id, name and size plus a panel
 * width, builds the matching AnalyticsEvent subtype with those four values in the same order, and
 * hands it to Analytics.log. No state is kept between calls, and none of the values is checked or
 * changed before logging.
 */
package com.here.app.maploader;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

public class MapLoaderUiInteractionLogger {

    /**
     * The event is created fresh on each call, so separate clicks always produce separate events.
     */
    public static void logMapCatalogItemDownloadClick(@NonNull String packageId,
                                                      @NonNull String packageName,
                                                      int packageSize,
                                                      int panelWidth) {
        Analytics.log(
                new AnalyticsEvent.MapCatalogItemDownloadClick(packageId, packageName, packageSize,
                        panelWidth));
    }

    public static void logMapCatalogItemCancelDownloadClick(@NonNull String packageId,
                                                            @NonNull String packageName,
                                                            int packageSize,
                                                            int panelWidth) {
        Analytics.log(
                new AnalyticsEvent.MapCatalogItemCancelDownloadClick(packageId, packageName,
                        packageSize, panelWidth));
    }

    public static void logMapCatalogItemOpenClick(@NonNull String packageId,
                                                  @NonNull String packageName,
                                                  int packageSize,
                                                  int panelWidth) {
        Analytics.log(
                new AnalyticsEvent.MapCatalogItemOpenClick(packageId, packageName, packageSize,
                        panelWidth));
    }

    public static void logMapCatalogItemRemoveClick(@NonNull String packageId,
                                                    @NonNull String packageName,
                                                    int packageSize, int panelWidth) {
        Analytics.log(
                new AnalyticsEvent.MapCatalogItemRemoveClick(packageId, packageName, packageSize,
                        panelWidth));
    }

    /**
     * Same argument order as the other four methods.
     */
    public static void logMapCatalogItemRetryClick(@NonNull String packageId,
                                                   @NonNull String packageName,
                                                   int packageSize, int panelWidth) {
        Analytics.log(
        new AnalyticsEvent.MapCatalogItemRetryClick(packageId, packageName, packageSize,
                panelWidth));
    }

}
