/*
 * Watches the default network through one ConnectivityManager callback, registered while at least
 * one listener is added. Each callback event posts to the main looper, where the state is read
 * afresh and given to every listener. Adding a listener also gives it the current state at once,
 * on the caller's thread.
 */
package com.zalvivio.core.utils.connectivity.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

/**
 * Tells its listeners the device's connection: the current state as soon as one is added, then
 * every change, on the main thread.
 */
class ConnectivityProvider private constructor(private val manager: ConnectivityManager) {

    interface ConnectivityStateListener {
        fun onStateChange(state: NetworkState)
    }

    sealed class NetworkState {
        object NotConnectedState : NetworkState()

        data class ConnectedState(val hasInternet: Boolean, val isWifi: Boolean) : NetworkState()
    }

    private val listeners = mutableSetOf<ConnectivityStateListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = dispatch()

        override fun onLost(network: Network) = dispatch()

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = dispatch()
    }

    private fun state(): NetworkState {
        // No active network means NotConnectedState.
        val info = manager.activeNetworkInfo ?: return NetworkState.NotConnectedState
        // internet only where the system has validated it, not on a wifi that reaches just a local server
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        val validated = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        // For example, a validated wifi gives ConnectedState(true, true), and a mobile network not
        // yet validated gives ConnectedState(false, false).
        return NetworkState.ConnectedState(validated, info.type == ConnectivityManager.TYPE_WIFI)
    }

    private fun dispatch() {
        mainHandler.post {
            val state = state()
            // The set is copied first, so a listener may remove itself during the loop.
            listeners.toList().forEach { it.onStateChange(state) }
        }
    }

    fun addListener(listener: ConnectivityStateListener) {
        // Only the first listener registers the callback; later ones share it.
        if (listeners.isEmpty()) manager.registerDefaultNetworkCallback(callback)
        listeners += listener
        listener.onStateChange(state())
    }

    fun removeListener(listener: ConnectivityStateListener) {
        listeners -= listener
        // The last removal unregisters, so events stop until a listener is added again.
        if (listeners.isEmpty()) manager.unregisterNetworkCallback(callback)
    }

    companion object {
        /**
         * Each call makes a provider with its own listeners and callback.
         */
        fun createProvider(context: Context) = ConnectivityProvider(
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )
    }
}
