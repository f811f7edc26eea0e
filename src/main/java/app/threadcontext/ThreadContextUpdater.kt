/*
 * Fold step that applies each ThreadContextElement to the thread. At the same index it records the
 * element and the value its update returned, then advances the index for the next element.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUpdater : Lambda<ThreadContextState>(2), Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index++] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
