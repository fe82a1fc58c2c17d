package com.here.app.glympse.util;

/**
 * Counts for the location sharing analytics.
 */
public class GlympseStats {

    /**
     * How many recipients a share has, by address kind.
     */
    public static class RecipientCounts {
        public int total;
        public int contactCount;
        public int appCount;
        public int otherCount;

        /**
         * Starts from the given counts, or from zero when null.
         */
        public RecipientCounts(RecipientCounts from) {
            if (from != null) {
                total = from.total;
                contactCount = from.contactCount;
                appCount = from.appCount;
                otherCount = from.otherCount;
            }
        }
    }
}
