package com.pelvetra.intelligentcouplet.module_common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractMap;

/**
 * Reads a private field of a library view and calls a method of it by name.
 */
public class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The field's value (searched up the class chain), or null. */
    public static Object getField(Object target, String name) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** Calls the method with one argument given as (parameter type, value); the result or null. */
    public static Object invokeMethod(Object target, String name, AbstractMap.SimpleEntry<Class<?>, Object> arg) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, arg.getKey());
                m.setAccessible(true);
                return m.invoke(target, arg.getValue());
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
