package ug;

import zg.n_2;

/**
 * Base for suspending lambdas with a fixed arity.
 */
public abstract class h_2 extends c_2 implements zg.g_2<Object> {
    /**
     * Number of parameters the lambda takes, fixed at construction and returned by getArity.
     */
    public final int j;


    public h_2(int arity, sg.d_2<Object> completion) {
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
        // Without g, the lambda is rendered by n_2.a. Otherwise the inherited toString text is
        // used.
        if (g == null) {
            result = n_2.a.a(this);
            l6.e_2.k(result, "renderLambdaToString(this)");
        } else {
            result = super.toString();
        }

        return result;
    }
}
