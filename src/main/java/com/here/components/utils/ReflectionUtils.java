package com.here.components.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * Finds members that a class or one of its superclasses declares, by name.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * @return the field named {@code name} declared by the object's class or the nearest
     * superclass, or null if none declares it.
     */
    @Nullable
    public static Field getDeclaredField(@NonNull Object object, @NonNull String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                return type.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        return null;
    }

    /**
     * @return the member class with the simple name {@code name} declared by the object's class
     * or the nearest superclass, or null if none declares it.
     */
    @Nullable
    public static Class<?> getDeclaredClass(@NonNull Object object, @NonNull String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> member : type.getDeclaredClasses()) {
                if (member.getSimpleName().equals(name)) {
                    return member;
                }
            }
        }
        return null;
    }
}
