/*
 * Tests the timing rules of the privacy controller on Robolectric's main looper, whose clock moves
 * forward only when idleFor is called. The anonymous listener counts its two callbacks in fields,
 * so each test asserts how often the requirements were met or timed out. A run begins with
 * meetPrivacyRequirements at a start point. Later location updates and elapsed time then decide
 * the result: met after a minute at about 670 m away, or timed out after twenty minutes at about
 * 330 m away.
 */
package com.here.app.btprobegen.probegen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyControllerTest {

    /**
     * The listener increments these counters. JUnit builds a new test instance for each test, so
     * they start at zero every time.
     */
    private int m_met;
    private int m_timeouts;

    private final PrivacyController m_controller = new PrivacyController(new PrivacyControllerListener() {
        @Override
        public void privacyRequirementsMet() {
            m_met++;
        }

        @Override
        public void privacyTimeout() {
            m_timeouts++;
        }
    });

    /**
     * Only the latitude varies, at a fixed longitude. One degree of latitude is about 111 km, so
     * 52.5 to 52.506 is about 670 m and 52.5 to 52.503 about 330 m.
     */
    private static Location at(double latitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(13.4);
        return location;
    }

    @Test
    public void metOnlyOnceBothTimeAndDistanceAreMet() {
        m_controller.meetPrivacyRequirements(at(52.5));
        // about 670 m north: far enough, but the minute has not passed yet
        m_controller.setCurrentLocation(at(52.506));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(0, m_met);
        // Ten more seconds bring the total to 60 s, and the met callback fires exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, m_met);
        // Thirty further minutes bring neither a second met call nor a timeout, so a run that has
        // been met fires nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals(1, m_met);
        assertEquals(0, m_timeouts);
    }

    @Test
    public void aNewRunWaitsAgainForTimeAndDistance() {
        m_controller.meetPrivacyRequirements(at(52.5));
        m_controller.setCurrentLocation(at(52.506));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, m_met);

        // A new run starts at the current spot. After 50 s, time has not run out and the distance
        // from the new start is zero, so the count stays at one.
        m_controller.meetPrivacyRequirements(at(52.506));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(1, m_met);
    }

    @Test
    public void timesOutAfterTwentyMinutesWithoutMoving() {
        m_controller.meetPrivacyRequirements(at(52.5));
        // about 330 m: inside the privacy zone
        m_controller.setCurrentLocation(at(52.503));
        // At exactly 1200 s no timeout has fired yet. After 1210 s it has fired once, and the met
        // callback never fired because the position stayed inside the zone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1200));
        assertEquals(0, m_timeouts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, m_timeouts);
        assertEquals(0, m_met);
    }
}
