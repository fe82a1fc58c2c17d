package com.here.components.utils;

/**
 * {@link Throwable} Utility Class.
 */
public class ThrowableUtil {

    /**
     * This method searches throwable for causes of given class type. Throwable input parameter
     * itself counts as a cause.
     *
     * @param throwable throwable which will be processed
     * @param causeClass cause class which we are searching
     * @param <T> cause type
     * @return null if no cause has been found otherwise the first found
     */
    @SuppressWarnings({"unchecked", "PMD.UnnecessaryCaseChange"})
    public static <T extends Throwable> T getCauseOfClass(final Throwable throwable,
            final Class<T> causeClass) {
        T result = null;

        // Checks the throwable itself first, then walks getCause; a subclass of causeClass
        // matches. A null throwable or class yields null.
        if (throwable != null && causeClass != null) {
            final Class<?> throwableClass = throwable.getClass();
            if (causeClass.isAssignableFrom(throwableClass)) {
                result = (T) throwable;
            } else {
                result = getCauseOfClass(throwable.getCause(), causeClass);
            }
        }

        return result;
    }

}
