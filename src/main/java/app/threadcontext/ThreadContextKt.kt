/*
 * Applies a coroutine context's thread context elements to the current thread and undoes them
 * afterwards. enterThreadContext uses the count from computeInitialState to pick a state. For none
 * it returns the NO_THREAD_ELEMENTS marker. For one it returns that element's returned value. For
 * several it returns a ThreadContextState filled by UPDATE_STATE. restoreThreadContext takes that
 * state back on the same context to undo it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

// Marker state used when the context holds no thread context elements
@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@JvmField
val COUNT_ELEMENTS: (Any?, CoroutineContext.Element) -> Any? = ThreadContextCounter

@JvmField
val FIND_THREAD_ELEMENT: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = ThreadContextFinder

@JvmField
val UPDATE_STATE: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = ThreadContextUpdater

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadContextState) {
        // Elements are restored in reverse of the order they were updated, so changes unwind last
        // in, first out.
        for (i in oldState.elements.indices.reversed()) { // step -1
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        val element = context.fold(null, FIND_THREAD_ELEMENT) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun computeInitialState(context: CoroutineContext): Any =
    context.fold(0, COUNT_ELEMENTS)!!

fun enterThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val old = oldState ?: computeInitialState(context)
    return when {
        old === 0 -> NO_THREAD_ELEMENTS
        old is Int -> context.fold(ThreadContextState(context, old), UPDATE_STATE)
        else -> (old as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
