/*
 * A type-level annotation holding one int, kept at run time so reflection can read it.
 */
package com.nokia.scbe.droid.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SyncLimit {
	
	int value();
}
