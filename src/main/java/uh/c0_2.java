/*
 * Request body over part of a byte array: c bytes of d starting at offset e, with c reported as
 * the length and the content type returned as given.
 */
package uh;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okio.BufferedSink;

public final class c0_2 extends a0_2 {

    public final MediaType b;

    public final int c;

    public final byte[] d;

    public final int e;


    public c0_2(final MediaType contentType, final int byteCount,
                final byte[] content, final int offset) {

        super();

        this.b = contentType;

        this.c = byteCount;

        this.d = content;

        this.e = offset;

    }


    @Override
    public MediaType b() {

        return this.b;

    }


    @Override
    public long a() {

        return (long) this.c;

    }


    @Override
    public void d(final BufferedSink sink) throws IOException {

        Intrinsics.checkNotNullParameter(sink, "sink");

        // Writes d[e] through d[e+c-1]; with offset 4 and count 10 that is indices 4 to 13, and a
        // range past the end of the array makes the write throw.
        sink.write(this.d, this.e, this.c);

    }

}
