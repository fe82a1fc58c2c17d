package com.here.components.share;

/**
 * Options of a share request.
 */
public class ShareOptions {
    /**
     * What kind of place is shared.
     */
    public enum ShareMode {
        SHARE_CURRENT_LOCATION,
        SHARE_COLLECTED_PLACE
    }
}
