package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.serialization.StreamInput;
import com.here.mobility.sdk.common.serialization.StreamOutput;
import com.here.mobility.sdk.common.util.IoUtils;
import com.here.mobility.sdk.core.log.Logs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Set of {@link SdkFeature}s, of which those added with persist=true are stored in a file.
 */
public class PersistentFeatureSet implements Iterable<SdkFeature> {

  @NonNull public static final Logs.TaggedAndScoped LOG =
      Logs.taggedAndScoped(PersistentFeatureSet.class, true);

  /**
   * File for storing persistent features, or {@code null} if don't want to store/load any features.
   */
  @Nullable public final File file;

  /**
   * Only persistent {@link SdkFeature}s currently in the collection.
   *
   * <p>{@link NonNull} since {@link #loadPersistentFeatures()} will either load all features
   * previously in the file, if there is any, and will otherwise default to an empty {@link
   * HashSet}, so we never have to worry about handling null elsewhere in this class.
   */
  @NonNull public final Set<SdkFeature> persistentFeatures;

  /**
   * All {@link SdkFeature}s currently in the collection.
   *
   * <p>Includes all those persisted as well as those with persist=false on them being held in
   * memory.
   */
  @NonNull public final Set<SdkFeature> allFeatures;

  /**
   * Persistent features storage location is provided.
   *
   * @param file location for storing persistent features; {@code null} disables persistence.
   */
  public PersistentFeatureSet(@Nullable File file) {
    this.file = file;
    // The parent directory is created up front, and persist checks again before every write.
    if (this.file != null) {
      IoUtils.createParentIfNeeded(this.file);
    }
    persistentFeatures = loadPersistentFeatures();
    // Loaded features start in both sets, which keeps persistentFeatures a subset of allFeatures.
    allFeatures = new HashSet<>(persistentFeatures);
  }

  /**
   * Loads all persistent features currently present in this {@link #file}, or an empty
   * {@link HashSet} if unable to load them.
   */
  private Set<SdkFeature> loadPersistentFeatures() {
    // A missing file or any read error yields an empty set, so construction never fails on a bad
    // file. in stays null when no file is opened.
    InputStream in = null;
    try {
      if (file != null && file.exists()) {
        in = IoUtils.newBufferedFileInputStream(file);
        return readFeatures(new StreamInput(in));
      } else {
        LOG.v("Features file is null or doesn't exist; Starting from scratch");
        return new HashSet<>();
      }
    } catch (IOException e) {
      LOG.e("Unable to load features; Starting from scratch", e);
      return new HashSet<>();
    } finally {
      IoUtils.close(in);
    }
  }

  /** Persist all persistent-true features to disk. */
  private boolean persist() {
    // Rewrites the whole file with the current persistent set each time. Returns false when
    // persistence is off, the parent can't be created, or writing fails.
    if (file == null) {
      // No persistence with a null file.
      return false;
    }
    if (!IoUtils.createParentIfNeeded(file)) {
      LOG.e("Unable to create parent dir to persist features: " + file);
      return false;
    }
    BufferedOutputStream out = null;
    try {
      out = IoUtils.newBufferedFileOutputStream(file);
      writeFeatures(persistentFeatures, new StreamOutput(out));
    } catch (IOException e) {
      LOG.e("Unable to persist features", e);
      return false;
    } finally {
      IoUtils.close(out);
    }
    return true;
  }

  /**
   * The file layout is an int count followed by that many features, and must mirror writeFeatures.
   * Duplicate entries collapse in the set.
   */
  private Set<SdkFeature> readFeatures(@NonNull StreamInput input) throws IOException {
    int size = input.readInt();
    Set<SdkFeature> temp = new HashSet<>();
    for (int i = 0; i < size; i++) {
      temp.add(input.readNonNullObject(SdkFeature.CODER));
    }
    return temp;
  }

  public static void writeFeatures(@NonNull Set<SdkFeature> features, @NonNull StreamOutput output)
      throws IOException {
    output.writeInt(features.size());
    for (SdkFeature feature : features) {
      output.writeNonNullObject(feature, SdkFeature.CODER);
    }
  }

  /**
   * Adds a new feature to existing feature set and returns true. Skips adding duplicates and
   * returns false.
   */
  public boolean add(@NonNull SdkFeature feature, boolean persist) {
    // A feature already present, persistent or not, is not re-added, so adding it again can't
    // switch it to persistent.
    if (allFeatures.add(feature)) {
      if (persist) {
        persistentFeatures.add(feature);
        persist(); // FIXME: Support false return value from persist() here.
      }
      return true;
    }
    return false;
  }

  public boolean isEmpty() {
    return allFeatures.isEmpty();
  }

  @Override
  @NonNull
  public Iterator<SdkFeature> iterator() {
    return allFeatures.iterator();
  }

  /**
   * Removes a feature from features set and returns true. If there is no such feature, returns
   * false.
   */
  public boolean remove(@NonNull SdkFeature feature) {
    if (allFeatures.remove(feature)) {
      // The file is rewritten only when the removed feature was a persistent one.
      if (persistentFeatures.remove(feature)) {
        persist();
      }
      return true;
    }
    return false;
  }
}
