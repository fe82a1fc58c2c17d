/*
 * Checks which GATT callbacks the broadcaster turns into intents by passing a list's add method as
 * the sink, then counting and reading the collected intents. The gatt argument is null in every
 * call, so each callback under test must work from the status, state and characteristic alone.
 */
package com.here.components.ble;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the BLE link broadcasts for connection changes and incoming data. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLeBroadcasterTest {
    @Test
    public void connectionChangesAndDataAreBroadcast() {
        List<Intent> sent = new ArrayList<>();
        // The constructor takes a sink for each intent, so sent keeps them in the order they go
        // out.
        BluetoothLeBroadcaster broadcaster = new BluetoothLeBroadcaster(sent::add);

        broadcaster.onConnectionStateChange(null, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        broadcaster.onServicesDiscovered(null, BluetoothGatt.GATT_FAILURE);
        broadcaster.onConnectionStateChange(null, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue("Hi".getBytes(StandardCharsets.UTF_8));
        broadcaster.onCharacteristicChanged(null, characteristic);

        // Four callbacks are made, but only two intents are expected: the connect and the failed
        // service discovery send nothing.
        assertEquals(2, sent.size());
        assertEquals(BluetoothLeBroadcaster.ACTION_GATT_DISCONNECTED, sent.get(0).getAction());
        assertEquals(BluetoothLeBroadcaster.ACTION_DATA_AVAILABLE, sent.get(1).getAction());
        // The extra holds the UTF-8 text, a newline, then each byte as two hex digits followed by
        // a space: 'H' is 0x48 and 'i' is 0x69.
        assertEquals("Hi\n48 69 ", sent.get(1).getStringExtra(BluetoothLeBroadcaster.EXTRA_DATA));
    }
}
