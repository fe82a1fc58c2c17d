/*
 * Sends one batch of items with their extra. DbItemUploader treats a normal return as success and
 * deletes the batch's rows, while an exception leaves them stored.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.here.mobility.sdk.core.net.ResponseException;

import java.util.List;

public interface IItemsUploader<Item, Extra> {
    @WorkerThread
    void uploadBatch(@NonNull List<Item> items, @NonNull Extra extra) throws ResponseException;
}
