/*
 * Calls Throwable.addSuppressed through reflection and supplies a default logger. The method is
 * looked up once, when the nested holder class is first initialized. addSuppressed then invokes it
 * on the first throwable with the second as argument, and does nothing if no match was found.
 * Failures are rethrown unchanged, checked or not, through the generic rethrow helper.
 */
package util.throwable;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;
import logging.DefaultAppLogger;

public class ThrowableSuppressor {

    /**
     * The static block runs lazily, once, on the first read of addSuppressedMethod.
     */
    public static final class AddSuppressedMethodHolder {
        public static final Method addSuppressedMethod;
        static {
            Method[] array = Throwable.class.getMethods();
            int length = array.length;
            int i = 0;
            Method found = null;
            while (i < length) {
                Method method = array[i];
                boolean matches = false;
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    Object firstType = null;
                    // A match needs the name addSuppressed and exactly one parameter of type
                    // Throwable; any other parameter list leaves firstType null or unequal.
                    if (parameterTypes.length == 1) {
                        firstType = parameterTypes[0];
                    }
                    matches = Intrinsics.areEqual(firstType, Throwable.class);
                }
                if (matches) {
                    found = method;
                    break;
                }
                i++;
            }
            addSuppressedMethod = found;
            // Looks up getSuppressed; the result is not kept.
            for (int j = 0; j < length && !Intrinsics.areEqual(array[j].getName(), "getSuppressed"); j++) {}
        }
    }

    public void addSuppressed(Throwable thr1, Throwable thr2) {
        try {
            Method method = AddSuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(thr1, thr2);
            }
        } catch (Throwable throwable) {
            // Exceptions from invoke, including an InvocationTargetException wrapping one thrown
            // by addSuppressed itself, reach the caller as they are.
            throw rethrow(throwable);
        }
    }

    public AppLogger createLogger() {
        // A new DefaultAppLogger is created on every call.
        return new DefaultAppLogger();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
