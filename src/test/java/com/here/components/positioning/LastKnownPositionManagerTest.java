package com.here.components.positioning;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's position is kept for the next start, but written at most every two minutes. */
@RunWith(RobolectricTestRunner.class)
public class LastKnownPositionManagerTest {
    @After
    public void tearDown() {
        BackgroundRunnableExecutor.reset();
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
    }

    @Test
    public void positionIsStoredAtMostEveryTwoMinutes() {
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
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
        assertEquals(first, manager.getPersistentPosition());

        // two minutes after the last write the next update is written
        manager.m_lastTimePositionUpdated -= LastKnownPositionManager.SAVE_POSITION_TIME_INTERVAL_MS;
        manager.onPositionUpdated(PositioningManager.LocationMethod.GPS, new GeoPosition(second), false);
        assertEquals(second, manager.getPersistentPosition());
    }
}
