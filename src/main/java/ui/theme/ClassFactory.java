/*
 * Pairs a class with a way to create its instances, by default through a public constructor found
 * by reflection. of returns null when no public constructor matches the parameter types, and
 * create returns null when the constructor throws. Equality and hash code depend only on the
 * class, not on the factory.
 */
package ui.theme;

import java.lang.reflect.Constructor;

public class ClassFactory<T> {
    public Class<T> type;
    public Factory<T> factory;

    public ClassFactory(Class<T> type, Factory<T> factory) {
        this.type = type;
        this.factory = factory;
    }

    public static <X> ClassFactory<X> of(Class<X> type, Class... parameters) {
        Constructor<X> constructor = null;
        try {
            // getConstructor finds only public constructors whose parameter types match exactly.
            constructor = type.getConstructor(parameters);
            return new ClassFactory<X>(type, new ConstructorFactory<X>(constructor));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassFactory
                && type.equals(((ClassFactory) o).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    public interface Factory<T> {
        public T create(Object... args);
    }

    public static class ConstructorFactory<T> implements Factory<T> {

        public Constructor<T> constructor;

        public ConstructorFactory(Constructor<T> constructor) {
            this.constructor = constructor;
        }

        @Override
        public T create(Object... args) {
            try {
                return constructor.newInstance(args);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
