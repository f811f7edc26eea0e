/*
 * Holds a canonical Java Type, read either from a subclass's generic superclass or from an
 * argument, together with its raw class and a cached hash. Equality compares the canonical types
 * with GsonTypes.equals, so two captures of the same type match however they were built.
 */
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.GsonTypes;

public class TypeCapture<T> {

    public final Type type;


    public final Class<? super T> rawType;

    public final int typeHash;

    // Reads the type argument from the generic superclass of a subclass
    public TypeCapture() {
        final Type superClass = getClass().getGenericSuperclass();
        // A plain new TypeCapture<...>() has Object, a Class, as its superclass, so it throws.
        // Only a subclass that supplies a type argument, such as new TypeCapture<List<String>>()
        // {}, reaches the cast below.
        if (superClass instanceof Class<?>)
            throw new RuntimeException("Missing type parameter.");

        type = GsonTypes.canonicalize(((ParameterizedType) superClass)
                .getActualTypeArguments()[0]);
        rawType = (Class<? super T>) GsonTypes.getRawType(type);
        typeHash = type.hashCode();
    }

    public TypeCapture(Type type) {
        Objects.requireNonNull(type);
        this.type = GsonTypes.canonicalize(type);
        rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
        typeHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeCapture &&
                GsonTypes.equals(type, ((TypeCapture<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return typeHash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(type);
    }

}
