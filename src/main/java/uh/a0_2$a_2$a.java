package uh;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

public final class a0_2$a_2$a extends a0_2 {

    public final v_2 b;

    public final File c;


    public a0_2$a_2$a(final v_2 contentType, final File file) {

        super();

        this.b = contentType;

        this.c = file;

    }


    @Override
    public v_2 b() {

        return this.b;

    }


    @Override
    public long a() {

        // File.length returns 0 for a missing file, so a missing file reports a zero length here.
        // Opening it in d fails instead.
        return this.c.length();
    }


    /** Streams the whole file into the sink and closes the source afterwards. */
    @Override
    public void d(final gi.f_2 sink) {
        try {
            l6.e_2.l(sink, "sink");

            File file = this.c;
            Logger logger = gi.o_2.a;
            l6.e_2.l(file, "<this>");
            // Opened on each call, so every call to d reads the file from the start.
            gi.n_2 source = new gi.n_2(new FileInputStream(file), gi.a0_2.d);

            try {
                sink.D(source);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    cf.b_2.e(source, e);
                }
            }
            // On success, the source is closed with no error.
            cf.b_2.e(source, null);
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave d through sneakyThrow without being
            // declared.
            throw sneakyThrow(thrown);
        }

    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
