package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

internal suspend fun suspendAndThrow(exception : Exception) {
    // Suspending first means the exception is never thrown from this frame; it arrives only when
    // the caller resumes.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // The exception is delivered from a later dispatch, after the caller has suspended
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // Resuming through the intercepted continuation goes back through the context's
            // interceptor.
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
