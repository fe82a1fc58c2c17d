/*
 * Adds three probes through one ProbeCache, reopens the same directory with a second instance, and
 * checks the count, a removal and the JSON of what is left.
 */
package com.here.app.trafficprobegen.probegen.probeclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Probes wait in the file cache across restarts; the sent ones leave it, oldest first. */
@RunWith(RobolectricTestRunner.class)
public class ProbeCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cachedProbesSurviveRestartAndSentOnesAreRemoved() throws Exception {
        String dir = folder.getRoot().getPath();
        ProbeCache cache = new ProbeCache(dir);
        assertTrue(cache.initialize());
        // Latitudes are 52.50, 52.51 and 52.52, all at 13.4 and a speed of 10 m/s.
        for (int i = 0; i < 3; i++) {
            Location location = new Location("gps");
            location.setLatitude(52.5 + i / 100.0);
            location.setLongitude(13.4);
            location.setSpeed(10f);
            assertTrue(cache.add(new HereProbe(location)));
        }

        ProbeCache restarted = new ProbeCache(dir);
        assertTrue(restarted.initialize());
        assertEquals(3, restarted.getSize());
        // Removing 2 drops the two oldest (52.50 and 52.51), so the single entry read back is the
        // one at 52.52.
        assertTrue(restarted.remove(2));
        JSONArray left = restarted.getJsonArray(1);
        assertEquals(1, left.length());
        assertEquals(52.52, left.getJSONObject(0).getDouble("y"), 1e-6);
        // "s" reads 36.0 for a speed set at 10 m/s, which is 10 × 3.6, the same speed in km/h.
        assertEquals(36.0, left.getJSONObject(0).getDouble("s"), 1e-6);
    }
}
