/*
 * Treats 0 in the expires column as never expiring and any other value as an expiry time in
 * milliseconds, checked against the current clock.
 */
package com.here.live.core.utils;

import android.content.ContentProviderOperation;

import com.here.live.core.data.Item;
import com.here.live.core.provider.LiveProviderContract;

public class ItemExpirationUtils {
    private static final int NEVER_EXPIRES = 0;
    public static ContentProviderOperation createDeleteExpiredItemsOperation() {
        final String [] values = {
                String.valueOf(NEVER_EXPIRES),
                String.valueOf(System.currentTimeMillis())
        };
        // Deletes rows with expires above 0 and at or before now; with now at 1000, rows at 0 and
        // 1500 stay while one at 1000 is removed.
        return ContentProviderOperation
                .newDelete(LiveProviderContract.Items.CONTENT_URI)
                .withSelection("(expires > ?) AND (expires <= ?)", values)
                .build();
    }

    public static boolean isExpired(final Item item) {
        long now = System.currentTimeMillis();
        return item.relevance.expires != NEVER_EXPIRES && item.relevance.expires <= now;
    }
}
