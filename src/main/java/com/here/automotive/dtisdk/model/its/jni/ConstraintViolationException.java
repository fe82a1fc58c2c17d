/*
 * Checked exception, with no message or cause, that the model setters throw for out-of-range
 * arguments.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class ConstraintViolationException extends Exception {
}
