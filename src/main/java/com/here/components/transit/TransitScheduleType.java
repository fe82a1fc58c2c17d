package com.here.components.transit;

import androidx.annotation.NonNull;

import com.here.components.restclient.common.model.response.common.OpType;

/**
 * How exact the times of a transit route or section are. Declared from the least to the most
 * precise: the route factories keep the type that comes first.
 */
public enum TransitScheduleType {
    ESTIMATED,
    TIMETABLE,
    REALTIME;

    /** The schedule type of an operator's type of data. */
    @NonNull
    public static TransitScheduleType from(@NonNull OpType opType) {
        switch (opType) {
            case ESTIMATED_ROUTING:
                return ESTIMATED;
            case TIMETABLE:
                return TIMETABLE;
            default:
                return REALTIME;
        }
    }
}
