/*
 * Exercises how traffic probe generation is started and stopped around car connections under
 * Robolectric. The Bluetooth and Wi-Fi receivers are fed connection intents, and the tests read
 * the start and stop requests for ProbeGenerationService that reach the shadow application. The
 * service is also started directly to check its wake lock and its persisted connection type across
 * a Wi-Fi disconnect. The @Before method first puts every user setting, permission and the GPS
 * provider into the allowed state, so each test exercises only the connection logic. Each
 * getNextStartedService or getNextStoppedService call takes one entry from the shadow's queue, so
 * the order of the reads matters.
 */
package com.here.app.trafficprobegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.here.app.AppPersistentValueGroup;
import com.here.components.core.GeneralPersistentValueGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class CarConnectionProbeGenerationTest {
    /**
     * Robolectric's application; its shadow records every service started or stopped through it,
     * which is what the receiver tests read back.
     */
    private final Application m_app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so traffic, online connection, the user's acceptance, both location
     * permissions and an enabled GPS provider are all in place before a receiver is called.
     */
    @Before
    public void userAllowsProbeGeneration() {
        GeneralPersistentValueGroup.getInstance().TrafficEnabled.set(true);
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
        AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.set(true);
        shadowOf(m_app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(m_app.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Builds the broadcast WifiManager sends on a network change, carrying a Wi-Fi NetworkInfo
     * that is available and in the given state; the tests reuse it for the car and the non-car
     * network, which differ only in the SSID set on the WifiManager.
     */
    private static Intent wifiState(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void carBluetoothStartsTheServiceAndLosingTheLastCarStopsIt() {
        // Only the name set on the next line distinguishes this device, so that name is what the
        // receiver has to treat as a car.
        BluetoothDevice car = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(car).setName("My Volvo Car");
        BluetoothIntentReceiver receiver = new BluetoothIntentReceiver();

        // A connection broadcast carrying the device is expected to queue one start of
        // ProbeGenerationService, marked with TYPE_BLUETOOTH under EXTRA_CONNECTION_TYPE.
        receiver.onReceive(m_app, new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        Intent started = shadowOf(m_app).getNextStartedService();
        assertEquals(ProbeGenerationService.class.getName(), started.getComponent().getClassName());
        assertEquals(ProbeGenerationService.TYPE_BLUETOOTH, started.getIntExtra(ProbeGenerationService.EXTRA_CONNECTION_TYPE, 0));

        // No bonded car device is left.
        receiver.onReceive(m_app, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        // The disconnect intent carries no device, so the expected stop has to come from the
        // receiver finding no car left, not from matching the device that left.
        assertEquals(ProbeGenerationService.class.getName(),
                shadowOf(m_app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void carWifiStartsTheServiceButAnotherNetworkStopsIt() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The quotes are part of the value, in the form WifiInfo reports named networks; this name
        // has to count as a car hotspot and the one set later must not.
        shadowOf(wifiInfo).setSSID("\"WiFi Hotspot 12\"");
        shadowOf(m_app.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        WifiIntentReceiver receiver = new WifiIntentReceiver();

        receiver.onReceive(m_app, wifiState(NetworkInfo.State.CONNECTED));
        Intent started = shadowOf(m_app).getNextStartedService();
        assertEquals(ProbeGenerationService.TYPE_WIFI, started.getIntExtra(ProbeGenerationService.EXTRA_CONNECTION_TYPE, 0));
        // A car network connecting must not also queue a stop.
        assertNull(shadowOf(m_app).getNextStoppedService());

        // Same CONNECTED state but a different network name: no new start and exactly one stop are
        // expected.
        shadowOf(wifiInfo).setSSID("\"My WiFi Hotspot 1\"");
        receiver.onReceive(m_app, wifiState(NetworkInfo.State.CONNECTED));
        assertNull(shadowOf(m_app).getNextStartedService());
        assertEquals(ProbeGenerationService.class.getName(),
                shadowOf(m_app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void serviceRunsOnItsWifiLinkUntilItDisconnects() {
        Intent start = new Intent(m_app, ProbeGenerationService.class)
                .putExtra(ProbeGenerationService.EXTRA_CONNECTION_TYPE, ProbeGenerationService.TYPE_WIFI);
        // create() then startCommand with flags 0 and start id 1 follows the system lifecycle; by
        // the end of these calls the wake lock is held and TYPE_WIFI is persisted.
        ProbeGenerationService service = Robolectric.buildService(ProbeGenerationService.class, start)
                .create().startCommand(0, 1).get();
        assertTrue(service.wakeLock.isHeld());
        assertEquals(ProbeGenerationService.TYPE_WIFI, AppPersistentValueGroup.getInstance().TrafficPGConnectionType.get());

        // Sent through the application rather than handed to a receiver, so it reaches whatever
        // receiver the running service registered; delivery is queued on the main looper, hence
        // the idle() that follows.
        m_app.sendBroadcast(wifiState(NetworkInfo.State.DISCONNECTED));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // On the disconnect three things are expected together: the wake lock released, the
        // persisted type back at TYPE_UNKNOWN and the service stopped by itself.
        assertFalse(service.wakeLock.isHeld());
        assertEquals(ProbeGenerationService.TYPE_UNKNOWN, AppPersistentValueGroup.getInstance().TrafficPGConnectionType.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
