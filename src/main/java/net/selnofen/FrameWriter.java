/*
 * Declares the operations a writer of HTTP/2 frames offers, using okhttp's ErrorCode and Header
 * types and okio's Buffer for payload bytes. Because it extends Closeable, every implementation
 * also provides close(). It fixes only the signatures and leaves call order and buffering to
 * implementations.
 */
package net.selnofen;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okio.Buffer;

public interface FrameWriter extends Closeable {
    void ackSettings(Settings settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean last, int streamId, Buffer buffer, int length) throws IOException;

    void flush() throws IOException;

    void goAway(int streamId, ErrorCode errorCode, byte[] debugData);

    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header> headerList) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int first, int second) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(Settings settings) throws IOException;

    void windowUpdate(int streamId, long increment);
}
