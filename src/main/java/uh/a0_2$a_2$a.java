/*
 * Request body backed by a file. The content type is returned as given, the length is read from
 * the file when asked for, and writing copies the file's bytes into the sink.
 */
package uh;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class a0_2$a_2$a extends a0_2 {

    public final MediaType b;

    public final File c;


    public a0_2$a_2$a(final MediaType contentType, final File file) {

        super();

        this.b = contentType;

        this.c = file;

    }


    @Override
    public MediaType b() {

        return this.b;

    }


    @Override
    public long a() {

        // Read from disk on each call, and File.length gives 0 for a missing file, so the result
        // can differ from what d writes if the file changes in between.
        return this.c.length();
    }


    /** Streams the whole file into the sink and closes the source afterwards. */
    @Override
    public void d(final BufferedSink sink) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");

            File file = this.c;
            Logger logger = Logger.getLogger("okio.Okio");
            Intrinsics.checkNotNullParameter(file, "<this>");
            // Opening a missing or unreadable file throws, and the outer catch rethrows it
            // unchecked.
            Source source = Okio.source(new FileInputStream(file));

            try {
                sink.writeAll(source);
            } catch (Throwable e) {
                // The first error is rethrown after closing, and a failure during close is
                // attached to it instead of replacing it.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(source, e);
                }
            }
            // On the success path, close runs with no cause, so a failure while closing
            // propagates.
            CloseableKt.closeFinally(source, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
