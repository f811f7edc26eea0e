package uh;

public final class b0_2 extends a0_2 {

    public final v_2 b;

    public final gi.h_2 c;


    public b0_2(final v_2 contentType, final gi.h_2 source) {

        super();

        this.b = contentType;

        this.c = source;

    }


    @Override
    public v_2 b() {

        return this.b;

    }


    @Override
    public long a() {

        // The length is whatever the source's f returns at call time.
        return this.c.f();
    }


    @Override
    public void d(final gi.f_2 sink) {
        l6.e_2.l(sink, "sink");
        // Writes the stored source into the sink.
        sink.h0(this.c);
    }
}
