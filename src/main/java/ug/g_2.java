/*
 * Continuation base limited to the empty coroutine context: the constructor rejects a completion
 * with any other context, and getContext always reports the empty one.
 */
package ug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Base for continuations whose completion must run in the empty context.
 */
public abstract class g_2 extends BaseContinuationImpl {

    public g_2(Continuation<Object> completion) {
        super(completion);
        // Compared by identity with the singleton, and a null completion fails here before the
        // check.
        if (!(completion.getContext() == EmptyCoroutineContext.INSTANCE)) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".
                            toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

}
