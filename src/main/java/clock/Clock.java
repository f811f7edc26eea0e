package clock;

/**
 * A source of the current time in milliseconds; WallClock and ElapsedRealtimeClock differ in the base.
 */
public interface Clock {
    long getTime();
}
