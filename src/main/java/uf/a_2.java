package uf;

import kg.d_2;

import qf.e_2;

import sf.b_2;

public abstract class a_2<T> extends e_2<T> {

    public abstract void h(vf.b_2<? super b_2> collector);

    /** Passes a fresh collector to h and returns the value it captured. */
    public final b_2 g() {
        d_2 collector = new d_2();
        h(collector);
        // Reads whatever h left in the collector. If h stored nothing, this is the collector's
        // initial value.
        return collector.g;
    }
}
