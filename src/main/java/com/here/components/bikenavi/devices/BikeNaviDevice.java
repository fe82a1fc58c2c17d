/*
 * Picks a concrete bike-navigation device descriptor for a Bluetooth device by trying each
 * registered subclass in turn and keeping the first whose advertised service UUID appears in the
 * given service list. Subclasses supply the UUIDs, the version and the translation of maneuvers
 * into command bytes, while the base class holds the Bluetooth device and bases equality on it.
 */
package com.here.components.bikenavi.devices;

import android.bluetooth.BluetoothDevice;

import com.here.components.routing.Maneuver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public abstract class BikeNaviDevice {
    /**
     * Candidates are tried in list order by getDevice; each needs a public constructor taking a
     * BluetoothDevice, because getConstructor only finds public constructors.
     */
    private static final List<Class<? extends BikeNaviDevice>> BIKE_NAVI_DEVICES =
            Arrays.asList(BikeNaviDeviceV1.class);

    private BluetoothDevice m_bluetoothDevice;

    public BluetoothDevice getBluetoothDevice() {
        return m_bluetoothDevice;
    }

    /**
     * Returns null when no candidate matches, and also as soon as any reflective construction
     * fails, without trying the remaining classes.
     */
    public static BikeNaviDevice getDevice(final List<UUID> services, BluetoothDevice btDevice) {
        BikeNaviDevice device = null;
        // Instantiate device descriptor for the given class
        for (Class<? extends BikeNaviDevice> deviceClass : BIKE_NAVI_DEVICES) {
            try {
                Constructor<?> deviceClassConstructor = deviceClass.getConstructor(BluetoothDevice.class);
                device = (BikeNaviDevice) deviceClassConstructor.newInstance(btDevice);
                // Check if the device supports the required service
                if (services.contains(device.getAdvertisedServiceUuid())) {
                    break;
                }
            } catch (InstantiationException e) {
                return null;
            } catch (IllegalAccessException e) {
                return null;
            } catch (NoSuchMethodException e) {
                return null;
            } catch (InvocationTargetException e) {
                return null;
            }
            // Reached only when the service did not match, so a non-matching instance is dropped
            // and null remains if the loop ends without a match.
            device = null;
        }
        return device;
    }

    protected BikeNaviDevice(BluetoothDevice bluetoothDevice) {
        m_bluetoothDevice = bluetoothDevice;
    }

    @Override
    public boolean equals(Object o) {
        boolean retVal;
        if (o == this) {
            retVal = true;
        } else if (! (o instanceof BikeNaviDevice)) {
            retVal = false;
        } else {
            BikeNaviDevice device = (BikeNaviDevice) o;
            // Equality compares only the wrapped Bluetooth devices, not the subclass or its UUIDs.
            retVal = m_bluetoothDevice.equals(device.m_bluetoothDevice);
        }
        return retVal;
    }

    @Override
    public int hashCode() {
        return m_bluetoothDevice.hashCode() + getAdvertisedServiceUuid().hashCode() + getCharacteristicUuid().hashCode();
    }

    public abstract UUID getAdvertisedServiceUuid();
    public abstract UUID getCharacteristicUuid();
    public abstract int getVersion();
    public abstract boolean sendManeuverCommand(Maneuver maneuver);
    public abstract byte[] buildCommandFromManeuver(String maneuver_icon, long distance, double direction);
}
