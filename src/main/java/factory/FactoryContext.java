package factory;

/**
 * What a factory (AppUtils, CoroutineUtils) may be made with. Nothing in the app makes one with
 * it, nor reads a member of it.
 */
public interface FactoryContext {
}
