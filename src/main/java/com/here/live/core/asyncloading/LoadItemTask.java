/*
 * Background task that loads items through SyncLoader.loadItems, combining the bounding box fixed
 * at construction with the String arguments of each execution.
 */
package com.here.live.core.asyncloading;

import com.here.live.core.DataListener;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Item;
import com.here.live.core.database.SyncLoader;

import java.util.List;

class LoadItemTask extends AsyncLoadingTask<Item> {
    /**
     * Set once per task, so a different area needs a new task.
     */
    private final BoundingBox mBoundingBox;

    public LoadItemTask(SyncLoader loader, DataListener<Item> listener,
            BoundingBox boundingBox) {
        super(loader, listener);
        mBoundingBox = boundingBox;
    }

    @Override
    protected List<Item> doInBackground(String... params) {
        return mLoader.loadItems(mBoundingBox, params);
    }

}
