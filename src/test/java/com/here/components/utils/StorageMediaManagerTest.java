/*
 * Checks StorageMediaManager.selectDiskCacheRootPath, which sets MapSettings' disk cache path from
 * the user disk path preference. setUp makes the Robolectric application available through
 * ApplicationContextProvider. tearDown clears the manager singleton, the preference group, the
 * module configuration and the context provider, so each test builds them again.
 */
package com.here.components.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.nokia.maps.MapSettings;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map's disk cache is put on the storage the user chose, else in the internal memory. */
@RunWith(RobolectricTestRunner.class)
public class StorageMediaManagerTest {

    @Before
    public void setUp() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        StorageMediaManager.s_instance = null;
        PackageLoaderPersistentValueGroup.resetInstance();
        HereComponentsModuleConfigurationProvider.reset();
        ApplicationContextProvider.reset();
    }

    @Test
    public void diskCacheGoesToTheChosenStorageElseToInternalMemory() {
        Context context = RuntimeEnvironment.getApplication();
        File chosen = new File(context.getFilesDir(), "card");
        // The chosen storage has to exist as a directory; mkdirs returns false if it is already
        // there, which fails the test.
        assertTrue(chosen.mkdirs());
        StorageMediaManager manager = StorageMediaManager.getInstance(context);

        PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.set(chosen.getPath());
        manager.selectDiskCacheRootPath();
        // The cache goes into a .here-maps folder under the chosen root.
        assertEquals(chosen.getPath() + "/.here-maps", MapSettings.getDiskCachePath());

        // A path that was never created stands for storage that is no longer there.
        PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.set(
                new File(chosen, "gone").getPath());
        manager.selectDiskCacheRootPath();
        String fallback = MapSettings.getDiskCachePath();
        // The fallback is a different existing directory that still ends in .here-maps; its exact
        // place is not asserted, and the message shows it if the check fails.
        assertNotEquals(chosen.getPath() + "/.here-maps", fallback);
        assertTrue(fallback, new File(fallback).isDirectory() && fallback.endsWith("/.here-maps"));
    }
}
