/*
 * Abstract request body: subclasses give the content type through b, write their bytes to a sink
 * through d, and may report a byte length through a. The static c builds a file-backed body
 * through the holder in field a.
 */
package uh;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class a0_2 {

    public static final a_2 a = new a_2(null);
    public abstract MediaType b();
    public abstract void d(BufferedSink sink) throws IOException;

    /** Creates an instance that writes the given file. */
    public static final a0_2 c(final File file,
                               final MediaType contentType) {
        return a.a(file, contentType);
    }


    public long a() {
        // Subclasses that do not override this report -1 as their length.
        return -1L;
    }

    public static final class a_2 {

        public a_2(final DefaultConstructorMarker marker) {
        }

        public final a0_2 a(final File file, final MediaType contentType) {
            // A null file throws here, while a null content type is passed on.
            Intrinsics.checkNotNullParameter(file, "<this>");
            return new a0_2$a_2$a(contentType, file);
        }


    }

}
