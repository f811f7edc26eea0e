/*
 * Request body holding a ByteString. It reports the string's size as its length and writes the
 * whole string to the sink in one call.
 */
package uh;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;

public final class b0_2 extends a0_2 {

    public final MediaType b;

    public final ByteString c;


    public b0_2(final MediaType contentType, final ByteString source) {

        super();

        this.b = contentType;

        this.c = source;

    }


    @Override
    public MediaType b() {

        return this.b;

    }


    @Override
    public long a() {

        // The int size is widened to the long that a returns.
        return this.c.size();
    }


    @Override
    public void d(final BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.write(this.c);
    }
}
