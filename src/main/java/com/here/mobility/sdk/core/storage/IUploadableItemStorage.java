package com.here.mobility.sdk.core.storage;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

/** Storage which support {@link IUploadableItemUploader} */
public interface IUploadableItemStorage<Item> {

    /**
     * Saves single item in storage.
     *
     * @throws IOException if the item cannot be saved in storage due to any reason.
     */
    void saveItem(@NonNull Item item) throws IOException;

    /**
     * Appends items to saved items if any.
     *
     * @throws IOException if the items cannot be appended to existing saved items
     */
    void saveItems(@NonNull List<Item> item) throws IOException;

    /** @return the amount of data in the storage in bytes */
    long length();

    /** @return {@code true} if storage is empty */
    boolean isEmpty();
}
