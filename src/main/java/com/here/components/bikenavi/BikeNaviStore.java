/*
 * Links the app to one bike navigation device over Bluetooth LE. connect sets the connecting flag,
 * registers a receiver for GATT service-discovery and disconnect broadcasts, and binds
 * BluetoothLeService. When the binding arrives, the service is initialized and an LE scan starts.
 * The first scan result whose advertised services BikeNaviDevice recognises stops the scan and
 * connects by address. Service discovery then resolves the command characteristic, which notify
 * needs along with the device and the service. disconnect undoes registration, binding and all
 * cached state in one step.
 */
package com.here.components.bikenavi;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.bikenavi.devices.BikeNaviDevice;
import com.here.components.ble.BluetoothLeBroadcaster;
import com.here.components.ble.BluetoothLeService;
import com.here.components.notifications.BikeNaviNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the link to a bike navigation device: connect() scans for a device that advertises a
 * known bike navi service and connects to it through BluetoothLeService; notify() writes a
 * maneuver as the device's command bytes.
 */
@SuppressLint("MissingPermission")
public class BikeNaviStore {
    public static final Class<BikeNaviStore> STORE = BikeNaviStore.class;

    @NonNull private final Context m_context;
    @Nullable private BluetoothLeService m_service;
    @Nullable private BikeNaviDevice m_device;
    @Nullable private BluetoothGattCharacteristic m_characteristic;
    /**
     * Set by connect and cleared by disconnect. It keeps the receiver and the binding from being
     * made twice, and it tells onServiceConnected whether a scan is still wanted.
     */
    private boolean m_connecting;

    private final ScanCallback m_scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Gathers the advertised service UUIDs, which stay empty when the scan record or its
            // UUID list is missing, for BikeNaviDevice.getDevice to match against.
            final List<UUID> services = new ArrayList<>();
            if (result.getScanRecord() != null && result.getScanRecord().getServiceUuids() != null) {
                for (ParcelUuid uuid : result.getScanRecord().getServiceUuids()) {
                    services.add(uuid.getUuid());
                }
            }
            final BikeNaviDevice device = BikeNaviDevice.getDevice(services, result.getDevice());
            // Only the first match is taken: once m_device is set, later results are ignored, and
            // a result arriving while no service is bound is dropped.
            if (device != null && m_device == null && m_service != null) {
                m_device = device;
                // The scan stops before connecting, so no further results compete for this
                // session.
                stopScan();
                m_service.connect(device.getBluetoothDevice().getAddress());
            }
        }
    };

    private final BroadcastReceiver m_gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothLeBroadcaster.ACTION_GATT_SERVICES_DISCOVERED.equals(intent.getAction())) {
                // The characteristic can be looked up only after discovery, because the GATT
                // service list is empty before it.
                m_characteristic = findCharacteristic();
            } else if (BluetoothLeBroadcaster.ACTION_GATT_DISCONNECTED.equals(intent.getAction())) {
                // Clearing it makes notify return false until services are discovered again.
                m_characteristic = null;
            }
        }
    };

    private final ServiceConnection m_serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            m_service = ((BluetoothLeService.LocalBinder) binder).getService();
            // The scan starts only if connecting is still wanted, initialize succeeds and a
            // scanner exists; otherwise nothing happens and no retry is made.
            if (m_connecting && m_service.initialize()) {
                final BluetoothLeScanner scanner = getScanner();
                if (scanner != null) {
                    scanner.startScan(m_scanCallback);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // m_device is kept, so onScanResult keeps ignoring results until disconnect clears it.
            m_service = null;
            m_characteristic = null;
        }
    };

    public BikeNaviStore(@NonNull Context context) {
        // Holding the application context keeps the store from pinning an activity; the receiver
        // and the binding both live on it.
        m_context = context.getApplicationContext();
    }

    /**
     * Starts looking for a bike navi device; does nothing while already connecting or connected.
     */
    public void connect() {
        if (m_connecting) {
            return;
        }
        m_connecting = true;
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothLeBroadcaster.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(BluetoothLeBroadcaster.ACTION_GATT_DISCONNECTED);
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; disconnect
        // unregisters it on the same context.
        m_context.registerReceiver(m_gattReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        m_context.bindService(new Intent(m_context, BluetoothLeService.class), m_serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    public void disconnect() {
        if (!m_connecting) {
            return;
        }
        m_connecting = false;
        stopScan();
        m_context.unregisterReceiver(m_gattReceiver);
        if (m_service != null) {
            m_service.disconnect();
        }
        // Unbinding closes the device's connection.
        m_context.unbindService(m_serviceConnection);
        // Clearing all three lets the next connect scan afresh and take a new device.
        m_service = null;
        m_device = null;
        m_characteristic = null;
    }

    /**
     * @return whether the maneuver was written to a connected device; false when no device is
     * ready or the device has no command for the maneuver.
     */
    public boolean notify(@NonNull BikeNaviNotification notification) {
        // The device and characteristic are read once into locals, so the checks and the write use
        // the same objects.
        final BikeNaviDevice device = m_device;
        final BluetoothGattCharacteristic characteristic = m_characteristic;
        if (device == null || characteristic == null || m_service == null
                || notification.getIcon() == null) {
            return false;
        }
        final byte[] command = device.buildCommandFromManeuver(notification.getIcon(),
                notification.getNextManeuverDistance(), notification.getStartDirection());
        if (command == null) {
            return false;
        }
        // setValue puts the bytes on the characteristic, and writeCharacteristic's result is
        // returned as the method's result.
        characteristic.setValue(command);
        return m_service.writeCharacteristic(characteristic);
    }

    @Nullable
    private BluetoothGattCharacteristic findCharacteristic() {
        // The first service holding the device's characteristic UUID wins; without a bound
        // service, a service list or a device the result is null.
        final List<BluetoothGattService> services =
                m_service == null ? null : m_service.getSupportedGattServices();
        if (services == null || m_device == null) {
            return null;
        }
        for (BluetoothGattService service : services) {
            final BluetoothGattCharacteristic characteristic =
                    service.getCharacteristic(m_device.getCharacteristicUuid());
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    @Nullable
    private BluetoothLeScanner getScanner() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // There is no scanner without an adapter or while Bluetooth is off, so starting and
        // stopping a scan both do nothing then.
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    private void stopScan() {
        final BluetoothLeScanner scanner = getScanner();
        if (scanner != null) {
            scanner.stopScan(m_scanCallback);
        }
    }
}
