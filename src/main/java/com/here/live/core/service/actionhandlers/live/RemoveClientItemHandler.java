/*
 * Handles the remove-client-item action by unwrapping the item extra and asking the live core to
 * remove that item.
 */
package com.here.live.core.service.actionhandlers.live;

import android.content.Intent;

import com.here.live.core.LiveCore;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.data.Item;

import org.parceler.Parcels;

public class RemoveClientItemHandler extends AbstractIntentActionHandler {

    public RemoveClientItemHandler() {
        super(LiveCoreAPI.ACTION_REMOVE_CLIENT_ITEM);
    }

    @Override
    public void handleIntent(final LiveCore liveCore, final Intent intent) {
        Item item = Parcels.unwrap(intent.getParcelableExtra(LiveCoreAPI.EXTRA_ITEM));
        // A missing item makes this a no-op, so removeClientItem never receives null from here.
        if (item != null) {
            liveCore.removeClientItem(item);
        }
    }

}
