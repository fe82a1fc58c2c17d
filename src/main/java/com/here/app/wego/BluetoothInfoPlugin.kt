/*
 * Reports Bluetooth audio output devices to Flutter over two method channels. registerChannel
 * builds the active instance, gives it the BluetoothManager and makes it the handler of the main
 * channel. Flutter must call initiatePlugin before connectedDevices works, because only that call
 * sets audioManager and registers the device callback. After that, device add and remove events
 * push a product name over the callback channel until disposePlugin unregisters the callback.
 */
package com.here.app.wego

import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class BluetoothInfoPlugin private constructor(
    private val applicationContext: Context,
    messenger: BinaryMessenger
) : MethodChannel.MethodCallHandler {


    /**
     * Carries native-to-Flutter pushes from the audio device callback; no reply is awaited.
     */
    private val _callbackChannel = MethodChannel(messenger, "com.here.app.wego.bluetooth_info_plugin/callback")
    private var resultMethodChannel: MethodChannel.Result? = null

    private var audioManager : AudioManager? = null
    private var bluetoothManager : BluetoothManager? = null

    /**
     * It is registered with a null handler, so AudioManager runs these callbacks on the main
     * looper. Only the first matching name is sent per event, even when several devices change at
     * once.
     */
    private val _audioDeviceCallback = object : AudioDeviceCallback() {

        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            val deviceName = filterBluetoothOutputDevices(addedDevices?.toList()).firstOrNull() ?: return
            _callbackChannel.invokeMethod("onDeviceConnected", deviceName)
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            val deviceName = filterBluetoothOutputDevices(removedDevices?.toList()).firstOrNull() ?: return
            _callbackChannel.invokeMethod("onDeviceDisconnected", deviceName)
        }
    }

    /**
     * Returns distinct product names, with A2DP outputs first and then, on API 31 and later, BLE
     * headsets and speakers; null input gives an empty list. For example, two A2DP devices named X
     * and a BLE headset named Y on API 33 give [X, Y].
     */
    private fun filterBluetoothOutputDevices(deviceInfoList : List<AudioDeviceInfo>?) : List<String> {
        val outputDeviceList = deviceInfoList?.filter {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
        }?.toMutableList() ?: return emptyList()

        // The BLE audio device type constants exist only from Android 12 (S).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bleSourceTypes = listOf(
                AudioDeviceInfo.TYPE_BLE_HEADSET,
                AudioDeviceInfo.TYPE_BLE_SPEAKER
            )
            outputDeviceList.addAll(deviceInfoList.orEmpty().filter { it.type in bleSourceTypes })
        }

        return outputDeviceList.map { it.productName.toString() }.distinct()
    }

    private fun registerListeners() {
        audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.registerAudioDeviceCallback(_audioDeviceCallback, null)
    }

    private fun removeListener() {
        audioManager?.unregisterAudioDeviceCallback(_audioDeviceCallback)
    }
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        resultMethodChannel = result
        when(call.method) {
            "initiatePlugin" -> {
                registerListeners()
                result.success(true)
            }
            "isBluetoothEnabled" -> {
                // Sends null when the device has no Bluetooth adapter.
                result.success(bluetoothManager?.adapter?.isEnabled)
            }
            "connectedDevices" -> {
                // audioManager stays null until initiatePlugin runs, so this path answers with
                // error BE01 before then.
                val audioDevices = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                if(audioDevices == null) {
                    result.error(INITIATION_ERROR, "AudioManager service not initialised", null)
                    return
                }
                val filteredDevices = filterBluetoothOutputDevices(audioDevices.toList())
                result.success(filteredDevices)
            }

            "disposePlugin" -> {
                // audioManager is kept, so connectedDevices still answers after dispose.
                removeListener()
                result.success(null)
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    companion object {
        const val INITIATION_ERROR = "BE01"

        /**
         * Each registerChannel call replaces this, while earlier instances stay bound to their own
         * channels.
         */
        private var activeInstance : BluetoothInfoPlugin? = null

        val instance : BluetoothInfoPlugin?
            get() = activeInstance

        fun registerChannel(context : Context, messenger : BinaryMessenger) {
            val methodChannel = MethodChannel(messenger, "com.here.app.wego.bluetooth_info_plugin/main")
            val bluetoothInfoPlugin = BluetoothInfoPlugin(context, messenger)
            activeInstance = bluetoothInfoPlugin
            bluetoothInfoPlugin.bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            methodChannel.setMethodCallHandler(bluetoothInfoPlugin)
        }
    }
}
