/*
 * Handles the push-new-item action by unwrapping the item extra from the intent and passing it to
 * the live core.
 */
package com.here.live.core.service.actionhandlers.live;

import android.content.Intent;

import com.here.live.core.LiveCore;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.data.Item;

import org.parceler.Parcels;

public class PushNewItemHandler extends AbstractIntentActionHandler {

    public PushNewItemHandler() {
        super(LiveCoreAPI.ACTION_PUSH_NEW_ITEM);
    }

    @Override
    public void handleIntent(final LiveCore liveCore, final Intent intent) {
        Item item = Parcels.unwrap(intent.getParcelableExtra(LiveCoreAPI.EXTRA_ITEM));
        // An intent with no usable item is ignored rather than pushing null.
        if (item != null) {
            liveCore.pushNewItem(item);
        }
    }

}
