package com.here.mobility.sdk.core.storage;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.net.ResponseException;

import java.io.IOException;
import java.util.List;

/**
 * Uploader which can upload list of items via public IItemsUploader.
 *
 * <p>It is used in case it is required to upload unsaved data immediately. <br> For example:
 * when application is about to go to the background and there are unsaved items in recorder.
 *
 * @param <Item> Type of items to upload
 */
public interface IUploadableItemUploader<Item, Extra> {

    /**
     * Tries to upload all known items bypassing storage.
     *
     * @throws ResponseException in case of any error
     */
    void uploadAll() throws ResponseException;

    /**
     * Returns all items information + extras.
     *
     * @return all items with their extras.
     * @throws IOException if there was problem to get the extras.
     */
    @NonNull
    List<Pair<List<Item>, Extra>> getAllToUpload() throws IOException;
}
