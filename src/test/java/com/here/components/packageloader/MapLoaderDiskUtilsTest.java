/*
 * Checks a save and load round trip of package-loader settings on a storage media. Loading from a
 * media with nothing saved returns false. After two values are saved to the media's disk cache
 * path and then overwritten in memory, loading returns true and restores the saved values.
 */
package com.here.components.packageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.components.utils.StorageMediaManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The map settings travel with the storage media they were saved on. */
@RunWith(RobolectricTestRunner.class)
public class MapLoaderDiskUtilsTest {
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void settingsSavedOnAMediaAreRestoredFromItAndAMediaWithoutThemIsRefused()
            throws Exception {
        PackageLoaderPersistentValueGroup values = PackageLoaderPersistentValueGroup.getInstance();
        // The media is built from the temporary folder and a "files" subfolder; getDiskCachePath
        // is derived from these.
        StorageMediaManager.MediaInfo media = new StorageMediaManager.MediaInfo(
                m_folder.getRoot().getPath(), m_folder.newFolder("files").getPath());
        assertFalse(MapLoaderDiskUtils.loadPreferencesFromDisk(media));

        values.CurrentMapVersion.set("2024.1");
        values.IsMapUpdateAvailable.set(true);
        // The cache directory is created before saving, so the test does not depend on the save
        // creating it.
        new File(media.getDiskCachePath()).mkdirs();
        MapLoaderDiskUtils.savePreferencesToDisk(media.getDiskCachePath());
        // The values are overwritten so that the later load must visibly restore them.
        values.CurrentMapVersion.set("other");
        values.IsMapUpdateAvailable.set(false);

        assertTrue(MapLoaderDiskUtils.loadPreferencesFromDisk(media));
        assertEquals("2024.1", values.CurrentMapVersion.get());
        assertTrue(values.IsMapUpdateAvailable.get());
    }
}
