package com.zalvivio.ilibrarycore.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zalvivio.core.utils.sendNotify
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread
import mam.reader.ibrebes.R

/**
 * Asks for a DLS server once: sends "DLS_DISCOVER" over UDP to the dls_host/dls_port settings and
 * notifies "check_dls_udp" with the ono_dls intent carrying the answer as "response", or the
 * raono_dls intent when nothing answers within dls_timeout_ms. Then it stops.
 */
class CheckDLSService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val host = getString(R.string.dls_host)
        val port = resources.getInteger(R.integer.dls_port)
        val timeout = resources.getInteger(R.integer.dls_timeout_ms)
        thread {
            sendNotify("check_dls_udp", discover(host, port, timeout))
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private fun discover(host: String, port: Int, timeout: Int): Intent = try {
        DatagramSocket().use { socket ->
            socket.soTimeout = timeout
            val ask = "DLS_DISCOVER".toByteArray()
            socket.send(DatagramPacket(ask, ask.size, InetAddress.getByName(host), port))
            val answer = DatagramPacket(ByteArray(8192), 8192)
            socket.receive(answer)
            Intent("com.zalvivio.ilibrarycore.ono_dls")
                .putExtra("response", String(answer.data, 0, answer.length, Charsets.UTF_8))
        }
    } catch (e: IOException) {
        Intent("com.zalvivio.ilibrarycore.raono_dls")
    }
}
