/*
 * Fold step that returns the first ThreadContextElement met in fold order. Once one is found it is
 * carried through, and later elements are ignored.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object ThreadContextFinder : Lambda<ThreadContextElement<*>?>(2), Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(result: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        return if (result != null) result else element as? ThreadContextElement<*>
    }
}
