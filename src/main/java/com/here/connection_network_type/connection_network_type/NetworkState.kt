/*
 * Names the connection kinds: unreachable, Wi-Fi, and mobile generations.
 */
package com.here.connection_network_type.connection_network_type

private enum class NetworkState {
    unReachable, mobile2G, mobile3G, wifi, mobile4G, mobile5G, mobileOther
}
