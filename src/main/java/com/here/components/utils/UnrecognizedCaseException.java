package com.here.components.utils;

/**
 * RuntimeException which is thrown when a not recognized case is found in a switch
 */
public class UnrecognizedCaseException extends RuntimeException {
    public static final String MESSAGE_UNRECOGNIZED_CASE = "Unrecognized case:";

    public UnrecognizedCaseException(Object caseObject) {
        // No space follows the colon, e.g. "Unrecognized case:FOO"; a null caseObject throws
        // NullPointerException.
        super(MESSAGE_UNRECOGNIZED_CASE + caseObject.toString());
    }
}
