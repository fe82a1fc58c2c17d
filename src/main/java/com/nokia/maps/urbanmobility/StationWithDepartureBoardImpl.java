/*
 * Extends StationImpl with a departure board wrapped from the same data, and adds the board to
 * equality and hashing.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.StationWithDepartureBoardData;
import com.here.android.mpa.urbanmobility.DepartureBoard;
import com.here.android.mpa.urbanmobility.StationWithDepartureBoard;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

/**
 * Represents a public transport station with its departure board.
 */
public class StationWithDepartureBoardImpl extends StationImpl {

    private static Creator<StationWithDepartureBoard, StationWithDepartureBoardImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(StationWithDepartureBoard.class);
    }

    private DepartureBoard departureBoard;

    protected StationWithDepartureBoardImpl(StationWithDepartureBoardData data) {
        super(data);
        // The board is built once here from the data's board and wrapped as the public type, and
        // getDepartureBoard returns that same object each time.
        departureBoard = DepartureBoardImpl.wrap(new DepartureBoardImpl(data.getDepartureBoard()));
    }

    public final DepartureBoard getDepartureBoard() {
        return departureBoard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StationWithDepartureBoardImpl other = (StationWithDepartureBoardImpl) o;

        // super.equals already checks the class, the PlaceImpl part, the label and visibility, so
        // the board is compared only after those match.
        if (!super.equals(o)) return false;
        if (!departureBoard.equals(other.departureBoard)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Extends the station hash with the board's hash, in step with equals.
        result = 31 * result + departureBoard.hashCode();
        return result;
    }

    public static void setStationWithDepartureBoardCreator(
            Creator<StationWithDepartureBoard, StationWithDepartureBoardImpl> c) {
        creator = c;
    }

    /**
     * Null passes through. Otherwise setStationWithDepartureBoardCreator must have run first.
     */
    static StationWithDepartureBoard wrap(StationWithDepartureBoardImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }


}
