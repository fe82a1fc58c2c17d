/*
 * Holds six int counters and timings of record processing, compared and hashed on all six fields.
 * The constructor does not assign its arguments directly. It passes them to native make(), which
 * returns a filled instance, and copies that instance's fields into this one, so the object keeps
 * whatever values the native side produced.
 */
package com.here.sdk.surroundings;

public final class SurroundingsRecordsStatistics
{

public int processedRecordsCount;

public int skippedRecordsCount;

public int invalidRecordsCount;

public int averageProcessingTimeInMicroseconds;

public int minProcessingTimeInMicroseconds;

public int maxProcessingTimeInMicroseconds;

public SurroundingsRecordsStatistics(int processedRecordsCount, int skippedRecordsCount, int invalidRecordsCount, int averageProcessingTimeInMicroseconds, int minProcessingTimeInMicroseconds, int maxProcessingTimeInMicroseconds)
{
    // The instance from make is used only as a source of field values and is dropped once the six
    // copies below are done.
    SurroundingsRecordsStatistics inst = make(processedRecordsCount, skippedRecordsCount, invalidRecordsCount, averageProcessingTimeInMicroseconds, minProcessingTimeInMicroseconds, maxProcessingTimeInMicroseconds);
    this.processedRecordsCount = inst.processedRecordsCount;
    this.skippedRecordsCount = inst.skippedRecordsCount;
    this.invalidRecordsCount = inst.invalidRecordsCount;
    this.averageProcessingTimeInMicroseconds = inst.averageProcessingTimeInMicroseconds;
    this.minProcessingTimeInMicroseconds = inst.minProcessingTimeInMicroseconds;
    this.maxProcessingTimeInMicroseconds = inst.maxProcessingTimeInMicroseconds;
}

private static native SurroundingsRecordsStatistics make(int processedRecordsCount, int skippedRecordsCount, int invalidRecordsCount, int averageProcessingTimeInMicroseconds, int minProcessingTimeInMicroseconds, int maxProcessingTimeInMicroseconds);

@Override
public boolean equals(Object other) {
    // The identity check returns early; instanceof also rejects null, so equals(null) is false.
    if (this == other) return true;
    if (!(other instanceof SurroundingsRecordsStatistics)) return false;
    SurroundingsRecordsStatistics o = (SurroundingsRecordsStatistics)other;
    return this.processedRecordsCount == o.processedRecordsCount &&
            this.skippedRecordsCount == o.skippedRecordsCount &&
            this.invalidRecordsCount == o.invalidRecordsCount &&
            this.averageProcessingTimeInMicroseconds == o.averageProcessingTimeInMicroseconds &&
            this.minProcessingTimeInMicroseconds == o.minProcessingTimeInMicroseconds &&
            this.maxProcessingTimeInMicroseconds == o.maxProcessingTimeInMicroseconds;
}

@Override
public int hashCode() {
    // Seed 7 and multiplier 31 fold the same six fields that equals compares, in declaration
    // order. With processedRecordsCount 1, the first step gives 7*31+1 = 218, and each later field
    // multiplies the running value by 31 again. Overflow wraps around, as Java int arithmetic
    // does.
    int result = 7;
    result = 31 * result + this.processedRecordsCount;
    result = 31 * result + this.skippedRecordsCount;
    result = 31 * result + this.invalidRecordsCount;
    result = 31 * result + this.averageProcessingTimeInMicroseconds;
    result = 31 * result + this.minProcessingTimeInMicroseconds;
    result = 31 * result + this.maxProcessingTimeInMicroseconds;
    return result;
}

}
