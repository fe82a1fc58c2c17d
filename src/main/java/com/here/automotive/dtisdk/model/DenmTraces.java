package com.here.automotive.dtisdk.model;

import android.util.Log;

import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DeltaReferencePosition;
import com.here.automotive.dtisdk.model.its.LocationContainer;
import com.here.automotive.dtisdk.model.its.PathHistory;
import com.here.automotive.dtisdk.model.its.Traces;
import com.here.automotive.dtisdk.util.GeoCalc;

import java.util.ArrayList;
import java.util.List;

/**
 * Path traces of a DENM, each held as a point list with a bounding box widened by
 * maxDistanceToTraceInMeters. m_boundingBox encloses all trace boxes, which lets distant locations
 * be rejected cheaply.
 */
public class DenmTraces {

    private static final String TAG = DenmTraces.class.getSimpleName();

    private final List<Trace> m_traces = new ArrayList<>();
    private final double maxDistanceToTraceInMeters;
    private CoordinateBox m_boundingBox;

    private DenmTraces(Coordinate denmCoordinate, Traces traces, double maxDistanceToTraceInMeters) {
        this.maxDistanceToTraceInMeters = maxDistanceToTraceInMeters;

        // Both the overall box and each trace box start at the event position, so they always
        // contain it.
        m_boundingBox = new CoordinateBox(denmCoordinate, denmCoordinate);

        Coordinate lastcoor, curcoor;
        for (int j = 0; j < traces.getSize(); j++) {
            //new trace segment
            CoordinateBox t_boundingbox = new CoordinateBox(denmCoordinate, denmCoordinate);
            PathHistory pathHistory = traces.getPathHistory(j);
            List<Coordinate> t_coordinates = new ArrayList<>();
            // Path deltas are relative to the previous point, and the first one is relative to the
            // event position. Each new point is therefore built from lastcoor.
            lastcoor = denmCoordinate;
            //add path segment vertices
            for (int i = 0; i < pathHistory.getSize(); i++) {
                DeltaReferencePosition position = pathHistory.getPathHistory(i).getPathPosition();
                // Deltas are in units of 1e-7 degree. For example, a delta of 1000 moves 0.0001
                // degrees.
                curcoor = new Coordinate(
                        lastcoor.getLatitude() + position.getDeltaLatitude() * 0.0000001,
                        lastcoor.getLongitude() + position.getDeltaLongitude() * 0.0000001
                );
                t_boundingbox = t_boundingbox.extend(curcoor);
                lastcoor = curcoor;
                t_coordinates.add(curcoor);
            }

            //bounding box has to be slightly larger than the actual trace to make point collision detection quicker
            t_boundingbox = t_boundingbox.extend(maxDistanceToTraceInMeters);

            //add the segment to traces
            Trace trace = new Trace(t_coordinates, t_boundingbox);
            m_traces.add(trace);

            // Each trace box is already widened, so the overall box also covers the tolerance
            // distance.
            m_boundingBox = m_boundingBox.extend(t_boundingbox);
        }
    }

    /**
     * Returns null when the DENM has no location container, no traces, traces that fail on
     * getSize, or zero points across all traces.
     */
    public static DenmTraces createDenmTracesIfNeeded(DENM denm, double maxDistanceToTraceInMeters) {
        LocationContainer locationContainer = denm.getDecentralizedEnvironmentalNotificationMessage()
                .getLocationContainer();
        if (locationContainer != null) {
            Traces traces = locationContainer.getTraces();

            if (traces != null) {
                try {
                    // This call only probes the traces, and the result is discarded.
                    traces.getSize();
                } catch (NullPointerException e) {
                    //workaround because the parser generates pseudo-null traces
                    Log.w(TAG, "Caught Pseudo-null traces and ignored them", e);
                    return null;
                }

                //calculate the amount of points of all traces to decide if we should add them
                int pointCount = 0;
                for (int j = 0; j < traces.getSize(); j++)
                    pointCount += traces.getPathHistory(j).getSize();

                // If every path history is empty, no trace can be close to anything, so no object
                // is built.
                if (pointCount != 0) {
                    Coordinate denmCoordinate = new Coordinate(denm);
                    return new DenmTraces(denmCoordinate, traces, maxDistanceToTraceInMeters);
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    public CoordinateBox getBoundingBox() {
        return m_boundingBox;
    }

    public List<Trace> getTraces() {
        return m_traces;
    }

    /**
     * True as soon as any segment of any trace lies within maxDistanceToTraceInMeters. The box
     * checks skip the costlier line-distance tests.
     */
    public boolean isLocationCloseToTrace(Coordinate coordinate) {
        //first check the complete bounding box.
        if (m_boundingBox.isInside(coordinate)) {
            for (Trace trace : m_traces) {
                //check every trace
                if (trace.getBoundingBox().isInside(coordinate)) {
                    //check every trace segment
                    List<Coordinate> points = trace.getPoints();
                    // A segment needs two points, so a trace with a single point never matches.
                    for (int i = 0; i < points.size() - 1; i++) {
                        //check every point
                        double distance = GeoCalc.distanceFromLine(points.get(i), points.get(i + 1), coordinate);
                        if (distance <= maxDistanceToTraceInMeters) {
                            //at least one point is within the given distance. So you are close to that trace/DENM.
                            return true;
                        }
                    }
                }
            }
            //all traces checked and no close point detected. You are not close to this DENM
            return false;
        } else {
            //you are not in the general bounding box of all (not even one) traces. So you are not close to this DENM.
            return false;
        }
    }

    @Override
    public String toString() {
        return "DenmTraces{" +
                "m_traces=" + m_traces +
                ", maxDistanceToTraceInMeters=" + maxDistanceToTraceInMeters +
                ", m_boundingBox=" + m_boundingBox +
                '}';
    }

    /**
     * Points are in path order, and consecutive pairs form the segments tested for distance.
     */
    public static class Trace {
        List<Coordinate> m_points;
        CoordinateBox m_boundingBox;

        Trace(List<Coordinate> points, CoordinateBox boundingBox) {
            m_points = points;
            m_boundingBox = boundingBox;
        }

        public List<Coordinate> getPoints() {
            return m_points;
        }

        public CoordinateBox getBoundingBox() {
            return m_boundingBox;
        }
    }
}
