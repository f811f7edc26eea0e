/*
 * Fold step over context elements. Starting from 0, the first ThreadContextElement yields that
 * element, a second one turns it into 2, and each further one adds 1. Other elements pass through
 * unchanged.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object ThreadContextCounter : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return state
        val i = state as? Int ?: 1
        return if (i == 0) element else i + 1
    }
}
