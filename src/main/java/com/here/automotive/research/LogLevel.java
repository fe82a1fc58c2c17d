/*
 * Logging severities ordered from most verbose up to None.
 */
package com.here.automotive.research;

public enum LogLevel {

    Verbose,

    Information,

    Warning,

    Error,

    None;

}
