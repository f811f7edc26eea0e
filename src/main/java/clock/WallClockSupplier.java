/*
 * Supplies a fresh wall clock on every get(), and Holder keeps one shared supplier instance.
 */
package clock;

import javax.inject.Provider;

public final class WallClockSupplier implements Provider {

    @Override
    public Object get() {
        return new WallClock();
    }

    public static final class Holder {
        public static final WallClockSupplier instance = new WallClockSupplier();
    }
}
