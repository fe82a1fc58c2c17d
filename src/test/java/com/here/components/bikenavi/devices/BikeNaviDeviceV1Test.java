package com.here.components.bikenavi.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bike device shows a turn as straight on while it is far, then with its distance mark; the
 * start as a heading in 45 degree steps; the arrival only when close.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeNaviDeviceV1Test {
    @Test
    public void maneuverCommandsFollowDistanceAndHeading() {
        BikeNaviDeviceV1 device = new BikeNaviDeviceV1(null);

        assertArrayEquals(new byte[] {0x01}, device.buildCommandFromManeuver("maneuver_icon_5", 51, 0));
        assertArrayEquals(new byte[] {0x05}, device.buildCommandFromManeuver("maneuver_icon_5", 50, 0));
        assertArrayEquals(new byte[] {0x14}, device.buildCommandFromManeuver("maneuver_icon_5", 20, 0));
        assertArrayEquals(new byte[] {0x1a}, device.buildCommandFromManeuver("maneuver_icon_5", 10, 0));

        assertArrayEquals(new byte[] {0x2a}, device.buildCommandFromManeuver("maneuver_icon_43", 0, 100));
        assertArrayEquals(new byte[] {0x28}, device.buildCommandFromManeuver("maneuver_icon_43", 0, 350));

        assertArrayEquals(new byte[] {0x01}, device.buildCommandFromManeuver("maneuver_icon_44", 11, 0));
        assertArrayEquals(new byte[] {0x0e}, device.buildCommandFromManeuver("maneuver_icon_44", 10, 0));
        assertNull(device.buildCommandFromManeuver("maneuver_icon_45", 10, 0));
    }
}
