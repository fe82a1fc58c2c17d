/*
 * Helpers for DocumentFile trees: comparing a DocumentFile directory with a java.io.File
 * directory, and creating nested directories. The comparison builds a slash-joined path from each
 * file's parent chain, then compares canonical paths when those texts differ so that symlinks can
 * match. mkdirs walks the path one segment at a time, reusing existing directories. When a step
 * fails, it deletes only the directories it created.
 */
package com.here.components.utils;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains workarounds for {@linkplain DocumentFile} class.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DocumentFiles {

    /**
     * Returns false unless both are directories. fromFile wraps d2 so both sides go through the
     * same name-building code.
     */
    public boolean isSameDirectory(@NonNull final DocumentFile d1, @NonNull final File d2) {
        final DocumentFile d2DocumentFile = DocumentFile.fromFile(d2);
        if (d1.isDirectory() && d2DocumentFile.isDirectory()) {
            final String fullPathName1 = getFullPathName(d1);
            final String fullPathName2 = getFullPathName(d2DocumentFile);
            // Equal rebuilt names match at once; only when they differ is the filesystem asked to
            // resolve the paths.
            if (fullPathName1.equals(fullPathName2)) {
                return true;
            } else {
                // Try to resolve symlinks
                try {
                    final String canonicalPath1 = new File(fullPathName1).getCanonicalPath();
                    final String canonicalPath2 = new File(fullPathName2).getCanonicalPath();

                    return canonicalPath1.equals(canonicalPath2);
                } catch (IOException e) {
                    // Path can't be resolved
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Creates the directory hierarchy one level at a time; on failure the directories created so far are deleted.
     */
    public boolean mkdirs(@NonNull final DocumentFile root,
                          @NonNull final String dirs) {
        // Empty segments from leading, trailing or doubled slashes are skipped below, so "/a//b/"
        // handles a and then b.
        final String[] dirHierarchy = dirs.split("/");
        final List<DocumentFile> createdDirs = new ArrayList<>(dirHierarchy.length);
        DocumentFile dirRoot = root;
        DocumentFile retval;
        for (final String path : dirHierarchy) {
            if (!path.isEmpty()) {
                retval = dirRoot.findFile(path);
                // An existing entry that is not a directory is not reused; a new directory is
                // requested instead.
                if (retval == null || !retval.isDirectory()) {
                    retval = dirRoot.createDirectory(path);
                    if (retval == null) {
                        // Rolls back only the directories this call created, keeping those that
                        // already existed along the path.
                        deleteDirectories(createdDirs);
                        return false;
                    } else {
                        createdDirs.add(retval);
                    }
                }
                dirRoot = retval;
            }
        }
        return true;
    }

    /**
     * Recurses up through the parents, and the missing parent above the root contributes "". A
     * file b under a under the root gives "/<root name>/a/b".
     */
    private String getFullPathName(@Nullable final DocumentFile documentFile) {
        if (documentFile == null) {
            return "";
        }

        return getFullPathName(documentFile.getParentFile()) + "/" + documentFile.getName();
    }

    /**
     * Deletes each entry in list order; delete results are not checked, so a failed deletion goes
     * unreported.
     */
    public static void deleteDirectories(final List<DocumentFile> createdDirs) {
        for (final DocumentFile dir : createdDirs) {
            dir.delete();
        }
    }
}
