/*
 * Supplies a new elapsed-realtime clock on each get(), with one shared supplier instance kept in
 * Holder.
 */
package clock;

import javax.inject.Provider;

public final class ElapsedClockSupplier implements Provider {

    @Override
    public Object get() {
        return new ElapsedRealtimeClock();
    }

    public static final class Holder {
        public static final ElapsedClockSupplier instance = new ElapsedClockSupplier();
    }
}
