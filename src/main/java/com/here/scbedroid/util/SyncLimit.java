package com.here.scbedroid.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime so it can be read reflectively from the annotated class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SyncLimit {
    /**
    * The maximum number of objects that should be saved to the remote server within a single
    * synchronization
    */
    int value();
}
