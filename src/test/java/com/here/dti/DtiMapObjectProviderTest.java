/*
 * Checks how DtiMapObjectProvider resolves a cause to a map entry and which causes it offers for
 * reporting. Lookup tries the exact cause first, then the cause's category, then a default entry.
 */
package com.here.dti;

import static org.junit.Assert.assertEquals;

import com.here.iot.dtisdk2.DtiCause;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DtiMapObjectProviderTest {

    private final DtiMapObjectProvider m_provider =
            new DtiMapObjectProvider(RuntimeEnvironment.getApplication());

    @Test
    public void causeFallsBackToItsCategoryThenToTheDefault() {
        // An exact entry wins over its category's.
        assertEquals("Stationary traffic",
                m_provider.get(DtiCause.TrafficCondition.TRAFFIC_STATIONARY).getName());
        // This cause has no entry of its own, so it takes its category's "Slow traffic".
        assertEquals("Slow traffic",
                m_provider.get(DtiCause.TrafficCondition.INCREASING_VOLUME_TRAFFIC).getName());
        // Cause (99, 1) matches neither an entry nor a category, so the default "Traffic event" is
        // returned.
        assertEquals("Traffic event", m_provider.get(DtiCause.getCause(99, 1)).getName());
    }

    @Test
    public void reportableCausesFollowTheResourceArray() {
        // Order matters: the list must equal these four causes, each with sub-cause 0, in the
        // order of the resource array.
        assertEquals(Arrays.asList(DtiCause.getCause(2, 0), DtiCause.getCause(3, 0),
                DtiCause.getCause(11, 0), DtiCause.getCause(18, 0)),
                m_provider.getReportableCauses());
    }
}
