/*
 * The map engine is initialized under Robolectric with a new ApplicationContext and a null
 * listener. Building a VenueMapLayer on a new Map is then expected to throw
 * AccessControlException, because no venue licence has been given.
 */
package com.here.android.mpa.venues3d;

import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.here.android.mpa.common.ApplicationContext;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.mapping.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.AccessControlException;

@RunWith(RobolectricTestRunner.class)
public class VenueMapLayerTest {
    @Test
    public void venueLayerStaysRefusedWithoutALicence() {
        Context context = RuntimeEnvironment.getApplication();
        MapEngine.getInstance().init(new ApplicationContext(context), null);

        assertThrows(AccessControlException.class, () -> new VenueMapLayer(context, new Map()));
    }
}
