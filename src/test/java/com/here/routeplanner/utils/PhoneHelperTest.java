package com.here.routeplanner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;

import com.here.components.routeplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The taxi parameters' phone check (TaxiParamsState): the number is the country prefix followed
 * by the typed digits; a number without a known prefix or of a wrong length gets its message.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneHelperTest {
    @Test
    public void validatesPrefixedNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        PhoneHelper helper = new PhoneHelper(context);
        String prefix = helper.getPrefixNumberFormattedFrom("DE");
        assertEquals("+49", prefix);
        assertNull(helper.validateNumber(helper.getNumberWithPrefix("DE", "15123456789"), resources));
        assertEquals(resources.getString(R.string.rp_mobility_number_verification_invalid_number),
                helper.validateNumber(prefix + "1", resources));
        assertEquals(resources.getString(R.string.rp_mobility_number_verification_invalid_country_code),
                helper.validateNumber("015123456789", resources));
        assertEquals("+0", helper.getPrefixNumberFormattedFrom("XX"));
    }
}
