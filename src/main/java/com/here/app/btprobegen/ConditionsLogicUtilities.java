package com.here.app.btprobegen;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.app.AppPersistentValueGroup;
import com.here.components.HereComponentsFeatures;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.traffic.TrafficPromptStateController;

/**
 * Logic for allowing app to run, service to start, or service to send data.
 * This class contains static methods to be called when changes occur in the
 * conditions which might affect whether probes are sent or whether the
 * service is allowed to start.
 */
public final class ConditionsLogicUtilities {
    private static final String LOG_TAG =
            "btpg:" + ConditionsLogicUtilities.class.getSimpleName();

    // Bluetooth device names of major car manufacturers.
    private static final String[] MAJOR_CAR_BLUETOOTH_DEVICE_NAMES = new String[] {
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
            "CAR"};

    /**
     * Constructor
     */
    private ConditionsLogicUtilities() {}

    /**
     * Are the conditions met for starting the app services?
     * @param context from BluetoothIntentReceiver
     * @param intent that was received from Bluetooth
     * @return true if the conditions are met to start services
     */
    static boolean areConditionsMetToStartService(Context context, Intent intent) {
        // Requires the full user settings, including acceptance and the GPS provider, as well as a
        // car device.
        boolean isMet = false;
        if (hasUserSetAllRequiredSettings(context) && isBluetoothDeviceInCar(intent)) {
            isMet = true;
            Logp.d(LOG_TAG, "Met required conditions to start service");
        }
        return isMet;
    }

    /**
     * The prompt may show only while pending and before acceptance, and only if the common
     * settings allow the feature. Acceptance itself is not required, since the prompt is what asks
     * for it.
     */
    public static boolean canPromptBeShown() {
        boolean canShow = false;

        if (!TrafficPromptStateController.isTrafficPromptPending()) {
            Logp.d(LOG_TAG, "Cannot show traffic prompt because it is not pending.");
        } else if (AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.get()) {
            Logp.d(LOG_TAG, "Cannot show traffic prompt because user already accepted probe generation.");
        } else {
            canShow = hasUserSetCommonSettings();
        }
        return canShow;
    }

    /**
     * Check if user preference settings enable the feature.
     * This part of it reads settings which are relevant to whether the service can run or not.
     * @return true if user has set desired condition of settings that might cause dialog to prompt
     */
    private static boolean hasUserSetCommonSettings() {
        // Checked in order: feature flag, traffic enabled, online mode. The first failing check is
        // logged and the result is false.
        boolean isSet = false;
        if (!HereComponentsFeatures.isTrafficProbeGenerationEnabled()) {
            Logp.d(LOG_TAG, "Traffic Probe Generation Feature is disabled");
        } else if (!GeneralPersistentValueGroup.getInstance().TrafficEnabled.get()) {
            Logp.d(LOG_TAG, "User disabled Traffic");
        } else if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            Logp.d(LOG_TAG, "User is using app in offline mode");
        } else {
            isSet = true;
        }
        return isSet;
    }

    /**
     * Check if user preference settings enable the feature.
     * This function includes the user acceptance, where the dialog would have to be presented again
     * and so is necessary to allow starting of the service.
     * @param context or the BroadcastReceiver and Service
     * @return true if user has set desired condition of settings
     */
    private static boolean hasUserSetAllRequiredSettings(Context context) {
        // Adds acceptance and the GPS provider on top of the common settings. Used both for
        // starting the service and for sending data.
        boolean isSet = false;
        if (hasUserSetCommonSettings()) {
            if (!AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted.get()) {
                Logp.d(LOG_TAG, "User has not accepted Traffic Probe Generation Feature");
            } else if (!isGpsProviderEnabled(context)) {
                Logp.d(LOG_TAG, "GPS Provider not enabled");
            } else {
                isSet = true;
            }
        }
        return isSet;
    }

    /**
     * Check whether or not the 'GPS Provider' settings switch is enabled.
     * @param context or the BroadcastReceiver and Service
     * @return true if GPS Provider is enabled
     */
    private static boolean isGpsProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager)context.
                getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Is Bluetooth Device in car?
     * Check this any time starting probe generation is considered.
     * @param intent from Bluetooth: ACL_CONNECTED or ACL_DISCONNECTED
     * @return true if the app should be allowed to run (not the same as sending data)
     */
    static boolean isBluetoothDeviceInCar(Intent intent) {
        // Device class is checked before the name, so the name list only matters for devices whose
        // class is not car audio or hands-free. An intent without a device gives false.
        boolean isOk = false;
        BluetoothDevice bluetoothDevice =
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        if (bluetoothDevice == null) {
            Logp.d(LOG_TAG, "Intent did not contain device information");
        } else if (isBluetoothDeviceClassMatchesCar(bluetoothDevice.getBluetoothClass())) {
            Logp.d(LOG_TAG, "Bluetooth Device Class Matches Car");
            isOk = true;
        } else if (isBluetoothDeviceNameMatchesMajorCarBtNames(bluetoothDevice.getName())) {
            Logp.d(LOG_TAG, "Bluetooth Device Name Matches Major Car Bluetooth Device Names");
            isOk = true;
        } else {
            Logp.d(LOG_TAG, "this device is not a car");
        }
        return isOk;
    }

    /**
     * Check Bluetooth Class to see if this is a car device.
     * @param bluetoothClass result from querying BluetoothDevice object.
     * @return true if BluetoothClass indicates it is a car.
     */
    private static boolean isBluetoothDeviceClassMatchesCar(BluetoothClass bluetoothClass) {
        boolean matchesCar = false;
        // Only the audio/video major class with a car-audio or hands-free device class counts. A
        // null class gives false.
        if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() ==
                BluetoothClass.Device.Major.AUDIO_VIDEO) {
            if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                    bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
                matchesCar = true;
            }
        }
        return matchesCar;
    }

    /**
     * Check bluetooth device name against major car manufacturers' names.
     * @param deviceName returned by BluetoothDevice.getName() from the receiver's Intent.
     * @return true if this vehicle's bluetooth name matches a list of known car names.
     */
    private static boolean isBluetoothDeviceNameMatchesMajorCarBtNames(String deviceName) {
        boolean isCar = false;
        // A null name gives false. Otherwise the first listed substring found ends the search.
        if (deviceName != null) {
            for (String carName : MAJOR_CAR_BLUETOOTH_DEVICE_NAMES) {
                if (deviceName.contains(carName)) {
                    isCar = true;
                    break; // exit for
                }
            }
        }
        return isCar;
    }



    /**
     * Checks enabled data provider and based on state, allows probe to start or stop sending data.
     * User settings take priority.
     * @param context of the ProbeGenerationService
     * @return true if the conditions are met to send probe data
     */
    static boolean areConditionsMetToSendData(Context context) {
        // Even with settings and a non-roaming connection, data is not sent while the map engine
        // is already collecting MOS probes.
        boolean isOk = false;
        if (hasUserSetAllRequiredSettings(context) && isConnectedAndNotRoaming(context)) {
            if (!isCollectingMosProbes()) {
                isOk = true;
                Logp.d(LOG_TAG, "Conditions met to send data");
            }
        }
        return isOk;
    }

    /**
     * Check whether we are connected to a non-roaming network.
     * @param context used to obtain the connectivity service
     * @return true if the active network is connected or connecting and not roaming
     */
    private static boolean isConnectedAndNotRoaming(Context context) {
        // Roaming is rejected before connectivity is looked at. A connecting network counts the
        // same as a connected one.
        boolean isOk = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            Logp.d(LOG_TAG, "Active network not found");
        } else if (networkInfo.isRoaming()) {
            Logp.d(LOG_TAG, "Active network is Roaming");
        } else if (networkInfo.isConnectedOrConnecting()) {
            isOk = true;
        } else {
            Logp.d(LOG_TAG, "Not connected");
        }
        return isOk;
    }

    /**
     * Is Traffic Engine collecting probes?
     * @return true if the MOS subsystem is collecting probes
     */
    private static boolean isCollectingMosProbes() {
        boolean isCollecting = false;
        try {
            // An uninitialized map engine counts as not collecting. Any other exception also
            // yields false, after logging.
            isCollecting = Extras.PositioningManager.getProbeCollectionEnabled();
            if (isCollecting) {
                Logp.d(LOG_TAG, "already collecting MOS probes");
            }
        } catch (UnintializedMapEngineException uninitializedException) {
            // Do nothing. It is okay for map engine to be null here. isCollecting is false
        } catch (Exception unknownException) {
            Logp.e(LOG_TAG, "isCollectingMosProbes: Unknown exception: ", unknownException);
        }
        return isCollecting;
    }
}
