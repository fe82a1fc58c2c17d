package com.here.app.updater;

import com.here.components.utils.PlaceIconStorage;

/**
 * Runs on the main thread after new place icons came: drops the app's cached icon bitmaps, so
 * that they are built again from the new icons.
 */
final class MainThreadTask implements Runnable {

    @Override
    public void run() {
        PlaceIconStorage.reset();
    }
}
