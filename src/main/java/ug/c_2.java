package ug;

public abstract class c_2 extends a_2 {

    public final sg.f_2 h;

    /**
     * Transient, so it is not serialized with the continuation. f resets it to the shared marker.
     */
    public transient sg.d_2<Object> i;

    public c_2(sg.d_2<Object> completion, sg.f_2 context) {
        super(completion);
        this.h = context;
    }

    @Override
    public sg.f_2 getContext() {
        sg.f_2 context = h;
        // The context is null when the constructor was given a null completion. The check runs
        // here, not at construction.
        l6.e_2.h(context);
        return context;
    }

    /** Takes the context from the given continuation, or none when it is null. */
    public c_2(sg.d_2<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    /** Hands the stored continuation to the context's element, then replaces it with the shared marker. */
    @Override
    public void f() {
        sg.d_2<Object> intercepted = this.i;
        // Nothing is handed over when no continuation was stored or the field points at this
        // object.
        if (intercepted != null && intercepted != this) {
            sg.f_2 context = this.h;
            l6.e_2.h(context);
            int ignored = sg.e_2.d;
            sg.f_2.b_2 element = context.get(sg.e_2.a_2.g);
            l6.e_2.h(element);
            ((sg.e_2) element).J(intercepted);
        }
        // Replaced on every call, whether or not anything was handed over.
        this.i = b_2.g;
    }
}
