package com.here.automotive.dtisdk.model.its;

/**
 * This exception is thrown if a model object is not in a valid state.
 */
public class ConstraintViolationException extends Exception {

}
