/*
 * Handles ALPN through the platform SSLSockets API on Android API 29 and later. It turns on
 * session tickets, writes the protocol names into the socket's SSL parameters and reads back the
 * negotiated protocol.
 */
package app.tls.socket

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import app.tls.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Uses the platform's android.net.ssl.SSLSockets API (Android 10 / API 29 and above).
 */
internal class AndroidSocketAdapter : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  override fun isAvailable() = Availability.isAvailable

  /**
   * Both conditions are re-evaluated on each read, since the getter computes rather than stores.
   */
  object Availability {
    val isAvailable: Boolean
      get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    val alpnResult = socket.applicationProtocol
    return when (alpnResult) {
      // An empty string means nothing was negotiated, so it is reported as null, the same as a
      // missing result.
      null, "" -> null
      else -> alpnResult
    }
  }

  @Throws(IOException::class)
  override fun configureSocket(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    try {
      SSLSockets.setUseSessionTickets(socket, true)
      // Read, change and write back the parameters so the ALPN list reaches the socket through its
      // setter.
      val sslParameters = socket.sslParameters
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      socket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // Wrapped so callers only need to handle the declared IOException.
      throw IOException("Android internal error", iae)
    }
  }
}
