/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class. Its static get(String, String) method is looked up once, when this class initializes, and
 * cached in SYSTEM_PROPERTIES_GET_METHOD. A missing class or method is logged with its stack trace
 * and leaves the cache null. After that, get returns an empty string.
 */
package com.here.components.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Interface to android.os.SystemProperties.
 */
public class SystemPropertiesProxy {

    public static final String LOG_TAG = SystemPropertiesProxy.class.getSimpleName();

    @SuppressLint("PrivateApi")
    @Nullable
    public static Class<?> getSystemPropertiesClass() {
        try {
            return Class.forName("android.os.SystemProperties");
        } catch (final ClassNotFoundException e) {
            loge(e);
            return null;
        }
    }

    @Nullable
    public static Method getSystemPropertiesMethod() {
        final Class<?> systemProperties = getSystemPropertiesClass();

        if (systemProperties == null) {
            return null;
        }

        try {
            return systemProperties.getMethod("get", String.class, String.class);
        } catch (NoSuchMethodException e) {
            loge(e);
            return null;
        }
    }

    /**
     * This initializer runs after LOG_TAG's because it is declared later, so loge already has a
     * tag if the lookup fails during class initialization.
     */
    @Nullable
    public static final Method SYSTEM_PROPERTIES_GET_METHOD = getSystemPropertiesMethod();


    /**
     * Get the property value
     * @param propertyName property name
     * @return property value or empty string if property doesn't exist or there was a error fetching it
     */
    @NonNull
    public String get(@NonNull String propertyName) {
        final String READ_FAILED = "";

        try {
            if (SYSTEM_PROPERTIES_GET_METHOD != null) {
                // The second argument is the default SystemProperties returns for an unset
                // property, so an unset property and a failed call both yield an empty string. The
                // receiver is null because get is static.
                return (String) SYSTEM_PROPERTIES_GET_METHOD.invoke(null, propertyName, READ_FAILED);
            }
        } catch (IllegalAccessException e) {
            loge(e);
        } catch (InvocationTargetException e) {
            loge(e);
        }

        return READ_FAILED;

    }

    public static void loge(Exception e) {
        Log.e(LOG_TAG, Log.getStackTraceString(e));
    }
}
