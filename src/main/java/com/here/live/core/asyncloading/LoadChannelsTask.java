/*
 * Background task that passes its String arguments unchanged to SyncLoader.loadChannels and
 * delivers the resulting channel list to the listener.
 */
package com.here.live.core.asyncloading;

import com.here.live.core.DataListener;
import com.here.live.core.data.Channel;
import com.here.live.core.database.SyncLoader;

import java.util.List;

class LoadChannelsTask extends AsyncLoadingTask<Channel> {

    public LoadChannelsTask(SyncLoader loader,
            DataListener<Channel> listener) {
        super(loader, listener);
    }

    @Override
    protected List<Channel> doInBackground(String... params) {
        return mLoader.loadChannels(params);
    }

}
