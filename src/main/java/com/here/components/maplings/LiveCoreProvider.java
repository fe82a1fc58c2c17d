/*
 * Supplies the live core, channels, configuration, data loader and async task factory objects that
 * Maplings classes obtain through one injected interface; MaplingsDataStore reads its
 * configuration through it.
 */
package com.here.components.maplings;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.asyncloading.AsyncLoadingTaskFactoryAPI;
import com.here.live.core.dataloader.DataLoaderFactoryAPI;
import com.here.live.core.settings.LiveConfigProvider;

/**
 * Provider for live core references needed by the Maplings classes.
 */
public interface LiveCoreProvider {
    LiveCoreAPI getLiveCore();
    LiveChannelsAPI getLiveChannels();
    LiveConfigProvider getLiveConfig();
    DataLoaderFactoryAPI getLiveDataLoader();
    AsyncLoadingTaskFactoryAPI getAsyncLoadingTaskFactory();
}
