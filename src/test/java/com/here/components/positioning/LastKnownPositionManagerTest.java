/*
 * Holds two tests. LastKnownPositionManager keeps the newest position in memory but writes the
 * persistent position only when SAVE_POSITION_TIME_INTERVAL_MS has passed since the last write;
 * the very first update is written at once. DisplayablePositionUpdater polls the adapter's current
 * position each DISTANCE_UPDATE_TIME_DELAY on the main looper, goes on polling after a poll that
 * finds no fix, and reports the moved position. tearDown resets the executor, the general group,
 * the init manager and the adapter.
 */
package com.here.components.positioning;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user's position is kept for the next start, but written at most every two minutes; the shown
 * position is polled on through a poll without a fix.
 */
@RunWith(RobolectricTestRunner.class)
public class LastKnownPositionManagerTest {
    @After
    public void tearDown() {
        BackgroundRunnableExecutor.reset();
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
        PositioningManagerAdapter.reset();
    }

    @Test
    public void positionIsStoredAtMostEveryTwoMinutes() {
        // The executor runs inline, so each write has finished when onPositionUpdated returns.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        // A fresh group, so no position stored earlier can be mistaken for this test's write.
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        LastKnownPositionManager manager = new LastKnownPositionManager();
        GeoCoordinate first = new GeoCoordinate(52.52, 13.40);
        GeoCoordinate second = new GeoCoordinate(52.53, 13.41);

        manager.onPositionUpdated(PositioningManager.LocationMethod.GPS, new GeoPosition(first), false);
        assertEquals(first, manager.getPersistentPosition());

        manager.onPositionUpdated(PositioningManager.LocationMethod.GPS, new GeoPosition(second), false);
        assertEquals(second, manager.getLastKnownPosition());
        // The second update is inside the interval: it is kept in memory but not written.
        assertEquals(first, manager.getPersistentPosition());

        // two minutes after the last write the next update is written
        manager.m_lastTimePositionUpdated -= LastKnownPositionManager.SAVE_POSITION_TIME_INTERVAL_MS;
        // With the last write time moved back a full interval, this update with the same
        // coordinate is written.
        manager.onPositionUpdated(PositioningManager.LocationMethod.GPS, new GeoPosition(second), false);
        assertEquals(second, manager.getPersistentPosition());
    }

    @Test
    public void displayedPositionIsPolledOnAfterAPollWithoutFix() {
        AtomicReference<GeoCoordinate> current = new AtomicReference<>(new GeoCoordinate(52.52, 13.40));
        // The adapter reads the current position from `current`, so the test decides what each
        // poll finds.
        PositioningManagerAdapter.setInstance(new PositioningManagerAdapterImpl() {
            @Override
            public GeoCoordinate getCurrentPosition() {
                return current.get();
            }
        });
        List<GeoCoordinate> updates = new ArrayList<>();
        // Each position the updater reports is appended to `updates`.
        new DisplayablePositionUpdater().start(updates::add);

        // the fix is lost at the first poll and back, 1.3 km on, at the next
        current.set(null);
        // Advancing the main looper by one delay runs a single poll, which finds null.
        ShadowLooper.idleMainLooper(DisplayablePositionUpdater.DISTANCE_UPDATE_TIME_DELAY, TimeUnit.MILLISECONDS);
        GeoCoordinate moved = new GeoCoordinate(52.53, 13.41);
        current.set(moved);
        ShadowLooper.idleMainLooper(DisplayablePositionUpdater.DISTANCE_UPDATE_TIME_DELAY, TimeUnit.MILLISECONDS);

        // Only the moved coordinate was reported: neither the starting position nor the poll
        // without a fix produced an update.
        assertEquals(Collections.singletonList(moved), updates);
    }
}
