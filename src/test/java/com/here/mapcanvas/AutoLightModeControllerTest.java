/*
 * Checks that auto light mode switches the map scheme by the sun at the device position, and that
 * choosing a fixed mode stops it. The updater's calendar is pinned to midsummer 23:00 UTC. The
 * main looper is advanced by hand, so checks scheduled after a position update run at known times.
 */
package com.here.mapcanvas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AutoLightModeControllerTest {
    /**
     * Calendar.set zeroes minutes and seconds, but milliseconds keep the value taken from
     * getInstance.
     */
    private static Calendar utc(int hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(2026, Calendar.JUNE, 21, hour, 0, 0);
        return calendar;
    }

    @Test
    public void autoModeFollowsTheSunAtThePositionAndAFixedModeStopsIt() {
        LightModeUpdater updater = new LightModeUpdater(PositioningManager.getInstance());
        updater.setCalendar(utc(23));
        MapScheme scheme = MapScheme.create("normal.day");
        AutoLightModeController controller = new AutoLightModeController(scheme, updater);

        controller.setVisualMapLightMode(VisualMapLightMode.AUTO);
        // Midsummer 23:00 UTC in Berlin is night; the first position triggers the check.
        updater.onPositionUpdated(PositioningManager.LocationMethod.GPS,
                new GeoPosition(new GeoCoordinate(52.52, 13.40)), false);
        // The check that the position update schedules runs on the main looper, so the looper is
        // idled briefly before asserting.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        assertEquals(MapScheme.LightMode.NIGHT, scheme.getLightMode());
        assertEquals(MapScheme.LightMode.NIGHT, controller.getLightMode());

        controller.setVisualMapLightMode(VisualMapLightMode.DAY);
        assertEquals(MapScheme.LightMode.DAY, scheme.getLightMode());
        // Stopped: the next scheduled check no longer changes the scheme.
        shadowOf(Looper.getMainLooper()).idleFor(LightModeUpdater.TIME_THRESHOLD + 1,
                TimeUnit.MILLISECONDS);
        // Idling past TIME_THRESHOLD would have run the next periodic check. The scheme staying
        // DAY shows the updater was stopped.
        assertEquals(MapScheme.LightMode.DAY, scheme.getLightMode());
    }
}
