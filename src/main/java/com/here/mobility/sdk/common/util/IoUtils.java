/*
 * File and stream helpers: quiet closing, reading a stream into a string, recursive deletion,
 * channel-based append and copy, factories for buffered streams, and reading or writing an object
 * through an ObjectCoder. removeAllFiles and removeDirRecursively call each other to walk a
 * directory tree depth first. The object helpers open a buffered file stream and pass it to
 * StreamInput or StreamOutput.
 */
package com.here.mobility.sdk.common.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.StreamInput;
import com.here.mobility.sdk.common.serialization.StreamOutput;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class IoUtils {

  public static final String LOG_TAG = "IoUtils";

  /**
   * Swallows IOException on close so cleanup paths do not throw, and ignores null.
   */
  public static void close(@Nullable final InputStream is) {
    if (is != null) {
      try {
        is.close();
      } catch (IOException ignore) {
      }
    }
  }

  public static void close(OutputStream os) {
    if (os != null) {
      try {
        os.close();
      } catch (IOException ignore) {
      }
    }
  }

  /**
   * Reads 4096-char chunks until the reader returns -1. The stream is not closed here, so the
   * caller keeps ownership of it.
   */
  public static String readAsString(@NonNull InputStream inputStream, Charset charset) throws IOException {
    InputStreamReader reader = new InputStreamReader(inputStream, charset);
    StringWriter writer = new StringWriter();
    int n;
    char[] buf = new char[4 * 1024];
    while ((n = reader.read(buf)) != -1) {
      writer.write(buf, 0, n);
    }
    return writer.toString();
  }

  /**
   * Removes files and directories under given dir. The given dir is kept.
   */
  public static boolean removeAllFiles(@NonNull File dir) {
    // A missing directory counts as already empty.
    if (!dir.exists()) {
      return true;
    }
    if (!dir.isDirectory()) {
      Log.w(LOG_TAG, "removeAllFiles(dir) expected a directory, but found the file: " + dir.getAbsolutePath());
      return false;
    }
    // Stops at the first deletion that fails and returns false, leaving later entries in place.
    for (File file : dir.listFiles()) {
      if (file.isDirectory()) {
        if (!removeDirRecursively(file)) {
          return false;
        }
      } else {
        if (!file.delete()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Removes given directory including all files and sub-directories inside
   */
  public static boolean removeDirRecursively(@NonNull File dir) {
    // The directory is deleted only after its contents are gone, because File.delete fails on a
    // non-empty directory.
    return removeAllFiles(dir) && dir.delete();
  }

  @WorkerThread
  public static void append(@NonNull File sourceFile, @NonNull File dstFile) throws IOException {
    FileInputStream inStream = null;
    FileOutputStream outStream = null;
    try {
      inStream = new FileInputStream(sourceFile);
      FileChannel source = inStream.getChannel();

      // Opens the file in append mode and also moves the channel to the current end, so the source
      // bytes land after the existing content.
      outStream = new FileOutputStream(dstFile, true);
      FileChannel dst = outStream.getChannel();
      dst.position(dst.size());

      source.transferTo(0, source.size(), dst);
    } finally {
      if (inStream != null) {
        inStream.close();
      }
      if (outStream != null) {
        outStream.close();
      }
    }
  }

  @WorkerThread
  public static void copy(@NonNull File sourceFile, @NonNull File destFile) throws IOException {
    FileInputStream inStream = null;
    FileOutputStream outStream = null;
    try {
      inStream = new FileInputStream(sourceFile);
      FileChannel source = inStream.getChannel();

      // Without the append flag, the destination is truncated before the copy.
      outStream = new FileOutputStream(destFile);
      FileChannel dst = outStream.getChannel();

      source.transferTo(0, source.size(), dst);
    } finally {
      if (inStream != null) {
        inStream.close();
      }
      if (outStream != null) {
        outStream.close();
      }
    }
  }

  public static boolean createParentIfNeeded(@NonNull File file) {
    File parent = file.getParentFile();
    // A path with no parent component returns false, and nothing is created.
    if (parent == null) {
      return false;
    }
    // Succeeds if the parent is already a directory, or if mkdirs creates it together with any
    // missing ancestors.
    return parent.isDirectory() || parent.mkdirs();
  }

  /**
   * Creates new buffered file output stream in append mode.
   */
  public static @NonNull BufferedOutputStream newAppendBufferedFileOutputStream(@NonNull File file) throws FileNotFoundException {
    return new BufferedOutputStream(new FileOutputStream(file, true));
  }

  @NonNull
  public static BufferedInputStream newBufferedFileInputStream(@NonNull File file) throws FileNotFoundException {
    return new BufferedInputStream(new FileInputStream(file));
  }

  @NonNull
  public static BufferedOutputStream newBufferedFileOutputStream(@NonNull File file) throws FileNotFoundException {
    return new BufferedOutputStream(new FileOutputStream(file, false));
  }

  /**
   * The newly opened stream goes straight to StreamInput.readFrom with the flag set to true.
   */
  public static <T> T readObjectFromFile(@NonNull File file, @NonNull ObjectCoder<T> oc) throws IOException {
    return StreamInput.readFrom(newBufferedFileInputStream(file), oc, true);
  }

  public static <T> void writeObjectToFile(@NonNull File file, @NonNull T obj, @NonNull ObjectCoder<T> oc) throws IOException {
    StreamOutput.writeInto(newBufferedFileOutputStream(file), obj, oc, true);
  }
}
