package com.pribenia.nexus.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches framework members that the vehicle's framework has and the host may lack, by their
 * names, so that the library calls them as written where the host has them.
 */
public final class MegaReflection {

    private MegaReflection() {
    }

    /**
     * Calls the public method of owner with that name and as many parameters as args hold, on
     * target (null for a static method).
     *
     * @throws UnsupportedOperationException where the host lacks the method
     */
    public static Object invoke(Class<?> owner, Object target, String name, Object... args) {
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (IllegalAccessException e) {
                    throw new UnsupportedOperationException(owner.getName() + "#" + name, e);
                } catch (InvocationTargetException e) {
                    // The member's own exception reaches the caller as the member threw it.
                    throw MegaReflection.<RuntimeException>rethrow(e.getCause());
                }
            }
        }
        throw new UnsupportedOperationException(owner.getName() + "#" + name);
    }

    /**
     * Reads the public field of owner with that name, on target (null for a static field).
     *
     * @throws UnsupportedOperationException where the host lacks the field
     */
    public static Object read(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getField(name);
            return field.get(target);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new UnsupportedOperationException(owner.getName() + "#" + name, e);
        }
    }

    /**
     * Reads the public static field of owner with that name, or returns otherwise where the host
     * lacks it.
     */
    public static Object readStatic(Class<?> owner, String name, Object otherwise) {
        try {
            return read(owner, null, name);
        } catch (UnsupportedOperationException e) {
            return otherwise;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
