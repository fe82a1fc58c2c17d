package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.net.ResponseException;

import java.io.IOException;
import java.util.List;

/** Interface to be used when storing objects on disk and uploading them. */
public interface UploadableItemManager<Item, Extra> {
  /** Saves a single object to disk. */
  void saveItem(@NonNull Item item) throws IOException;

  /** Saves collection objects to disk. */
  void saveItems(@NonNull List<Item> items) throws IOException;

  /** Uploads all files. Call when the synchronization window opens. */
  void uploadAll() throws ResponseException;

  /** The length on disk of all disk buffer files. */
  long length();

  /** Checks if there is data to be sent. */
  boolean isEmpty();

  /**
   * Returns a list of pairs, {collections of data to send}, {extra object}.
   */
  @NonNull
  List<Pair<List<Item>, Extra>> getAllToUpload() throws IOException;
}
