/*
 * Installs the entries described by AssetsConfig.AssetFile from the APK assets onto disk and
 * checks whether they are already there. copyAssets walks the list in order, and for each entry
 * either extracts a zip archive or streams a plain file into the entry's absolute destination,
 * timing each step with one shared PerfTimer. Paths are joined by plain string concatenation, so a
 * destination is expected to end with a separator for files to land inside that folder. For
 * example, "cache/" + "a.dat" gives "cache/a.dat". checkAssetExists and doAssetsExist test the
 * same joined paths that the copy writes.
 */
package com.here.app.updater;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.here.components.utils.PerfTimer;
import com.here.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * This class is responsible for installing preinstalled assets.
 */

public class AssetsInstaller {
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "AssetsInstaller";

    /**
     * Check if the assets exist on the disk
     * @param assets list of assets to be checked
     * @return a flag that indicates if all assets exist or not
     */
    public boolean checkAssetExists(@NonNull List<AssetsConfig.AssetFile> assets) {
        // An empty list yields true. For unzipped assets only the folder path from
        // getAbsoluteDestination is tested; for copied assets the file that copyFile writes is tested.
        for (int i = 0; i < assets.size(); i++) {
            AssetsConfig.AssetFile asset = assets.get(i);
            String path = asset.isUnzip() ? asset.getAbsoluteDestination()
                    : asset.getAbsoluteDestination() + asset.getFileName();
            if (!(new File(path)).exists()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Do the installation.
     */
    public void copyAssets(AssetManager assetManager,
                           List<AssetsConfig.AssetFile> assets) throws IOException {
        // The timer is restarted before every entry, so each check label reports the time for that
        // single entry only.
        PerfTimer timer = new PerfTimer(this);
        for (int i = 0; i < assets.size(); i++) {
            AssetsConfig.AssetFile asset = assets.get(i);
            // The unzip flag picks the branch, and the same flag decides which path
            // checkAssetExists tests afterwards.
            if (asset.isUnzip()) {
                timer.start();
                unzipFile(assetManager, asset.getFileName(), asset.getSource(),
                        asset.getAbsoluteDestination());
                timer.check("unzip " + asset.getFileName());
            } else {
                timer.start();
                copyFile(assetManager, asset.getFileName(), asset.getSource(),
                        asset.getAbsoluteDestination());
                timer.check("copy " + asset.getFileName());
            }
        }
    }

    /**
     * Checks if the assets have been successfully installed.
     */
    public boolean doAssetsExist(@NonNull List<AssetsConfig.AssetFile> assets) {
        // Delegates entirely, so both methods give the same answer for the same list.
        return checkAssetExists(assets);
    }

    private void copyFile(AssetManager assetManager,
                          String fileName,
                          String filePathInAssets,
                          String destination) throws IOException {
        // Only the destination folder itself is created; the file name is appended to it for the
        // output path.
        FileUtils.createDirectoryIfNeeded(destination);

        // Reads at most 10 * 1024 = 10240 bytes per call; the last read may return fewer, and only
        // that count is written.
        final int bufSize = 10 * 1024;
        byte[] buffer = new byte[bufSize];
        int bytesCounter;
        OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(destination + fileName)));
        // The nested finally blocks close the asset stream first, then the output file, even when
        // a read or write throws.
        try {
            InputStream in = assetManager.open(filePathInAssets + fileName);
            try {
                while ((bytesCounter = in.read(buffer, 0, bufSize)) != -1) {
                    out.write(buffer, 0, bytesCounter);
                }
            } finally {
                in.close();
            }
        } finally {
            out.close();
        }
    }

    private void unzipFile(AssetManager assetManager,
                           String zipFileName,
                           String filePathInAssets,
                           String destination) throws IOException {
        // Directories for nested entries are created only when a directory entry appears, so a
        // file inside a subfolder needs its folder entry to come earlier in the archive.
        FileUtils.createDirectoryIfNeeded(destination);
        int count = 0;
        final int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        InputStream is = new BufferedInputStream(
                assetManager.open(filePathInAssets + zipFileName));

        ZipInputStream zis = new ZipInputStream(is);
        ZipEntry entry;
        OutputStream os = null;

        try {
            // getNextEntry returns null after the last entry, which ends the loop; an archive with
            // no entries writes nothing beyond the destination folder.
            while ((entry = zis.getNextEntry()) != null) {

                // write the files to the disk
                if (!entry.isDirectory()) {
                    os = new BufferedOutputStream(
                            new FileOutputStream(destination + entry.getName()));
                    // Reading from the zip stream stops at -1 at the end of the current entry, not
                    // at the end of the archive, so each entry is copied separately.
                    while ((count = zis.read(buffer, 0, bufferSize)) != -1) {
                        os.write(buffer, 0, count);
                    }
                } else {
                    FileUtils.createDirectoryIfNeeded(
                            destination + entry.getName());
                }
                if (os != null) {
                    os.close();
                }
                // closeEntry moves the stream past whatever is left of the current entry before
                // the next getNextEntry call.
                zis.closeEntry();
            }
        } finally {
            if (os != null) {
                os.close();
            }
            zis.closeEntry();
            // Closing the ZipInputStream also closes the buffered asset stream it wraps.
            zis.close();
        }
    }
}
