package com.here.placedetails;

import com.here.components.transit.TransitStationDeparture;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * Implementation of the Comparator interface to compare departures
 * based on the dates in their time and realtime fields. If realtime
 * is filled in this will be used in the comparison otherwise time.
 */
public class DepartureTimeComparator implements Comparator<TransitStationDeparture>, Serializable {
    public static final long serialVersionUID = 6756578274712436667L;

    /**
     * Compare two TransitStationDeparture objects by their departure time.
     *
     * @param d1 First departure.
     * @param d2 Second departure.
     * @return negative, zero or positive depending on the date in d1 is
     *         earlier, equal or later than the date in d2.
     * @see Comparator
     */
    @Override
    public int compare(TransitStationDeparture d1, TransitStationDeparture d2) {
        // A realtime date takes precedence over the scheduled time.
        Date date1 = d1.actualTime != null ? d1.actualTime : d1.plannedTime;
        Date date2 = d2.actualTime != null ? d2.actualTime : d2.plannedTime;

        if (date1 != null && date2 != null) {
            long t1 = date1.getTime();
            long t2 = date2.getTime();
            if (t1 == t2) {
                return 0;
            }
            // An explicit comparison avoids overflow, which casting t1 - t2 to int could cause for
            // dates far apart.
            return t1 < t2 ? -1 : 1;
        }
        // A departure with no date on either field sorts after every dated departure.
        if (date1 == null && date2 == null) {
            return 0; // Can't compare if empty
        }
        return date1 == null ? 1 : -1;
    }
}
