package com.here.scbedroid.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that the local serializer writes even without Expose, while the Expose-only Gson
 * instances leave it out.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ExposeLocalOnly {
    /**
     * If {@code true} the field marked with this annotation is written out during serialization
     */
    boolean serialize() default true;

    /**
     * If {@code true} the field marked with this annotation is deserialized along with other fields
     */
    boolean deserialize() default true;
}
