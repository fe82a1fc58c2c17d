package com.here.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * File system API wrapper.
 */
public class FileUtils {
    public static final String LOG_TAG = "FileUtils";

    /**
     * Gets size of the file by file path.
     *
     * <br><br>
     * <b>Warning: use of this function may slow down your application. You should not call it from
     * the main thread.</b>
     * </br>
     * </br>
     *
     * @param file A file object
     * @return a size of the file in bytes
     */
    public static long calculateSizeRecursive(File file) {
        if (file == null) {
            return 0;
        }

        long result = 0;

        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                result += calculateSizeRecursive(child);
            }
        } else {
            result = file.length();
        }

        return result;
    }

    /**
     * Copies one file to another.
     *
     * @param src a source stream
     * @param dest a destination stream
     * @throws IOException if failed
     */
    public static void copyFile(@NonNull InputStream src, @NonNull OutputStream dest)
            throws IOException {
        byte[] buffer = new byte[1024];

        int numRead;
        while ((numRead = src.read(buffer)) != -1) {
            dest.write(buffer, 0, numRead);
        }
    }

    /**
     * Creates a directory using given path.
     *
     * @param path a directory path to create. non-null
     * @return the {@link File} referencing directory with given path if created successfully,
     *         or <code>null</code> if directory couldn't be neither opened nor created;
     */
    public static @Nullable File createDirectoryIfNeeded(@NonNull String path) {
        File dir = new File(path);
        return createDirectoryIfNeeded(dir);
    }

    /**
     * Deletes file recursively.
     *
     * @param file The file or the directory to delete.
     * @return true - if the deletion of the file is performed success.
     */
    public static boolean deleteFileRecursive(File file) {
        File newFile = new File(file.getAbsolutePath() + (new Date()).getTime());
        if (!file.renameTo(newFile)) {
            return false;
        }
        return deleteFileRecursiveInternal(newFile);
    }

    /**
     * Attempts to delete a file from storage, recursively for folders.
     *
     * @param file A file object pointing to file.
     * @return <code>true</code> if the file is deleted succesfully,
     *         <code>false</code> otherwise.
     */
    public static boolean deleteFileRecursiveInternal(File file) {
        boolean filesDeleted = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                filesDeleted = deleteFileRecursive(child) && filesDeleted;
            }
        }

        return file.delete() && filesDeleted;
    }

    /**
     * Gets canonicalized path from given path.
     *
     * @param path a path in String format, a canonical path will be extracted and returned.
     * @return canonical representation of the path given in parameter, or the path itself
     *         if it couldn't be resolved
     */
    public static @NonNull String getCanonicalPath(@NonNull String path) {
        String result = path;
        try {
            File file = new File(path);
            String filePath = file.getCanonicalPath();
            if (!isEmpty(filePath)) {
                result = filePath;
            }
        } catch (IOException e) {
            // the given path is returned unchanged
        }

        return result;
    }

    /**
     * Returns file name extension of the input file name alone or null if there is no extension
     *
     * @param fileName full path of the file name or the file name
     * @return the extension of the input file name, without dot
     */
    @Nullable
    public static String getFileNameExtension(@NonNull String fileName) {
        int dotPosition = fileName.lastIndexOf(".");
        String extension = null;
        if (dotPosition != -1) {
            extension = fileName.substring(dotPosition + 1, fileName.length());
        }
        return extension;
    }

    /**
     * Used to split a path string to tokens.
     *
     * @return a String containing an expression for a current system.
     */
    public static String getFileSeparatorRegExp() {
        // We do that, because on Windows System separator is a token for regExp,
        // so we'll get the '\' symbol.
        if (File.separatorChar == '\\') {
            return "\\\\";
        } else {
            return File.separator;
        }
    }

    public static boolean isEmpty(@Nullable String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Moves file to the directory specified.
     *
     * @param fromFile file to move. Non-null.
     * @param toDirPath destination directory path. Non-null.
     * @return true if move is successful, false otherwise.
     */
    public static boolean moveFileToDirectory(@NonNull File fromFile, @NonNull String toDirPath) {
        File toFile = new File(toDirPath, fromFile.getName());
        return fromFile.renameTo(toFile);
    }

    /**
     * @param fileName lookup for the filename using {@code AssetManager}
     * @param charsetName charset to convert byte data to String
     * @return Content of the asset file in String
     */
    public static String readAssetFile(@NonNull Context context, @NonNull String fileName,
                                       @NonNull String charsetName) throws IOException {
        InputStream is = null;
        AssetManager assets = context.getAssets();
        try {
            is = assets.open(fileName);
            return readInputStream(Preconditions.checkNotNull(is), charsetName);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * @param filePath absolute file path to access directly
     * @param charsetName charset to convert byte data to String
     * @return Content of the file in given file name in String
     */
    public static String readFile(@NonNull String filePath, @NonNull String charsetName)
            throws IOException {
        return readFile(new File(filePath), charsetName);
    }

    /**
     * @param source the file to read
     * @param charsetName charset to convert byte data to String
     * @return Content of the file in String
     */
    public static String readFile(@NonNull File source, @NonNull String charsetName)
            throws IOException {
        InputStream is = new FileInputStream(source);
        try {
            return readInputStream(Preconditions.checkNotNull(is), charsetName);
        } finally {
            is.close();
        }
    }

    /**
     * @param is source {@code InputStream} to read string from
     * @param charsetName charset to convert byte data to String
     * @return Returns the String representation of the input stream.
     */
    @NonNull
    public static String readInputStream(@NonNull InputStream is, @NonNull String charsetName)
            throws IOException {
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(
                new InputStreamReader(is, charsetName)
        );
        int numRead;
        while ((numRead = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, numRead);
        }

        return Preconditions.checkNotNull(writer.toString());
    }

    /**
     * @param filePath Path to the JSON file to read
     * @return JSONObject representation of contents of JSON file
     */
    public static JSONObject readJsonFile(String filePath) throws IOException, JSONException {
        String content = FileUtils.readFile(Preconditions.checkNotNull(filePath),
                StandardCharsets.UTF_8.name());
        return new JSONObject(content);
    }

    /**
     * Writes string to file using the given encoding charset.
     *
     * @param filePath path to file to save.
     * @param data content to write to file.
     * @param charsetName encoding charset name
     * @throws IOException if stream failed to open.
     */
    public static void writeToFile(@NonNull String filePath, @NonNull String data,
                                   @NonNull String charsetName) throws IOException {
        File newFile = new File(filePath);

        if (newFile.isDirectory()) {
            throw new IOException("specified target file must not be a directory.");
        }

        File destinationPlace = newFile.getParentFile();

        if (destinationPlace != null && !destinationPlace.isDirectory() && !destinationPlace.mkdirs()) {
            throw new IOException("could not create parent directory.");
        }

        OutputStreamWriter stream = null;
        try {
            stream = new OutputStreamWriter(new FileOutputStream(filePath), charsetName);
            stream.append(data);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Gracefully closes {@code Closeable} object without exceptions.
     *
     * @param closeable object to close. {@code null} is ignored.
     */
    public static void safeCloseIfOpen(Closeable closeable) {
        safeCloseIfOpen(closeable, null, null);
    }

    /**
     * Creates a directory using given path.
     *
     * @param dir a directory path to create. non-null
     * @return the {@link File} referencing directory with given path if created successfully,
     *         or <code>null</code> if directory couldn't be neither opened nor created;
     */
    public static @Nullable File createDirectoryIfNeeded(@NonNull File dir) {
        // attempt to create directory
        boolean created = dir.mkdirs();
        // check: whether directory was created successfully, or it already exists
        if (created || dir.isDirectory()) {
            return dir;
        }
        return null;
    }

    /**
     * Gracefully closes {@code Closeable} object without exceptions.
     *
     * @param closeable object to close. {@code null} is ignored.
     * @param logTag tag String (not used).
     * @param errorMessage error message (not used).
     */
    public static void safeCloseIfOpen(Closeable closeable, String logTag, String errorMessage) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // close failures are ignored
        }
    }
}
