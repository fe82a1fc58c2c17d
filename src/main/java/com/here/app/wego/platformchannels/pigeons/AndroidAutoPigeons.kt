package com.here.app.wego.platformchannels.pigeons

import io.flutter.plugin.common.BinaryMessenger

/** A trip to calculate: the destination (as the Dart side names it) and the transport mode. */
data class CalculateTripData(val destination: String, val transportMode: String? = null)

/** The calculated trip: its ends, the route choices (each a map, see Route.from) and the mode. */
data class CalculateTripDataResponse(
    val from: String,
    val to: String,
    val routeChoices: List<Map<String, Any>>,
    val transportMode: String? = null
)

/** Calls from the car app to the Dart side. */
class AndroidAutoNativeMethods(private val binaryMessenger: BinaryMessenger) {
    private fun <T> send(method: String, args: List<Any?>, callback: (Result<T>) -> Unit) =
        PigeonChannels.send(binaryMessenger, "AndroidAutoNativeMethods", method, args, callback)

    fun calculateTrip(data: CalculateTripData, callback: (Result<CalculateTripDataResponse>) -> Unit) =
        send("calculateTrip", listOf(data), callback)

    fun setMapViewOption(option: String, callback: (Result<Unit>) -> Unit) =
        send("setMapViewOption", listOf(option), callback)

    fun setMapBrightnessAsPerCarSystemPrefs(isDarkMode: Boolean, callback: (Result<Unit>) -> Unit) =
        send("setMapBrightnessAsPerCarSystemPrefs", listOf(isDarkMode), callback)

    fun isTrafficOn(callback: (Result<Boolean>) -> Unit) = send("isTrafficOn", listOf(), callback)

    fun toggleTrafficDisplay(callback: (Result<Boolean>) -> Unit) = send("toggleTrafficDisplay", listOf(), callback)

    fun settingButtonClicked(callback: (Result<Unit>) -> Unit) = send("settingButtonClicked", listOf(), callback)

    fun settingsClosed(callback: (Result<Unit>) -> Unit) = send("settingsClosed", listOf(), callback)
}

/** Tells the Dart side that the native app is up while the car app runs. */
class CarInitialisationNativeChannels(private val binaryMessenger: BinaryMessenger) {
    fun onNativeAppCreated(callback: (Result<Unit>) -> Unit) =
        PigeonChannels.send(binaryMessenger, "CarInitialisationNativeChannels", "onNativeAppCreated", listOf(), callback)
}

/** Calls from the Dart side to the car app. */
interface AndroidAutoFlutterApi {
    fun hidePhoneMap()
    fun showPhoneMap()
    fun onTrafficValueChanged(isTrafficOn: Boolean)
    fun onUseVehicleSensors(isEnabled: Boolean)

    companion object {
        fun setUp(binaryMessenger: BinaryMessenger, api: AndroidAutoFlutterApi?) {
            val name = "AndroidAutoFlutterApi"
            PigeonChannels.setUp(binaryMessenger, name, "hidePhoneMap", api?.let { { _ -> it.hidePhoneMap() } })
            PigeonChannels.setUp(binaryMessenger, name, "showPhoneMap", api?.let { { _ -> it.showPhoneMap() } })
            PigeonChannels.setUp(binaryMessenger, name, "onTrafficValueChanged",
                api?.let { { args -> it.onTrafficValueChanged(args[0] as Boolean) } })
            PigeonChannels.setUp(binaryMessenger, name, "onUseVehicleSensors",
                api?.let { { args -> it.onUseVehicleSensors(args[0] as Boolean) } })
        }
    }
}
