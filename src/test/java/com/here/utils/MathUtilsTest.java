/*
 * Checks the angle helpers across the 360 wrap, the tolerant double comparison near one and near
 * zero, and the clamped linear mapping.
 */
package com.here.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathUtilsTest {
    @Test
    public void anglesWrapAroundTheCircle() {
        assertTrue(MathUtils.isAngleWithinRange(5, 350, 10));
        assertFalse(MathUtils.isAngleWithinRange(20, 350, 10));
        // 350 to 10 is 20 degrees across zero, not 340.
        assertEquals(20, MathUtils.anglesDistance(350, 10), 1e-9);
        assertEquals(180, MathUtils.anglesDistance(0, 180), 1e-9);
        assertFalse(MathUtils.areAnglesSimilar(350, 10, 20));
        // 355 and 10 are 15 apart, under the limit of 20, while 350 and 10 are exactly 20 apart
        // and not similar, so a distance equal to the limit fails.
        assertTrue(MathUtils.areAnglesSimilar(355, 10, 20));
    }

    @Test
    public void fuzzyEqualsIsRelativeButAbsoluteAtZero() {
        assertTrue(MathUtils.fuzzyEquals(1.0, 1.00001));
        assertFalse(MathUtils.fuzzyEquals(1.0, 1.01));
        // Near zero the comparison is absolute: 1e-9 passes while 1e-6 fails.
        assertTrue(MathUtils.fuzzyEquals(0.0, 1e-9));
        assertFalse(MathUtils.fuzzyEquals(0.0, 1e-6));
    }

    @Test
    public void fitClampsIntoTheOutputRange() {
        // 15 is halfway between 10 and 20, giving 50 in 0 to 100; 99 clamps to 100; an empty input
        // range of 10 to 10 gives 0.
        assertEquals(50, MathUtils.fit(15, 0, 100, 10, 20), 1e-9);
        assertEquals(100, MathUtils.fit(99, 0, 100, 10, 20), 1e-9);
        assertEquals(0, MathUtils.fit(15, 0, 100, 10, 10), 1e-9);
    }
}
