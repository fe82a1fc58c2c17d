/*
 * Opens the developer menu with init marked done, taps the dump button and confirms in the dialog.
 * A file must then exist at the menu's catalog path.
 */
package com.here.app.menu.developer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.here.app.maps.R;
import com.here.components.core.AppInitManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The developer menu dumps the map loader's package catalogue to a file once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperMenuTest {

    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void confirmedDumpWritesTheCatalog() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        DeveloperMenu menu = Robolectric.buildActivity(DeveloperMenu.class).setup().get();
        File catalog = new File(DeveloperMenu.MAP_CATALOG_PATH);
        // Parent directories are created and any earlier file is removed, so the final check
        // passes only if this run wrote the file.
        catalog.getParentFile().mkdirs();
        catalog.delete();

        menu.findViewById(R.id.button_developer_dump_map_catalog).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm_ok).performClick();
        // Runs the work posted to the main looper after the confirm, before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(catalog.isFile());
    }
}
