/*
 * Stand-in for the map SDK's marker annotation @InternalNative of its API surface (outside code that can't
 * be had); it has no effect.
 */
package com.nokia.maps.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InternalNative {
}
