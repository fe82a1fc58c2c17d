/*
 * Static helpers for the file system and for streams: recursive size and deletion, directory
 * creation, path and extension handling, and reading and writing text in a named charset. Every
 * read method ends in readInputStream, which decodes a whole stream into one String, while
 * readFile and readAssetFile close the streams they open themselves. writeToFile goes the other
 * way, creating missing parent directories before it overwrites the target. The class keeps no
 * shared state, and each method reports failure in its own way: an IOException, a false or null
 * return, or a log warning.
 */
package com.here.components.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {

    /**
     * Log tag used by the getCanonicalPath warning.
     */
    public static final String LOG_TAG = "FileUtils";

    /**
     * A null root counts as 0 bytes.
     */
    public static long calculateSizeRecursive(File rootFile) {
        long totalSize = 0;
        if (rootFile == null) {
            return totalSize;
        }
        // listFiles returns null for a plain file, so only then is the node's own length counted;
        // an empty directory yields an empty array and adds 0.
        File[] files = rootFile.listFiles();
        if (files != null) {
            for (File file : files) {
                totalSize += calculateSizeRecursive(file);
            }
        } else {
            totalSize = rootFile.length();
        }
        return totalSize;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
     * caller keeps ownership of both.
     */
    public static void copyFile(@NonNull InputStream in, @NonNull OutputStream out) throws IOException {
        final byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Nullable
    public static File createDirectoryIfNeeded(@NonNull String directoryPath) {
        return createDirectoryIfNeeded(new File(directoryPath));
    }

    @Nullable
    public static File createDirectoryIfNeeded(@NonNull File directory) {
        // mkdirs returns false when the directory already exists, so isDirectory separates
        // "already there" from a real failure; null means the path is a file or could not be
        // created.
        if (!directory.mkdirs() && !directory.isDirectory()) {
            return null;
        }

        return directory;
    }

    /**
     * Delete directories recursively.
     * @param fileOrDirectory File or directory
     * @return True if all files and directories are deleted
     * */
    public static boolean deleteFileRecursive(File fileOrDirectory) {
        // The tree is first renamed to its path with the current millisecond count appended, so
        // the original path is freed at once; if the rename fails, nothing is deleted and false is
        // returned.
        final File to = new File(fileOrDirectory.getAbsolutePath() + new Date().getTime());
        if (fileOrDirectory.renameTo(to)) {
            return deleteFileRecursiveInternal(to);
        }
        return false;
    }

    /**
     * Children are removed before the node itself, because a directory can only be deleted once it
     * is empty.
     */
    public static boolean deleteFileRecursiveInternal(File f) {
        boolean success = true;
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                // The child call comes before "&& success", so every child is still tried after an
                // earlier failure; each child is itself renamed and then deleted.
                success = deleteFileRecursive(child) && success;
            }
        }
        // A false from any child or from this delete makes the whole result false.
        success = f.delete() && success;
        return success;
    }

    @NonNull
    public static String getCanonicalPath(@NonNull String path) {
        String resolvedPath = path;
        try {
            final File fileObj = new File(path);
            resolvedPath = fileObj.getCanonicalPath();
        } catch (IOException e) {
            // On an I/O failure the input path is kept as it is and only a warning is logged.
            Log.w(LOG_TAG, "getCanonicalPath: there is a problem resolving canonical path; will return the same path: " + path, e);
        }
        // An empty canonical result also falls back to the input, so a non-empty input never
        // yields an empty string.
        if (isEmpty(resolvedPath)) {
            resolvedPath = path;
        }
        return resolvedPath;
    }

    @Nullable
    public static String getFileNameExtension(@NonNull String filenameString) {
        // Uses the last dot, so "archive.tar.gz" gives "gz", ".bashrc" gives "bashrc", "name."
        // gives "", and a name with no dot gives null; a dot in a directory part counts too, so
        // "dir.v2/file" gives "v2/file".
        final int dot = filenameString.lastIndexOf(".");
        return dot != -1
                ? filenameString.substring(dot + 1, filenameString.length())
                : null;
    }

    /**
     * Returns the file separator in a form usable in a regular expression
     * (a backslash separator is escaped).
     */
    public static String getFileSeparatorRegExp() {
        // A '/' separator has no special meaning in a regex and is returned unchanged.
        return File.separatorChar == '\\' ? "\\\\" : File.separator;
    }

    public static boolean isEmpty(@Nullable String str) {
        return str == null || str.length() == 0;
    }

    public static boolean moveFileToDirectory(@NonNull File source, @NonNull String directoryPath) {
        // Keeps the source's file name and reports failure only through the false returned by
        // renameTo; the target directory is not created here.
        return source.renameTo(new File(directoryPath, source.getName()));
    }

    public static String readAssetFile(@NonNull Context context, @NonNull String filePath,
                                       @NonNull String charsetName) throws IOException {
        String fileContent;
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(filePath);
            // The close in the finally block runs even if decoding throws, and an IOException from
            // close itself reaches the caller.
            Preconditions.checkNotNull(inputStream);
            fileContent = readInputStream(inputStream, charsetName);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return fileContent;
    }

    public static String readFile(@NonNull String filepath, @NonNull String encoding) throws IOException {
        return readFile(new File(filepath), encoding);
    }

    public static String readFile(@NonNull File file, @NonNull String encoding) throws IOException {
        // This method opens the stream and closes it after decoding, whether or not decoding
        // succeeds.
        final FileInputStream inputStream = new FileInputStream(file);
        try {
            return readInputStream(inputStream, encoding);
        } finally {
            inputStream.close();
        }
    }

    @NonNull
    public static String readInputStream(@NonNull InputStream inputStream,
                                         @NonNull String encoding) throws IOException {

        // The caller's stream is read to its end but not closed here; an unknown encoding name
        // fails with an UnsupportedEncodingException, which is an IOException.
        final StringWriter sw = new StringWriter();
        final char[] buffer = new char[1024];
        final Reader in = new BufferedReader(new InputStreamReader(inputStream, encoding));
        int read;
        // Decodes in chunks of 1024 chars and appends each one until read returns -1.
        while ((read = in.read(buffer)) != -1) {
            sw.write(buffer, 0, read);
        }
        return Preconditions.checkNotNull(sw.toString());
    }

    /**
     * Loads JSON object from {@code filePath}, which is formatted in UTF-8
     */
    public static JSONObject readJsonFile(String filePath) throws IOException, JSONException {
        // Fails fast on null before any file access.
        if (filePath == null) {
            throw new NullPointerException();
        }
        String fileContent = readFile(filePath, "UTF-8");
        return new JSONObject(fileContent);
    }

    /**
     * Any IOException from close is swallowed without logging.
     */
    public static void safeCloseIfOpen(Closeable resource){
        safeCloseIfOpen(resource, null, null);
    }

    public static void safeCloseIfOpen(Closeable resource, String resourceType, String resourceURI){
        if (resource != null){
            try {
                resource.close();
            } catch (IOException e){
                // The resource type doubles as the log tag, and a warning is logged only when it
                // is non-null.
                if (resourceType != null)
                    Log.w(resourceType, "error closing " + resourceURI, e);
            }
        }
    }

    public static void writeToFile(@NonNull String filePath, @NonNull String content, @NonNull String encoding) throws IOException {
        final File targetFile = new File(filePath);
        // An existing directory at the target path is rejected before anything is written.
        if (targetFile.isDirectory()) {
            throw new IOException("specified target file must not be a directory.");
        }

        final File parentDirectory = targetFile.getParentFile();
        // Missing parents are created; a relative path with no parent skips this step.
        if (parentDirectory != null && !parentDirectory.isDirectory() && !parentDirectory.mkdirs()) {
            throw new IOException("could not create parent directory.");
        }

        // FileOutputStream opens without append, so an existing file is truncated and overwritten.
        final FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        OutputStreamWriter osw = null;
        try {
            osw = new OutputStreamWriter(fileOutputStream, encoding);
            osw.append(content);
        } finally {
            if (osw != null) {
                // Closing the writer flushes the encoded characters and also closes the underlying
                // file stream.
                osw.close();
            }
        }
    }
}
