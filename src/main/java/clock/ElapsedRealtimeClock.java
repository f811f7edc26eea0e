/*
 * Reads milliseconds since device boot, counting deep sleep and unaffected by wall-clock changes.
 */
package clock;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
