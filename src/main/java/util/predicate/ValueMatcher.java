package util.predicate;

/**
 * Tests values of type T against the criteria defined in {@link #matches(Object)}.
 */
public interface ValueMatcher<T> {
    /**
     * Test given {@code value} of type T based on criteria.
     *
     * @param value value to be tested.
     * @return whether the {@code value} satisfies the testing criteria.
     */
    boolean matches(T value);
}
