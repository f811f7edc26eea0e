/*
 * Runs a suspend lambda with a receiver in the same two-step state machine, but over
 * RestrictedContinuationImpl. That base takes only a completion and no context. A first resume
 * starts the block, and the next returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.functions.Function2

internal class ReceiverCoroutine<R, T>(
    completion: Continuation<T>,
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>){

    // 0: not started, 1: block invoked, 2: completed
    var _label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(_label){
            0 -> {
                _label = 1
                // A failed Result passed to the first resume throws here, so the block never runs.
                result.getOrThrow()
                return (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                _label = 2
                val returnValue = result.getOrThrow()
                return returnValue
            }
        }
        throw IllegalStateException("This coroutine had already completed")
    }
}
