/*
 * Sends one batch of items with its extra data, off the main thread; true means the batch was
 * uploaded.
 */
package com.here.mobility.sdk.core.probes.upload_managers;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;

public interface EventItemsUploader<Item,Extra> {
	@WorkerThread
	boolean uploadBatch(@NonNull List<Item> itemsToUpload, @NonNull Extra extraData);
}
