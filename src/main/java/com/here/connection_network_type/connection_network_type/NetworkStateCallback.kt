/*
 * Listens for capability changes on a network and forwards each one to a Flutter event sink. The
 * value it sends is whatever getNetworkState returns for the held managers, context and the new
 * capabilities.
 */
package com.here.connection_network_type.connection_network_type

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import io.flutter.plugin.common.EventChannel

private class NetworkStateCallback(
    val events: EventChannel.EventSink?,
    val connectivityManager: ConnectivityManager,
    val context: Context,
    val telephonyManager: TelephonyManager?
) :
    ConnectivityManager.NetworkCallback() {
    /**
     * Bound to the main looper so that posted blocks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // Events must be delivered on the main thread
        handler.post {
            // With a null sink nothing is sent; the capabilities passed to this call are captured
            // by the posted block.
            events?.success(
                getNetworkState(
                    connectivityManager,
                    context,
                    telephonyManager,
                    networkCapabilities
                )
            )
        }
    }
}
