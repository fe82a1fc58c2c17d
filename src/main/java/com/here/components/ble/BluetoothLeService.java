package com.here.components.ble;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

/**
 * Bound service owning at most one GATT connection. Its events leave as system broadcasts through
 * BluetoothLeBroadcaster.
 */
@TargetApi(18)
public class BluetoothLeService extends Service {
    private static final String LOG_TAG = BluetoothLeService.class.getSimpleName();
    private static final boolean DEBUG = false;

    private BluetoothManager        m_bluetoothManager;
    private BluetoothAdapter        m_bluetoothAdapter;
    private BluetoothGatt           m_bluetoothGatt;
    private String                  m_bluetoothDeviceAddress;
    /**
     * Created in the constructor, so the binder and callback exist before the first onBind.
     */
    private final IBinder           m_binder;
    private final BluetoothGattCallback m_broadcaster;

    public BluetoothLeService() {
        m_binder = new LocalBinder();
        m_broadcaster = new BluetoothLeBroadcaster(createUpdater());
    }

    /**
     * Note that once the service is unbound to the application, the connection to
     * the Bluetooth LE device is automatically closed.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // Releases the GATT connection before the default unbind handling.
        close();
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return m_binder;
    }

    /**
     * Must succeed before connect or any GATT operation; until then those return false or do
     * nothing. The manager is cached, and the adapter is fetched again on each call.
     */
    public boolean initialize() {
        if (m_bluetoothManager == null) {
            m_bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (m_bluetoothManager == null) {
                Log.e(LOG_TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        m_bluetoothAdapter = m_bluetoothManager.getAdapter();
        if (m_bluetoothAdapter == null) {
            Log.e(LOG_TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Connect to a GATT server hosted by a Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     * @return Return true if the connection is initiated successfully; the
     *         connection result is reported asynchronously through the
     *         {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     *         callback.
     */
    public boolean connect(final String address) {
        if (m_bluetoothAdapter == null || address == null) {
            Log.w(LOG_TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Previously connected device.  Try to reconnect.
        if (m_bluetoothDeviceAddress != null && address.equals(m_bluetoothDeviceAddress)
                && m_bluetoothGatt != null) {
            // Reuses the existing GATT only for the same address while it has not been closed. The
            // result reflects only whether the reconnect request was accepted.
            if (m_bluetoothGatt.connect()) {
                return true;
            } else {
                return false;
            }
        }

        // Android throws IllegalArgumentException here for a malformed address.
        final BluetoothDevice device = m_bluetoothAdapter.getRemoteDevice(address);
        close();

        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        m_bluetoothGatt = device.connectGatt(this, false, m_broadcaster);
        // Remembered so the next connect to this address reuses this GATT object.
        m_bluetoothDeviceAddress = address;
        // True means only that the attempt was started. The outcome arrives through the
        // broadcaster callback.
        return true;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void disconnect() {
        // Does nothing until initialize and connect have both run.
        if (m_bluetoothAdapter == null || m_bluetoothGatt == null) {
            Log.w(LOG_TAG, "BluetoothAdapter not initialized");
            return;
        }
        m_bluetoothGatt.disconnect();
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released.
     */
    public void close() {
        if (m_bluetoothGatt != null) {
            m_bluetoothGatt.close();
            // Cleared so connect never reuses a closed object; the next connect to the same
            // address opens a new GATT.
            m_bluetoothGatt = null;
        }
    }

    /**
     * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported
     * asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param characteristic The characteristic to read from.
     */
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (m_bluetoothAdapter == null || m_bluetoothGatt == null) {
            Log.w(LOG_TAG, "BluetoothAdapter not initialized");
            return false;
        }
        return m_bluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Writes the given {@code BluetoothGattCharacteristic}. If successful,
     * {@code BluetoothGattCallback#onCharacteristicWrite(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback will be invoked.
     * @param characteristic The characteristic to write.
     * @return {@code true}, if successful
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (m_bluetoothAdapter == null || m_bluetoothGatt == null) {
            Log.w(LOG_TAG, "BluetoothAdapter not initialized");
            return false;
        }
        return m_bluetoothGatt.writeCharacteristic(characteristic);
    }



    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param characteristic Characteristic to act on.
     * @param enabled If true, enable notification.  False otherwise.
     */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic,
                                              boolean enabled) {
        if (m_bluetoothAdapter == null || m_bluetoothGatt == null) {
            Log.w(LOG_TAG, "BluetoothAdapter not initialized");
            return false;
        }
        return m_bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
    }

    /**
     * Retrieves a list of supported GATT services on the connected device. This should be
     * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
     *
     * @return A {@code List} of supported services.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        // Null before the first connect or after close.
        if (m_bluetoothGatt == null) {
            return null;
        }
        return m_bluetoothGatt.getServices();
    }

    /**
     * Get the remotely connected Bluetooth LE GATT object.
     *
     * @return the {@link android.bluetooth.BluetoothGatt} connected with the GATT server
     */
    public BluetoothGatt getBluetoothGatt() {
        return m_bluetoothGatt;
    }

    /**
     * Sends every callback Intent as a system broadcast from this service's context.
     */
    private BluetoothLeBroadcaster.Updater createUpdater() {
        return new BluetoothLeBroadcaster.Updater() {
            @Override
            public void broadcastLeGattUpdate(Intent intent) {
                BluetoothLeService.this.sendBroadcast(intent);
            }
        };
    }

    /**
     * Gives in-process clients direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }
}
