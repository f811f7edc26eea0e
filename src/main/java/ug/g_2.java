package ug;

/**
 * Base for continuations whose completion must run in the empty context.
 */
public abstract class g_2 extends a_2 {

    public g_2(sg.d_2<Object> completion) {
        super(completion);
        // Checked at construction so a wrong context fails immediately. completion must be
        // non-null, because getContext is called on it.
        if (!(completion.getContext() == sg.g_2.g)) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".
                            toString());
        }
    }

    @Override
    public sg.f_2 getContext() {
        return sg.g_2.g;
    }

}
