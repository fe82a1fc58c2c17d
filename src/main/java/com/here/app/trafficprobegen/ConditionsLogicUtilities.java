/*
 * Decides whether traffic probe collection may start, keep running or send data, and whether the
 * traffic prompt may be shown, using user settings, permissions, network state, positioning state
 * and Bluetooth or Wi-Fi devices. Each gate method first calls
 * hasUserForgotToSetAllRequiredSettings, which checks the traffic and online settings, probe
 * generation acceptance, location permission and the GPS provider in that order. It then adds its
 * own test: a car-like Bluetooth device from an intent or among the bonded devices, a car-like
 * Wi-Fi SSID, or a non-roaming network with MOS probe collection not enabled. All methods are
 * static, keep no state and log their results through Logp.
 */
package com.here.app.trafficprobegen;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.app.AppPersistentValueGroup;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.permissions.PermissionsHelper;
import com.here.components.traffic.TrafficPromptStateController;
import com.here.utils.Preconditions;

import java.util.Set;

/* This class groups together the settings and conditions checked before starting or keeping
   the probe service and before sending the collected traffic probe data.
*/
public final class ConditionsLogicUtilities {

    /**
     * Substrings tested case-sensitively with contains against Bluetooth device names. For
     * example, "Audi MMI 4711" matches through "Audi MMI", and the broad entries "Car" and "CAR"
     * match any name containing them, such as "RentaCar 7".
     */
    public static final String[] MAJOR_CAR_BLUETOOTH_DEVICE_NAMES = {
        "Audi MMI",
        "BMW",
        "MB Bluetooth",
        "CAR MULTIMEDIA",
        "Car Multi-Media",
        "TOYOTA ",
        "Toyota ",
        "MY CAR",
        "My Car",
        "Nissan",
        "HandsFreeLink",
        "Honda",
        "Mazda",
        "SONATA",
        "ELANTRA",
        "ACCENT",
        "HYUNDAI",
        "Hyundai",
        "KIA MOTORS",
        "SYNC",
        "Your Vehicle",
        "General Motors",
        "Buick",
        "Uconnect",
        "Chrysler",
        " Dodge",
        "Jeep",
        "VW PHONE",
        "VW",
        "My Volvo Car",
        "Volvo",
        "Opel",
        "UHP",
        "Blue&Me",
        "Fiat",
        "HB01 PLUS",
        "Land Rover",
        "Car",
        "CAR"
    };
    /**
     * Prefixes tested case-sensitively with startsWith against an SSID. "MB WLAN 2041" matches and
     * "mb wlan" does not, while "ram" matches any SSID that begins with those three lowercase
     * letters, such as "ramona".
     */
    public static final String[] MAJOR_CAR_WIFI_DEVICE_NAMES = {
        "Bentley",
        "Audi",
        "My BMW Hotspot",
        "Chrystler uconnect",
        "ram",
        "MB WLAN",
        "TOYOTA",
        "JAG",
        "ZUBIE IN-CAR WIFI",
        "ATT-MOBLEY",
        "Vinli",
        "HUAWEI-CarFi"
    };
    /**
     * Regular expressions that must match the whole SSID through String.matches. "WLAN" matches
     * only that exact text; "WiFi Hotspot 12" matches the second pattern, while "WiFi Hotspot" and
     * "WiFi Hotspot 12b" do not.
     */
    public static final String[] MAJOR_CAR_WIFI_DEVICE_PATTERNS = {
        "WLAN",
        "WiFi Hotspot \\d+"
    };
    public static final String LOG_TAG = "btpg:" + ConditionsLogicUtilities.class
            .getSimpleName();

    /**
     * First unmet requirement reported by hasUserForgotToSetAllRequiredSettings, listed in check
     * order; NONE means every requirement holds.
     */
    public enum RequiredSettings {
        COMMON,
        TPG_ACCEPTED,
        LOCATION_PERMISSION,
        GPS_ENABLED,
        NONE;
    }

    /**
     * Result of isConnectedAndNotRoaming; only CONNECTED lets data be sent.
     */
    public enum Connection {
        NO_ACTIVE,
        IS_ROAMING,
        CONNECTED,
        NOT_CONNECTED;
    }

    /**
     * Result of isCollectingMosProbes; only ENABLED blocks sending, so an uninitialized map engine
     * or an unknown failure still lets data go out.
     */
    public enum CollectingMosProbes {
        ENABLED,
        DISABLED,
        UNINTIALIZED_MAP_ENGINE,
        UNKNOWN;
    }

    /**
     * Runs three gates in order, stops at the first one that fails, and logs which check failed
     * and the name of its result.
     */
    public static boolean areConditionsMetToSendData(@NonNull Context context) {

        // Check that settings are correct
        RequiredSettings requiredSettings = hasUserForgotToSetAllRequiredSettings(context);
        if (requiredSettings != RequiredSettings.NONE) {
            Logp.i(LOG_TAG, "hasUserForgotToSetAllRequiredSettings " + requiredSettings.name());
            return false;
        }

        // check if we are connected to the internet and not roaming
        Connection connection = isConnectedAndNotRoaming(context);
        if (connection != Connection.CONNECTED) {
            Logp.i(LOG_TAG, "isConnectedAndNotRoaming " + connection.name());
            return false;
        }

        // check that we are not already collecting MOS probes
        CollectingMosProbes collectingProbes = isCollectingMosProbes();
        if (collectingProbes == CollectingMosProbes.ENABLED) {
            Logp.i(LOG_TAG, "isCollectingMosProbes " + collectingProbes.name());
            return false;
        }
        Logp.d(LOG_TAG, "Conditions met to send data");
        return true;
    }

    public static boolean areLocationPermissionsGranted(@NonNull Context context) {
        return PermissionsHelper.areMandatoryPermissionsGranted(
                Preconditions.checkNotNull(context));
    }

    /**
     * The prompt is allowed only while it is pending, probe generation is not yet accepted, and
     * traffic and online mode are both on.
     */
    public static boolean canPromptBeShown() {
        if (!TrafficPromptStateController.isTrafficPromptPending()) {
            Logp.d(LOG_TAG, "Cannot show traffic prompt because it is not pending.");
            return false;
        }
        if (AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.get()) {
            Logp.d(LOG_TAG, "Cannot show traffic prompt because user already accepted probe generation.");
            return false;
        }
        return hasUserSetCommonSettings();
    }

    /**
     * Bluetooth variant: the device is read from the intent's EXTRA_DEVICE extra, so an intent
     * without that extra fails the car check.
     */
    public static boolean areConditionsMetToStartService(@NonNull Context context, @NonNull Intent
            intent) {
        // Check that settings are correct
        RequiredSettings requiredSettings = hasUserForgotToSetAllRequiredSettings(context);
        if (requiredSettings != RequiredSettings.NONE) {
            Logp.i(LOG_TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " +
                     requiredSettings.name());
            return false;
        }
        if (!isBluetoothDeviceInCar(intent)) {
            Logp.i(LOG_TAG, "areConditionsMetToStartService !isBluetoothDeviceInCar()");
            return false;
        }
        Logp.d(LOG_TAG, "Met required conditions to start service");
        return true;
    }

    /**
     * Wi-Fi variant: once all settings pass, the SSID must also pass isWiFiDeviceInCar.
     */
    public static boolean areConditionsMetToStartService(@NonNull Context context,
                                                         @NonNull String ssid) {
        // Check that settings are correct
        RequiredSettings requiredSettings = hasUserForgotToSetAllRequiredSettings(context);
        if (hasUserForgotToSetAllRequiredSettings(context) != RequiredSettings.NONE ) {
            Logp.i(LOG_TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " +
                     requiredSettings.name());
            return false;
        }
        if (!isWiFiDeviceInCar(ssid)) {
            Logp.i(LOG_TAG, "areConditionsMetToStartService !isWiFiDeviceInCar(ssid)");
            return false;
        }
        Logp.d(LOG_TAG, "Met required conditions to start service");
        return true;
    }

    /**
     * Unlike the start checks, this one looks at all bonded devices rather than an intent, so the
     * service may stay while any bonded device still looks like a car.
     */
    public static boolean areConditionsMetToKeepService(@NonNull Context context) {
        // Check that settings are correct
        RequiredSettings requiredSettings = hasUserForgotToSetAllRequiredSettings(context);
        if (requiredSettings != RequiredSettings.NONE) {
            Logp.i(LOG_TAG, "areConditionsMetToStartService hasUserForgotToSetAllRequiredSettings " +
                     requiredSettings.name());
            return false;
        }
        if (!isBluetoothDeviceInCar()) {
            Logp.i(LOG_TAG, "areConditionsMetToStartService !isBluetoothDeviceInCar()");
            return false;
        }
        Logp.d(LOG_TAG, "Met required conditions to start service");
        return true;
    }

    /**
     * The class match is tried before the name match; a null device, for example from an intent
     * without the extra, is never treated as a car.
     */
    public static boolean isInCarDevice(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            Logp.d(LOG_TAG, "Intent did not contain device information");
            Logp.i(LOG_TAG, "isBluetoothDeviceInCar: device is null");
            return false;
        }

        Logp.i(LOG_TAG, "isBluetoothDeviceInCar: name=" + bluetoothDevice.getName() +
                ", class=" + bluetoothDevice.getBluetoothClass() +
                ", type=" + bluetoothDevice.getType());

        if (isBluetoothDeviceClassMatchesCar(bluetoothDevice.getBluetoothClass())) {
            Logp.d(LOG_TAG, "Bluetooth Device Class Matches Car");
            return true;
        } else if (isBluetoothDeviceNameMatchesMajorCarBtNames(bluetoothDevice.getName())) {
            Logp.d(LOG_TAG, "Bluetooth Device Name Matches Major Car Bluetooth Device Names");
            return true;
        }

        Logp.d(LOG_TAG, "this device is not a car");
        return false;
    }

    /**
     * Prefixes are tried before the full-match patterns, and the first hit returns true.
     */
    public static boolean isWiFiDeviceInCar(@NonNull String ssid) {
        Logp.i(LOG_TAG, "isWiFiDeviceInCar: ssid=" + ssid  );
        for (String name : MAJOR_CAR_WIFI_DEVICE_NAMES) {
            if (ssid.startsWith(name)) {
                return true;
            }
        }
        for (String pattern : MAJOR_CAR_WIFI_DEVICE_PATTERNS) {
            if (ssid.matches(pattern)) {
                return true;
            }
        }
        Logp.d(LOG_TAG, "this WiFi device is not in a car");
        return false;
    }

    public static boolean isBluetoothDeviceInCar(@NonNull Intent intent) {
        BluetoothDevice bluetoothDevice =
                (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        return isInCarDevice(bluetoothDevice);
    }

    /**
     * Returns false on a device without a Bluetooth adapter; otherwise returns true as soon as one
     * bonded device passes isInCarDevice.
     */
    public static boolean isBluetoothDeviceInCar() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        for (BluetoothDevice device : devices) {
            if (isInCarDevice(device)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return True if Bluetooth Class matches one of the Major Car settings.
     * OR false if Bluetooth class does not match one of the Major Car settings.
     */
    public static boolean isBluetoothDeviceClassMatchesCar(@Nullable BluetoothClass bluetoothClass) {
        if (bluetoothClass != null) {
            Logp.d(LOG_TAG, "Bluetooth Device Data: getMajorDeviceClass=" + bluetoothClass
                    .getMajorDeviceClass() + ", getDeviceClass=" + bluetoothClass.getDeviceClass());
        } else {
            Logp.d(LOG_TAG, "Bluetooth Device Data: bluetoothClass is null");
        }

        // Major device is audio/video, device is car audio or hands-free
        return bluetoothClass != null
                && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO
                && (bluetoothClass.getDeviceClass()
                        == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                        || bluetoothClass.getDeviceClass()
                        == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE);
    }

    /**
     * @return True if the Bluetooth device name matches one of the "common car" Bluetooth list.
     * OR false if the Bluetooth device name does not match one of the allowable car device names.
     */
    public static boolean isBluetoothDeviceNameMatchesMajorCarBtNames(@Nullable String deviceName) {
        Logp.d(LOG_TAG, "Bluetooth Device Name: " + deviceName);
        if (deviceName == null) {
            return false;
        }

        // The first substring hit wins, so list order affects only which entry matched, not the
        // result.
        for (String carName : MAJOR_CAR_BLUETOOTH_DEVICE_NAMES) {
            if (deviceName.contains(carName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the first required setting that is not set,
     * OR NONE if all required settings are set.
     */
    @VisibleForTesting
    public static RequiredSettings hasUserForgotToSetAllRequiredSettings(@NonNull Context context) {
        // common
        if (!hasUserSetCommonSettings()) {
            // Traffic and online settings are checked first, so a user with traffic off gets
            // COMMON even when every later requirement is also unmet.
            return RequiredSettings.COMMON;
        }

        // privacy
        if (!AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.get()) {
            Logp.d(LOG_TAG, "User has not accepted Traffic Probe Generation Feature");
            return RequiredSettings.TPG_ACCEPTED;
        }

        // location permission
        if (!areLocationPermissionsGranted(context)) {
            Logp.d(LOG_TAG, "Location permissions not granted");
            return RequiredSettings.LOCATION_PERMISSION;
        }

        // gps
        if (!isGpsProviderEnabled(context)) {
            Logp.d(LOG_TAG, "GPS Provider not enabled");
            return RequiredSettings.GPS_ENABLED;
        }

        return RequiredSettings.NONE;
    }

    /**
     * Both persistent flags must be true; traffic is checked before online mode, so only the first
     * failure is logged.
     */
    public static boolean hasUserSetCommonSettings() {
        if (!GeneralPersistentValueGroup.getInstance().TrafficEnabled.get()) {
            Logp.d(LOG_TAG, "User disabled Traffic");
            return false;
        }

        if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            Logp.d(LOG_TAG, "User is using app in offline mode");
            return false;
        }
        return true;
    }

    @VisibleForTesting
    public static CollectingMosProbes isCollectingMosProbes() {
        CollectingMosProbes isCollectingMosProbes;
        try {
            // Any exception from the positioning call is turned into a status value, so callers
            // get a result instead of the exception.
            isCollectingMosProbes = PositioningManager.getInstance().isProbeDataCollectionEnabled()
                    ? CollectingMosProbes.ENABLED : CollectingMosProbes.DISABLED;

            if (isCollectingMosProbes == CollectingMosProbes.ENABLED) {
                Logp.d(LOG_TAG, "already collecting MOS probes");
            }
        } catch (UnintializedMapEngineException e) {
            isCollectingMosProbes = CollectingMosProbes.UNINTIALIZED_MAP_ENGINE;
        } catch (Exception e) {
            // Log any other exception and report the state as unknown
            Logp.e(LOG_TAG, "isCollectingMosProbes: Unknown exception: ", e);
            isCollectingMosProbes = CollectingMosProbes.UNKNOWN;
        }
        return isCollectingMosProbes;
    }

    @VisibleForTesting
    public static Connection isConnectedAndNotRoaming(@NonNull Context context) {
        // Get Active Network
        Connection message;
        // A missing connectivity service is treated the same as having no active network.
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =
                connMgr != null
                        ? connMgr.getActiveNetworkInfo()
                        : null;
        if (networkInfo == null) {
            Logp.d(LOG_TAG, "Active network not found");
            message = Connection.NO_ACTIVE;
        } else if (networkInfo.isRoaming()){
            Logp.d(LOG_TAG, "Active network is Roaming");
            message = Connection.IS_ROAMING;
        } else if (networkInfo.isConnectedOrConnecting()) {
            message = Connection.CONNECTED;
        } else {
            Logp.d(LOG_TAG, "Not connected");
            message = Connection.NOT_CONNECTED;
        }
        return message;
    }

    public static boolean isGpsProviderEnabled(@NonNull Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS disabled.
        return locationManager != null
                ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                : false;
    }
}
