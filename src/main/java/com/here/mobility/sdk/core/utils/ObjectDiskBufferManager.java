package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.StreamInput;
import com.here.mobility.sdk.common.util.IoUtils;
import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseException;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manages buffering of a collection of objects on disk using the ObjectDiskBuffer class.  The
 * necessary files are stored under a given directory, and upon upload additional data can be
 * submitted across all objects being uploaded.
 */
public class ObjectDiskBufferManager<Item, Extra> implements UploadableItemManager<Item, Extra> {
  public static final Logs.TaggedAndScoped LOG =
      Logs.taggedAndScoped(ObjectDiskBufferManager.class, true);

  /**
   * Subdirectory created under the constructor's directory; the layout is
   * data/<timestampMs>/<timestampMs>.dat plus data/<timestampMs>/extra.dat.
   */
  @VisibleForTesting public static final String MANAGER_DIR_NAME = "data";

  /**
   * Shares its directory with the buffer files, so every listing of buffers must skip this name.
   */
  @VisibleForTesting public static final String EXTRA_FILE_NAME = "extra.dat";

  // A buffer file larger than this is closed and further data goes into a new file.
  public static final int GRPC_LIMIT_BYTES = 3 * 1024 * 1024;

  /**
   * Already points at the MANAGER_DIR_NAME subdirectory, not at the directory given to the
   * constructor.
   */
  @NonNull public final File dir;

  /** Creates the disk buffers and their extra objects. */
  @NonNull public final ObjectDiskBufferCreatorInterface<Item, Extra> creatorInterface;

  /** The current disk buffer and the timestamp it was created at. */
  @Nullable public ObjectDiskBuffer<Item, Extra> currDiskBuffer;

  /**
   * Creation time of currDiskBuffer's directory and its extra, set in genNewBufferForExtra and kept
   * across size splits, and the value passed to isExtraValid.
   */
  public long currentDiskBufferTimestampMs;

  /**
   * Returns whether the given buffer length exceeds the gRPC size limit.
   *
   * @param streamToBeSentLengthBytes the stream length to be added.
   */
  private boolean isGrpcSplitNeeded(long streamToBeSentLengthBytes) {
    // Strictly greater: a buffer of exactly 3,145,728 bytes still takes appends. The check runs
    // before appending, so a file can pass the limit by one append.
    return streamToBeSentLengthBytes > GRPC_LIMIT_BYTES;
  }

  /** Returns the current buffer if it is up to date, otherwise creates a new one. */
  @NonNull
  private synchronized ObjectDiskBuffer<Item, Extra> getCurrentIfValid() throws IOException {
    // Order matters. A missing buffer gets a new directory and extra. An oversized one gets a new
    // file in the same directory. A stale extra gets a new directory.
    if (currDiskBuffer == null || !currDiskBuffer.exists()) {
      clearCurBuffer();
      genNewBufferForExtra();
    } else if (isGrpcSplitNeeded(currDiskBuffer.length())) {
      // Close before replacing the reference, or the old buffer stays open with nothing pointing
      // at it.
      currDiskBuffer.closeSafe();
      // Same parent directory, so the new file keeps using that directory's extra.dat.
      genNewBufferInternal(currDiskBuffer.getParentFile());
    } else if (!creatorInterface.isExtraValid(currentDiskBufferTimestampMs)) {
      currDiskBuffer.closeSafe();
      genNewBufferForExtra();
    }
    return currDiskBuffer;
  }

  /**
   * Creates a new timestamp directory with both a data disk buffer file and extra file information.
   * The new disk buffer file created is stored in currDiskBuffer.
   */
  @NonNull
  @VisibleForTesting
  public synchronized ObjectDiskBuffer<Item, Extra> genNewBufferForExtra() throws IOException {
    long timestampMs = SdkInternal.getInstance().getSdkTime().currentTimeMillis();
    File timestampDir = new File(dir, Long.toString(timestampMs));
    // mkdirs also returns false when the directory already exists, so two calls within one
    // millisecond throw.
    if (!timestampDir.mkdirs()) {
      throw new IOException("Cannot create " + timestampDir);
    }

    Extra extra = creatorInterface.genExtra(timestampMs);
    ObjectCoder<Extra> coder = creatorInterface.getExtraCoder();
    // With no extra or no coder, no extra.dat is written and getExtraForDir yields null for this
    // directory.
    if (extra != null && coder != null) {
      IoUtils.writeObjectToFile(new File(timestampDir, EXTRA_FILE_NAME), extra, coder);
    }
    currentDiskBufferTimestampMs = timestampMs;
    return genNewBufferInternal(timestampDir);
  }

  /**
   * Creates a new disk buffer file under given timestamp directory. The new disk buffer file
   * created is stored in currDiskBuffer.
   */
  @NonNull
  private synchronized ObjectDiskBuffer<Item, Extra> genNewBufferInternal(
      @NonNull File timestampDir) {
    long timestampMs = SdkInternal.getInstance().getSdkTime().currentTimeMillis();
    // A timestamp of 1234 gives the file "1234.dat".
    File file = new File(timestampDir, Long.toString(timestampMs) + ".dat");
    currDiskBuffer = creatorInterface.genDiskBuffer(file);
    return currDiskBuffer;
  }

  /**
   * Returns whether currDiskBuffer is the given path. currDiskBuffer is never uploaded (i.e.
   * getAllToUpload or uploadAll) since it is being written to.
   */
  private boolean isCurrentBuffer(@NonNull File path) {
    // Compares path strings, not canonical paths, so both Files must be built from the same dir.
    return currDiskBuffer != null && currDiskBuffer.getPath().equals(path.getPath());
  }

  /** Closes the resources used for current buffer. */
  @VisibleForTesting
  public synchronized void clearCurBuffer() {
    if (currDiskBuffer != null) {
      currDiskBuffer.closeSafe();
      currDiskBuffer = null;
    }
  }

  /** Returns a list of the files under the given directory. */
  @NonNull
  private synchronized File[] getAllFiles(@NonNull File dir, boolean includeCurrentBuffer) {
    FileFilter onlyDir = File::isDirectory;
    File[] listOfDirs = dir.listFiles(onlyDir);
    List<File> allFiles = new ArrayList<>();
    for (File timestampDir : listOfDirs) {
      FileFilter onlyFile =
          f -> !f.isDirectory() && (includeCurrentBuffer || !isCurrentBuffer(f));
      Collections.addAll(allFiles, timestampDir.listFiles(onlyFile));
    }
    return allFiles.toArray(new File[0]);
  }

  /**
   * Creates a manager that will store disk buffer and meta information under 'dir'.
   * Dir[manager]/DIR/timestamp[s]/[timestamp].dat Dir[manager]/DIR/timestamp[s]/extra.dat
   */
  public ObjectDiskBufferManager(
      @NonNull File dir, @NonNull ObjectDiskBufferCreatorInterface<Item, Extra> creatorInterface) {
    // Everything lives under this subdirectory, so deleteAllFiles never touches the caller's other
    // files.
    this.dir = new File(dir, MANAGER_DIR_NAME);
    this.creatorInterface = creatorInterface;
  }

  /** Uploads all files. Call when the synchronization window opens. */
  @Override
  public void uploadAll() throws ResponseException {
    if (!dir.exists()) {
      LOG.e("trying to upload file that doesn't exist");
      return;
    }
    // Close the current buffer and list the timestamp directories, so that any further data
    // appended goes into a newly created file.
    File[] listOfDirs;
    // Clearing the buffer and listing under one lock means later saves start a directory not in
    // this snapshot. Uploads then run without the lock, so saves are not blocked.
    synchronized (this) {
      clearCurBuffer();
      FileFilter onlyDir = File::isDirectory;
      listOfDirs = dir.listFiles(onlyDir);
    }

    for (File timestampDir : listOfDirs) {
      Extra extra = null;
      try {
        extra = getExtraForDir(timestampDir);
      } catch (IOException ioException) {
        LOG.e("Cannot read from timestamp directory " + timestampDir, ioException);
        // The directory is left on disk and can be tried again on a later call.
        continue;
      }
      FileFilter onlyFile = f -> !f.isDirectory() && !isCurrentBuffer(f);
      boolean allUploaded = true;
      for (File file : timestampDir.listFiles(onlyFile)) {
        if (!file.getName().equals(EXTRA_FILE_NAME)) {
          // A false result leaves that file on disk.
          if (!creatorInterface.genDiskBuffer(file).uploadAndDelete(extra)) {
            allUploaded = false;
          }
        }
      }
      // extra.dat is removed with the directory only when every buffer uploaded; otherwise it
      // stays for retrying the remaining files.
      if (allUploaded) {
        IoUtils.removeDirRecursively(timestampDir);
      }
    }
  }

  /** Deletes all of the saved data. */
  public synchronized boolean deleteAllFiles() {
    FileFilter onlyDir = File::isDirectory;
    File[] listOfDirs = dir.listFiles(onlyDir);
    boolean allDeleted = true;
    // A null listing means nothing to delete, which counts as success.
    if (listOfDirs == null) {
      return allDeleted;
    }
    for (File file : listOfDirs) {
      // &= keeps going after a failure so every directory is attempted.
      allDeleted &= IoUtils.removeDirRecursively(file);
    }
    return allDeleted;
  }

  /** Saves a single object to disk. */
  @Override
  public synchronized void saveItem(@NonNull Item item) throws IOException {
    // Synchronized so buffer rotation and the append cannot interleave with clearCurBuffer in
    // uploadAll.
    getCurrentIfValid().append(item);
  }

  /** Saves collection objects to disk. */
  @Override
  public synchronized void saveItems(@NonNull List<Item> items) throws IOException {
    getCurrentIfValid().appendAll(items);
  }

  /** The length on disk of all disk buffer files. */
  @Override
  public long length() {
    if (!dir.exists()) {
      return 0;
    }
    // Size of all files
    long totalSize = 0;
    // Counts extra.dat files and the current buffer too.
    for (File f : getAllFiles(dir, true)) {
      totalSize += f.length();
    }
    return totalSize;
  }

  /** Checks if there is data to be sent. */
  @Override
  public boolean isEmpty() {
    return length() == 0;
  }

  @Override
  @NonNull
  public List<Pair<List<Item>, Extra>> getAllToUpload() throws IOException {
    // Closing first lets the current buffer's data be read below; the next save starts a new
    // timestamp directory.
    clearCurBuffer();
    List<Pair<List<Item>, Extra>> result = new ArrayList<>();
    if (!dir.exists()) {
      return result;
    }
    // List the timestamp directories and read every buffer file in them, paired with the
    // extra object of its directory (null if it doesn't exist).
    FileFilter onlyDir = File::isDirectory;
    File[] listOfDirs = dir.listFiles(onlyDir);
    for (File timestampDir : listOfDirs) {
      Extra extra = null;
      try {
        extra = getExtraForDir(timestampDir);
      } catch (IOException ioException) {
        LOG.e("Cannot read from timestamp directory " + timestampDir, ioException);
        continue;
      }
      FileFilter onlyFile = f -> !f.isDirectory() && !isCurrentBuffer(f);
      for (File file : timestampDir.listFiles(onlyFile)) {
        if (!file.getName().equals(EXTRA_FILE_NAME)) {
          ObjectDiskBuffer<Item, Extra> diskBuffer = creatorInterface.genDiskBuffer(file);
          // Files are not deleted here, so repeated calls return the same data.
          result.add(Pair.create(diskBuffer.readAll(), extra));
        }
      }
    }
    return result;
  }

  /** Returns the meta stored for the given timestamp directory. */
  @Nullable
  private Extra getExtraForDir(File timestampDir) throws IOException {
    File extraFile = new File(timestampDir, EXTRA_FILE_NAME);
    Extra extra = null;
    // Null when there is no coder or no extra.dat.
    if (creatorInterface.getExtraCoder() != null && extraFile.exists()) {
      extra = StreamInput.readFrom(
          IoUtils.newBufferedFileInputStream(extraFile), creatorInterface.getExtraCoder(), true);
    }
    return extra;
  }

  /** Returns whether the manager directory exists. */
  public boolean exists() {
    return dir.exists();
  }
}
