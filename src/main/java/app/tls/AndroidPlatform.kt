/*
 * Adapts OkHttp's platform layer to Android. TLS socket setup and ALPN protocol lookup go to the
 * first adapter in socketAdapters that supports the given socket. Certificate chain cleaning
 * prefers Android's trust manager extensions. On API 30 (R) and later, closeable-leak tracking
 * uses CloseGuard, and before that it uses logging. getStackTraceForCloseable and logCloseableLeak
 * must agree on the version branch, because logCloseableLeak casts whatever object the other
 * returned.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.internal.tls.CertificateChainCleaner
import android.util.CloseGuard
import app.tls.socket.AndroidCertificateChainCleaner
import app.tls.socket.AndroidSocketAdapter
import app.tls.socket.BouncyCastleSocketAdapter
import app.tls.socket.ConscryptSocketAdapter
import app.tls.socket.ReflectionSocketAdapter
import app.tls.socket.SocketAdapter
import app.tls.socket.SocketAdapters
import app.tls.cert.TrustRootCertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidPlatform : Platform() {
    /**
     * List order is priority. The native adapter is included only on Q or later under the Dalvik
     * VM, followed by the reflection-based adapters. Nulls and unavailable adapters are filtered
     * out, so the later `!!` cannot fail.
     */
    @JvmField
    val socketAdapters =
        listOf<SocketAdapter?>(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && "Dalvik" == System.getProperty("java.vm.name")) {
                AndroidSocketAdapter()
            } else {
                null
            },
            ReflectionSocketAdapter(SocketAdapters.factory),
            ReflectionSocketAdapter(ConscryptSocketAdapter.factory),
            ReflectionSocketAdapter(BouncyCastleSocketAdapter.factory)
        )
            .filter { it?.isAvailable() ?: false}.map { it!! }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        var allowsPlaintext: CertificateChainCleaner? = null

        // X509TrustManagerExtensions throws IllegalArgumentException for a trust manager it cannot
        // wrap. In that case the result falls back to a cleaner built from the trust manager's
        // root certificate index.
        try {
            val extensions = X509TrustManagerExtensions(trustManager)
            allowsPlaintext =
                AndroidCertificateChainCleaner(
                    trustManager,
                    extensions
                )
        } catch (i: IllegalArgumentException) {
            //noOp
        }
        return allowsPlaintext ?: TrustRootCertificateChainCleaner(buildTrustRootIndex(trustManager))
    }

    override fun logCloseableLeak(message: String, closer: Any?) {
        // On R and later, closer must be the CloseGuard created by getStackTraceForCloseable, or
        // the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (closer as CloseGuard).warnIfOpen()
        } else {
            var message = message
            // A null closer means no allocation trace was captured, so the message explains how to
            // enable one.
            if (closer == null) {
                message =
                    "$message To see where this was allocated, set the OkHttpClient logger level to FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);"
            }
            log(message, 5, closer as Throwable?)
        }
    }

    override fun getStackTraceForCloseable(closer: String): Any {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val closeGuard = CloseGuard()
            closeGuard.open(closer)
            return closeGuard
        }
        return super.getStackTraceForCloseable(closer)
    }

    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // If no adapter supports the socket, the socket is left unconfigured. selectProtocol
        // likewise returns null.
        socketAdapters.firstOrNull{
            it.isSupported(sslSocket)
        }?.configureSocket(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.firstOrNull{
            it.isSupported(sslSocket)
        }?.getSelectedProtocol(sslSocket)
    }

    /**
     * Defers to the app's Android network security policy for this specific host.
     */
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * True only on Android at Q or later.
         */
        @JvmField
        val isAlpnSupported: Boolean =
            Platform.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
