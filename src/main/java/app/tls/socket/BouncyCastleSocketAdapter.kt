/*
 * Sets and reads ALPN protocols on BouncyCastle BCSSLSocket instances. configureSocket writes the
 * protocol names into the socket's parameters only for a BCSSLSocket. The companion factory
 * creates an adapter only when BouncyCastle support is available and the socket is a BCSSLSocket.
 */
package app.tls.socket

import okhttp3.Protocol
import app.tls.BouncyCastleSupport
import app.tls.Platform
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/** Uses BouncyCastle's BCSSLSocket for ALPN protocol negotiation. */
internal class BouncyCastleSocketAdapter : SocketAdapter {

  override fun isAvailable(): Boolean = BouncyCastleSupport.isAvailable

  override fun isSupported(socket: SSLSocket): Boolean = socket is BCSSLSocket

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The unchecked cast throws ClassCastException for any other socket type, so this needs a
    // socket that passes isSupported.
    val alpnResult = (socket as BCSSLSocket).applicationProtocol
    return when (alpnResult) {
      null, "" -> null
      else -> alpnResult
    }
  }

  override fun configureSocket(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // Any other socket type is left unchanged, without an error.
    if (isSupported(socket)) {
      val bcsslSocket = socket as BCSSLSocket
      val parameters = bcsslSocket.parameters
      parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      bcsslSocket.parameters = parameters
    }
  }

  companion object {
    val factory: SocketAdapterFactory =
      object : SocketAdapterFactory {
        // Unlike isSupported, this also requires BouncyCastle support to report available.
        override fun isSupported(sslSocket: SSLSocket): Boolean =
          BouncyCastleSupport.isAvailable && sslSocket is BCSSLSocket

        override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
      }
  }
}
