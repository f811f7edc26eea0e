/*
 * Reads wall time in epoch milliseconds, which can jump when the system clock is changed.
 */
package clock;

public class WallClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
