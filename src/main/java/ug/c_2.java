/*
 * Continuation base that keeps the coroutine context it was built with and a slot for an
 * intercepted continuation. getContext reads the stored context, and releaseIntercepted returns
 * whatever sits in the slot to the context's interceptor before marking the slot as done.
 */
package ug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 extends BaseContinuationImpl {

    /**
     * Null only when the one-argument constructor got a null completion, in which case getContext
     * fails its not-null check.
     */
    public final CoroutineContext h;

    public transient Continuation<Object> i;

    public c_2(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.h = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = h;
        Intrinsics.checkNotNull(context);
        return context;
    }

    /** Takes the context from the given continuation, or none when it is null. */
    public c_2(Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    /** Hands the stored continuation to the context's element, then replaces it with the shared marker. */
    @Override
    protected void releaseIntercepted() {
        Continuation<Object> intercepted = this.i;
        // No release happens when nothing was stored or when the slot points back at this object.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = this.h;
            Intrinsics.checkNotNull(context);
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        // The marker is stored whether or not a release took place.
        this.i = CompletedContinuation.INSTANCE;
    }
}
