/*
 * Feeds ACL connect and disconnect broadcasts from simulated Bluetooth devices into the receiver
 * and checks which of them stop or start the probe generation service. A disconnect from a device
 * not named like a car stops nothing. A disconnect from a car-named device stops the service. With
 * the feature off, connecting to that same device starts nothing.
 */
package com.here.app.btprobegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class BluetoothIntentReceiverTest {
    /**
     * Builds an ACL broadcast with a shadow device under EXTRA_DEVICE; the cases differ only in
     * the device name, so the address stays fixed.
     */
    private static Intent aclEvent(String action, String deviceName) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(deviceName);
        return new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
    }

    @Test
    public void leavingACarStopsProbeGenerationAndOtherDevicesLeaveItAlone() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothIntentReceiver receiver = new BluetoothIntentReceiver();

        receiver.onReceive(app, aclEvent(BluetoothDevice.ACTION_ACL_DISCONNECTED, "Headphones"));
        // getNextStoppedService returns null when no stopService call was recorded, which shows
        // the headphones disconnect was ignored.
        assertNull(shadowOf(app).getNextStoppedService());

        receiver.onReceive(app, aclEvent(BluetoothDevice.ACTION_ACL_DISCONNECTED, "BMW 12345"));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(ProbeGenerationService.class.getName(), stopped.getComponent().getClassName());

        // With the probe generation feature off, connecting to a car starts nothing.
        receiver.onReceive(app, aclEvent(BluetoothDevice.ACTION_ACL_CONNECTED, "BMW 12345"));
        // Null here means no startService call was recorded after the connect broadcast.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
