/*
 * Writes a home destination through one LocalHomeDataAdapter, reads it back through a new adapter
 * over a new persistent value group, resets it, and reads again through a third adapter. Because
 * each step uses new objects, what comes back has to come from the device storage they share, not
 * from memory. Background work runs inline and the app init manager is forced to INITIALIZED.
 * tearDown undoes both static settings so later tests don't inherit them.
 */
package com.here.components.quickaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.data.LocationPlaceLink;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home destination is kept on the device and comes back on the next start; a reset clears it. */
@RunWith(RobolectricTestRunner.class)
public class LocalHomeDataAdapterTest {
    @After
    public void tearDown() {
        // Both are static; resetting them keeps the next test from running with the inline
        // executor or the forced init manager.
        BackgroundRunnableExecutor.reset();
        AppInitManager.setInstance(null);
    }

    @Test
    public void homeIsKeptAndResetClearsIt() {
        // Runnable::run runs each background task on the calling thread at once, so write, read
        // and reset are finished when their calls return.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        // the stored location is read back once the engine has started
        AppInitManager initialized = new AppInitManager();
        // The init state is set directly on the field instead of running initialization.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Context context = RuntimeEnvironment.getApplication();
        LocationPlaceLink place = new LocationPlaceLink.Builder(context)
                .setCoordinate(new GeoCoordinate(52.53, 13.38)).setTitle("Invalidenstr. 116").build();
        // The name "Home" and timestamp 1000L written here are asserted after the read through the
        // second adapter.
        new LocalHomeDataAdapter(context, new QuickAccessDestinationPersistentValueGroup(context))
                .writeHome(new QuickAccessDestination(place, "Home", 1000L));

        LocalHomeDataAdapter restarted = new LocalHomeDataAdapter(context,
                new QuickAccessDestinationPersistentValueGroup(context));
        List<QuickAccessDestination> read = new ArrayList<>();
        // read.get(0) below throws IndexOutOfBoundsException if the callback did not run before
        // readHome returned.
        restarted.readHome(read::add);
        QuickAccessDestination home = read.get(0);
        assertEquals("Home", home.getName());
        assertEquals(1000L, home.timestamp);
        assertEquals("Invalidenstr. 116", home.getPlaceLink().getName());
        assertEquals(52.53, home.getPlaceLink().getPosition().getLatitude(), 1e-9);

        // The reset callback does nothing; with the inline executor the reset is done when this
        // call returns.
        restarted.resetHome(reset -> { });
        read.clear();
        new LocalHomeDataAdapter(context, new QuickAccessDestinationPersistentValueGroup(context))
                .readHome(read::add);
        // After a reset, readHome still delivers a destination, but with no place link and isSet
        // false, so callers get an unset entry rather than no callback.
        assertNull(read.get(0).getPlaceLink());
        assertFalse(read.get(0).isSet());
    }
}
