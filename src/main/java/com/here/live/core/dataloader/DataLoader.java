/*
 * Start and stop contract shared by SimpleDataLoader and MultipleLoader, so one loader or a group
 * is driven the same way.
 */
package com.here.live.core.dataloader;

public interface DataLoader {
    void startLoading();

    void stopLoading();
}
