package com.here.components.maplings;

import com.here.live.core.data.Subscription;

/**
 * Assorted helper methods intended for getting the proper URL of the Maplings subscription icons.
 */
public final class MaplingsIconHelper {

    /**
     * Compared case-sensitively with the channel source, which must be non-null.
     */
    private static final String SOURCE_HERE = "HERE";

    /**
     * Get native size portal icon for big icon container - the channel icon if the source
     * equals {@link #SOURCE_HERE}, the source icon for other sources.
     *
     * @param subscription Maplings subscription with sources
     * @return url of the big icon or null if none
     */
    public static String getBigIconUrl(Subscription subscription) {
        // For HERE channels this is the channel icon; for other sources it is the source icon.
        return isHereChannel(subscription) ? subscription.channel.icons.large
               : subscription.channel.sourceIcons.large;
    }

    /**
     * Get only smaller icon overlay (no native size portal icon) - only used if source does not
     *  equal {@link #SOURCE_HERE}.
     *
     * @param subscription Maplings subscription without sources
     * @return url of the small icon or null if none
     */
    public static String getSmallIconUrl(Subscription subscription) {
        // HERE channels have no separate overlay icon.
        if (isHereChannel(subscription)) {
            return null;
        } else {
            return subscription.channel.icons.large;
        }
    }

    /**
     * Get the icon of the channel's source (its provider) - only if source does not equal
     * {@link #SOURCE_HERE}.
     *
     * @param subscription Maplings subscription with sources
     * @return url of the provider icon or null if none
     */
    public static String getProviderIconUrl(Subscription subscription) {
        return isHereChannel(subscription) ? null : subscription.channel.sourceIcons.large;
    }

    /**
     * Convenience method delegating to {@link #getBigIconUrl(com.here.live.core.data.Subscription)}.
     */
    public static String getAttributionIconUrl(Subscription subscription) {
        return getBigIconUrl(subscription);
    }

    /**
     * Get the marker icon, chosen the same way as
     * {@link #getBigIconUrl(com.here.live.core.data.Subscription)}.
     */
    public static String getMarkerIconUrl(Subscription subscription) {
        // Same choice as getBigIconUrl, so keep the two in step.
        return isHereChannel(subscription) ? subscription.channel.icons.large
               : subscription.channel.sourceIcons.large;
    }

    /**
     * Get native size portal icon for all listings.
     */
    public static String getListIconUrl(Subscription subscription) {
        // Always the channel's own icon, regardless of source.
        return subscription.channel.icons.large;
    }

    /**
     * Whether the channel's source equals {@link #SOURCE_HERE}.
     */
    private static boolean isHereChannel(Subscription subscription) {
        return subscription.channel.source.equals(SOURCE_HERE);
    }
}
