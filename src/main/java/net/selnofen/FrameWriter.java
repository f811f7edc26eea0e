package net.selnofen;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import net.selnofen.a_2;
import net.selnofen.d_2;

/**
 * Writes protocol frames to a connection. It is Closeable, so its owner closes it when done.
 */
public interface FrameWriter extends Closeable {
    void ackSettings(Settings settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean last, int streamId, gi.d_2 buffer, int length) throws IOException;

    void flush() throws IOException;

    /**
     * goAway and windowUpdate declare no IOException, unlike the other writes, so callers need no
     * catch for them.
     */
    void goAway(int streamId, a_2 errorCode, byte[] debugData);

    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<d_2> headerList) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int first, int second) throws IOException;

    void rstStream(int streamId, a_2 errorCode) throws IOException;

    void settings(Settings settings) throws IOException;

    void windowUpdate(int streamId, long increment);
}
