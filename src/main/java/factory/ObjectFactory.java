package factory;

/**
 * Something that hands out a new, empty queue.
 */
public interface ObjectFactory {
    Object createQueue();
}
