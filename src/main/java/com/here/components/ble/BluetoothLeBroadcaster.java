/*
 * Turns Android GATT callbacks into Intents tagged with one of the action strings below and passes
 * each to an Updater, which BluetoothLeService implements by sending the Intent as a broadcast. A
 * successful connection triggers service discovery, whose success produces a second broadcast.
 * Characteristic reads and notifications produce data broadcasts carrying the value as text plus
 * hex.
 */
package com.here.components.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.Charset;

@TargetApi(18)
public class BluetoothLeBroadcaster extends BluetoothGattCallback {
    final private static String LOG_TAG = BluetoothLeBroadcaster.class.getSimpleName();

    public final static String ACTION_GATT_CONNECTED           = "com.here.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED        = "com.here.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.here.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE           = "com.here.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA                      = "com.here.bluetooth.le.EXTRA_DATA";

    /**
     * Receives every Intent built here; it must be non-null, because broadcastUpdate calls it
     * unconditionally.
     */
    private final Updater m_updater;

    interface Updater {
        public void broadcastLeGattUpdate(Intent intent);
    }

    BluetoothLeBroadcaster(Updater updater) {
        m_updater = updater;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // The status argument is ignored, and states other than connected and disconnected produce
        // no broadcast.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (gatt == null) {
                Log.e(LOG_TAG, "The Bluetooth General Attributes profile object is not set.");
            } else {
                broadcastUpdate(ACTION_GATT_CONNECTED);

                // Attempts to discover services after successful connection.
                gatt.discoverServices();
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            broadcastUpdate(ACTION_GATT_DISCONNECTED);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Failed discovery is only logged, so no Intent is sent.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
        } else {
            Log.w(LOG_TAG, "onServicesDiscovered received: " + status);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Failed reads broadcast nothing; notifications below always broadcast because they carry
        // no status.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic) {
        broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
    }

    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        m_updater.broadcastLeGattUpdate(intent);
    }

    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        final byte[] data = characteristic.getValue();
        if (data != null && data.length > 0) {
            final StringBuilder stringBuilder = new StringBuilder(data.length);
            for (byte byteChar : data) {
                stringBuilder.append(String.format("%02X ", byteChar));
            }
            // The extra holds the value decoded as UTF-8, a newline, then each byte as two
            // uppercase hex digits and a space, with negative bytes shown unsigned; bytes 0x48
            // 0x69 give Hi, a newline, then 48 69 with a trailing space. A null or empty value
            // leaves the Intent without EXTRA_DATA.
            intent.putExtra(EXTRA_DATA, new String(data, Charset.forName("UTF-8")) + "\n" + stringBuilder.toString());
        }
        m_updater.broadcastLeGattUpdate(intent);
    }
}
