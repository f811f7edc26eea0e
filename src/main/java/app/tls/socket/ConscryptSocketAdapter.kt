/*
 * Drives ALPN on Conscrypt sockets through Conscrypt's static helpers. configureSocket enables
 * session tickets and sets the protocol names. getSelectedProtocol returns the negotiated name,
 * and both skip non-Conscrypt sockets.
 */
package app.tls.socket

import okhttp3.Protocol
import app.tls.ConscryptSupport
import app.tls.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/** Uses Conscrypt's ALPN protocol negotiation. */
internal class ConscryptSocketAdapter : SocketAdapter {

  override fun isAvailable(): Boolean = ConscryptSupport.isAvailable

  override fun isSupported(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return when {
      // Conscrypt's result is passed on as is, with no mapping of an empty string to null.
      isSupported(socket) -> Conscrypt.getApplicationProtocol(socket)
      else -> null
    }
  }

  override fun configureSocket(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    if (isSupported(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(
        socket,
        Platform.alpnProtocolNames(protocols).toTypedArray(),
      )
    }
  }

  companion object {
    val factory: SocketAdapterFactory =
      object : SocketAdapterFactory {
        // The && short-circuit means Conscrypt.isConscrypt is only called once Conscrypt support
        // reports available.
        override fun isSupported(sslSocket: SSLSocket): Boolean =
          ConscryptSupport.isAvailable && Conscrypt.isConscrypt(sslSocket)

        override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
      }
  }
}
