/*
 * Runs a suspend lambda with a receiver as a two-step state machine under a given completion and
 * coroutine context. The first resume starts the block with this object as its continuation, and a
 * later resume returns the block's result. The suppression lets it extend the standard library's
 * internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

internal class ContextCoroutine<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    // 0: not started, 1: block invoked, 2: completed
    var _label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(_label){
            0 -> {
                _label = 1
                result.getOrThrow()
                // The cast uses the compiled shape of a suspend receiver lambda: receiver plus
                // continuation. If the block suspends, it returns the suspension marker, and
                // resuming this object enters branch 1.
                return (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                _label = 2
                val returnValue = result.getOrThrow()
                return returnValue
            }
        }
        // Any resume after the second, with _label at 2, ends here.
        throw IllegalStateException("This coroutine had already completed")
    }
}
