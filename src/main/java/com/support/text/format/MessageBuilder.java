package com.support.text.format;

import android.util.Log;

/**
 * Builds log and query text.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends the simple name of the class, then the name after a space when there is one. */
    public static String appendClass(Class<?> clazz, StringBuilder builder, String name) {
        builder.append(clazz.getSimpleName());
        if (name != null && !name.isEmpty()) {
            builder.append(' ').append(name);
        }
        return builder.toString();
    }

    public static void logError(String message, Object subject, String tag, Exception e) {
        Log.e(tag, message + subject, e);
    }
}
