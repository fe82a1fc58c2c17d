/*
 * Feeds operator codes and country names to the SIM country check and pins which pairs count as
 * China.
 */
package com.here.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SysUtilsTest {
    @Test
    public void simOperatorIsFromChinaByCountryAndNetworkCode() {
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(SysUtils.isSimOperatorFromCountry(context, "46000", "China"));
        assertTrue(SysUtils.isSimOperatorFromCountry(context, "46011", "China"));
        // 46004 shares its first three digits with 46000 yet fails, so the check looks past those
        // three digits.
        assertFalse(SysUtils.isSimOperatorFromCountry(context, "46004", "China"));
        assertFalse(SysUtils.isSimOperatorFromCountry(context, "31000", "China"));
        assertFalse(SysUtils.isSimOperatorFromCountry(context, "46000", "Germany"));
        // A two-digit code returns false rather than throwing.
        assertFalse(SysUtils.isSimOperatorFromCountry(context, "46", "China"));
    }
}
