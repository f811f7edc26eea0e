package ug;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for suspending lambdas with a fixed arity.
 */
public abstract class h_2 extends c_2 implements FunctionBase<Object> {
    /**
     * Number of parameters the lambda takes, fixed at construction and returned by getArity.
     */
    public final int j;


    public h_2(int arity, Continuation<Object> completion) {
        super(completion);
        this.j = arity;
    }


    @Override
    public int getArity() {
        return this.j;
    }


    @Override
    public String toString() {
        String result;
        // Without a completion, the lambda is rendered by Reflection. Otherwise the inherited toString text is
        // used.
        if (getCompletion() == null) {
            result = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(this)");
        } else {
            result = super.toString();
        }

        return result;
    }
}
