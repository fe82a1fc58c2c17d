package com.here.automotive.dtisdk.model.its.jni;

/**
 * Maps termination states to codes, with -1 meaning not set.
 */
public enum Termination {
    NotSet(-1),
    Cancellation(0),
    Negation(1);

    private final int value;
    private Termination(int value) { this.value = value; }
    final int getValue() { return value; }
}
