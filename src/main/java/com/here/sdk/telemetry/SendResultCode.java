/*
 * Outcomes of a telemetry send, each carrying a fixed int in value, running from 0 for NO_DATA to
 * 5.
 */
package com.here.sdk.telemetry;

public enum SendResultCode
{

NO_DATA(0),

SUCCESS(1),

PARTIAL_FAILURE(2),

COMPLETE_FAILURE(3),

SHUTDOWN(4),

SDK_ENGINE_DISPOSED(5);

/**
 * @hidden
 */
public final int value;

private SendResultCode(int value)
{
    this.value = value;
}
}
