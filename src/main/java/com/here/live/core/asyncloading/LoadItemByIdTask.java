/*
 * Background task that looks up items by the ids given as its String arguments through
 * SyncLoader.loadItemsById, delivering the list to the listener.
 */
package com.here.live.core.asyncloading;

import com.here.live.core.DataListener;
import com.here.live.core.data.Item;
import com.here.live.core.database.SyncLoader;

import java.util.List;

class LoadItemByIdTask extends AsyncLoadingTask<Item> {

    public LoadItemByIdTask(SyncLoader loader, DataListener<Item> listener) {
        super(loader, listener);
    }

    @Override
    protected List<Item> doInBackground(String... params) {
        return mLoader.loadItemsById(params);
    }

}
