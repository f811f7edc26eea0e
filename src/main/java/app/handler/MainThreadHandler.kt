/*
 * Builds Handlers that may be asynchronous, and at load time creates a main-thread dispatcher from
 * one such Handler. That dispatcher stays null if creating it throws.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

private val Main: MainCoroutineDispatcher? = runCatching {
    HandlerDispatcher(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()



@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    // From API 28 the static Handler.createAsync is looked up and invoked reflectively with a null
    // receiver.
    return if (async && Build.VERSION.SDK_INT >= 28) {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, looper) as Handler
    } else if (async) {
        // Older releases only offer the async flag through a hidden constructor
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor, an ordinary synchronous Handler is returned instead.
            Handler(looper)
        }
    } else {
        Handler(looper)
    }
}
