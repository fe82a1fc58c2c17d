/*
 * Treats several DataLoaders as one, starting and stopping them in the order they were given.
 */
package com.here.live.core.dataloader;

import com.here.live.core.utils.Preconditions;

class MultipleLoader implements DataLoader {
    final DataLoader[] mLoaders;

    MultipleLoader(final DataLoader ... loaders) {
        mLoaders = Preconditions.checkNotNull(loaders);
    }

    @Override
    public void startLoading() {
        // An exception from one loader ends the loop, so the loaders after it are not started.
        for (final DataLoader loader : mLoaders) {
            loader.startLoading();
        }
    }

    @Override
    public void stopLoading() {
        for (final DataLoader loader : mLoaders) {
            loader.stopLoading();
        }
    }
}
