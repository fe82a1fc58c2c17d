/*
 * Turns a place's transit JSON response into a StationInfo and merges later pages into it.
 * getStationInfo parses the text with one shared Gson instance into the model classes, converts
 * each schedule item into a TransitStationDeparture, collects agency links per line and queues the
 * schedule's next URL. When another page has been parsed the same way, mergeStationInfo folds its
 * departures into the existing list by time under a static lock and appends its next URLs.
 */
package com.here.placedetails.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.here.components.data.PlaceIfc;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationDeparture;
import com.here.components.transit.TransitStationInfo;
import com.here.components.transit.TransitType;
import com.here.components.utils.Strings;
import com.here.placedetails.transit.models.Departure;
import com.here.placedetails.transit.models.Link;
import com.here.placedetails.transit.models.OperatorLink;
import com.here.placedetails.transit.models.PTOperator;
import com.here.placedetails.transit.models.Schedule;
import com.here.placedetails.transit.models.TransitLine;
import com.here.placedetails.transit.models.TransitPlace;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * A collection of utility methods helpful in showing PlaceDetails View.
 */
public class TransitUtils {

    /**
     * Built once and shared by every parse, which Gson supports across threads.
     */
    public static final GsonBuilder GSON_BUILDER = new GsonBuilder();
    public static final Gson GSON_PARSER = GSON_BUILDER.create();
    /**
     * Serialises calls to addDeparturesAndSort; other code in this class touches the departure
     * lists without it.
     */
    public  static final Object LOCK = new Object();
    /**
     * Every Log call here sits behind this flag, so with false nothing is logged.
     */
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = TransitUtils.class.getName();

    /**
     * Merges duplicates into originals in place, expecting both sorted ascending by
     * getDepartureRealTime; originals must be mutable. Only a strictly earlier time stops the
     * scan, so an added item lands after equal-timed originals. Example: originals 10:00, 10:10
     * and duplicates 10:05, 10:10 give 10:00, 10:05, 10:10, 10:10, the second item being appended
     * at the end.
     */
    public static void addDeparturesAndSort ( @NonNull List<TransitStationDeparture> originals, @NonNull List<TransitStationDeparture> duplicates ) {
        synchronized ( LOCK ) {
            // the insert position carries over from one added departure to the next
            int insertIndex = 0;
            for ( int i = 0; i < duplicates.size(); i++ ) {
                TransitStationDeparture duplicate = duplicates.get( i );
                Date duplicateTime = getDepartureRealTime( duplicate );
                // Resuming from the last insert point keeps the merge to one pass over originals,
                // which holds only while duplicates are themselves sorted.
                while ( insertIndex < originals.size() ) {
                    TransitStationDeparture original = originals.get( insertIndex );
                    Date originalTime = getDepartureRealTime( original );
                    if ( duplicateTime.before( originalTime ) ) {
                        break;
                    }
                    insertIndex++;
                }
                originals.add( insertIndex, duplicate );
            }
        }
    }

    /**
     * Returns the real time of the departure if available, otherwise the scheduled time
     */
    public static Date getDepartureRealTime( TransitStationDeparture departure ) {
        // In this file actualTime is set together with realTime by
        // getTransitStationInfoDeparture.
        return departure.realTime
                ? departure.actualTime
                : departure.plannedTime;
    }

    /**
     * Parses an RFC 3339 string with android.text.format.Time; normalize(false) gives epoch
     * milliseconds, so the calendar's time zone does not change the returned instant. Unparsable
     * text throws TimeFormatException.
     */
    public static Date getDateTime(String timeString) {
        Time t = new Time();
        t.parse3339(timeString);

        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone(t.timezone));
        calendar.setTimeInMillis(t.normalize(false));
        return calendar.getTime();
    }

    /**
     * Parse response received from server and convert it into biz Classes
     * @param place
     * @param jsonResponse
     * @return StationInfo
     */
    @Nullable
    public static StationInfo getStationInfo (PlaceIfc place, String jsonResponse) throws Exception {
        StationInfo stationInfo = null;
        // Empty text or a null place yields null; malformed JSON makes Gson throw, and that
        // propagates to the caller.
        if (!TextUtils.isEmpty(jsonResponse) && place != null) {
            TransitPlace pbapiPlace = GSON_PARSER.fromJson(jsonResponse, TransitPlace.class);
            // A place without a location, or any missing step from extended through departures to
            // schedule, also yields null rather than an empty station.
            if (place.getLocation() != null && pbapiPlace != null && pbapiPlace.getExtended() != null
                    && pbapiPlace.getExtended().getDepartures() != null && pbapiPlace.getExtended().getDepartures().getSchedule() != null) {
                Schedule schedule = pbapiPlace.getExtended().getDepartures().getSchedule();
                stationInfo = StationInfo.ofNameAndCoordinate(place.getName(), place.getLocation().getCoordinate());
                /* pre-fetch next schedules if there is next url in response */
                if (schedule.getNextUrl() != null ) {
                    stationInfo.nextPageUrls.add(schedule.getNextUrl());
                    if (DEBUG) {
                        Log.d(LOG_TAG, ">>>" + schedule.getNextUrl());
                    }
                }
                // Departures keep response order, and an item that fails conversion is skipped.
                stationInfo.departures.addAll(getTransitDepartures(schedule));
                // Links come from every line in the lines map, including lines no departure uses.
                stationInfo.transportLinks.addAll(getTransportLinks(schedule));
            }
        }
        return stationInfo;
    }

    /**
     * A null or empty items list yields an empty mutable list rather than null; null conversions
     * are dropped.
     */
    public static List<TransitStationDeparture> getTransitDepartures(Schedule schedule) throws Exception {
        List<TransitStationDeparture> transitDepartures = new ArrayList<>();
        List<Departure> items = schedule.getDepartures();
        if (items != null && !items.isEmpty()) {
            for (Departure item : items) {
                TransitStationDeparture departure = getTransitStationInfoDeparture(item, schedule);
                if (departure != null) {
                    transitDepartures.add(departure);
                }
            }
        }
        return transitDepartures;
    }

    /**
     * Exceptions are caught here, so null comes back only when the failure precedes object
     * creation, such as a missing lines map or scheduled entry. A later failure, such as an
     * unknown line key (line.getName throws) or an unparsable colour, returns the object with
     * whatever fields were set before it.
     */
    public static TransitStationDeparture getTransitStationInfoDeparture(Departure departure, Schedule schedule) throws Exception{
        TransitStationDeparture transitStationDeparture = null;
        try {
            TransitLine line = schedule.getLines().get(departure.getLine());
            Date departureTime =getDateTime(departure.getScheduledTime().getDepartureTime());
            transitStationDeparture = new TransitStationDeparture();
            transitStationDeparture.plannedTime = departureTime;
            transitStationDeparture.lineName = line.getName();
            transitStationDeparture.direction = departure.getDirection();

            if (line.getTransitLineCategory() != null) {
                // The category id is an ordinal index into TransitType.values(), so "0" is the
                // first constant; a non-numeric or out-of-range id throws and stops conversion
                // here.
                transitStationDeparture.mode = TransitType.values()[Integer.parseInt(line.getTransitLineCategory().getId())];
                transitStationDeparture.iconResId = transitStationDeparture.mode.getDrawableResourceId();
                transitStationDeparture.iconId = line.getTransitLineCategory().getIcon();
            }
            
            if (line.getStyle() != null) {
                // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException otherwise; an empty colour leaves the field unset.
                if (!TextUtils.isEmpty(line.getStyle().getColor()))
                    transitStationDeparture.color = Color.parseColor(line.getStyle().getColor());
                else
                    if (DEBUG) Log.d(LOG_TAG, "backColor not avilable for " +line.getName());
                if (!TextUtils.isEmpty(line.getStyle().getTextColor()))
                    transitStationDeparture.textColor = Color.parseColor(line.getStyle().getTextColor());
                else
                    if (DEBUG) Log.d(LOG_TAG, "textColor not avilable for " +line.getName());
                if (!TextUtils.isEmpty(line.getStyle().getIconShape()))
                    transitStationDeparture.iconShape = line.getStyle().getIconShape();
                else
                    if (DEBUG) Log.d(LOG_TAG, "IconShape not avilable for " +line.getName());
            } else {
                if (DEBUG) Log.d(LOG_TAG, "Style not avilable for " +line.getName());
            }
            // Platform comes from the scheduled entry even when a real-time entry exists.
            transitStationDeparture.platform = departure.getScheduledTime().getPlatform();
            // Without a real-time entry actualTime, delayMillis and realTime are left untouched,
            // so getDepartureRealTime falls back to plannedTime.
            if (departure.getRealTime() != null) {
                Date realRtime =getDateTime(departure.getRealTime().getDepartureTime());
                transitStationDeparture.actualTime = realRtime;
                // Real minus scheduled: a real time three minutes after the scheduled one gives
                // 180000, and an early departure gives a negative value.
                transitStationDeparture.delayMillis =  Preconditions.checkNotNull(transitStationDeparture.actualTime).getTime() - departureTime.getTime();
                // Set last, so it is true only once actualTime and delayMillis are both assigned,
                // which getDepartureRealTime relies on.
                transitStationDeparture.realTime = true;
            }
            if (DEBUG) Log.d(LOG_TAG, "Departure " + departureTime + " Diff " + transitStationDeparture.delayMillis/ DateUtils.MINUTE_IN_MILLIS + " Line " + transitStationDeparture.lineName);

        } catch (Exception e ) {
            if (DEBUG) Log.d(LOG_TAG, "Exception while converting PBAPI departure to Client Departure " + e.toString());
        }
        return transitStationDeparture;
    }

    /**
     * Adds one link per line whose operator key resolves to an operator with an agency url,
     * labelled with the line name; null names or hrefs become empty strings. The HashSet collapses
     * equal links, and the result follows set order, not line order.
     */
    public  static List<TransitStationInfo.TransportLink> getTransportLinks (Schedule schedule) throws Exception {
        Set<TransitStationInfo.TransportLink> transportLinks = new HashSet<>();
        Map<String, PTOperator> operators = schedule.getOperators();
        if (operators != null) {
            // The lines map must be present whenever operators are, since a NullPointerException
            // here is not caught.
            List<TransitLine> lines = new ArrayList<>(schedule.getLines().values());
            for (int i = 0; i < lines.size(); i++) {
                if (operators.containsKey(lines.get(i).getOperator())) {
                    PTOperator operator = operators.get(lines.get(i).getOperator());
                    if ( operator != null && operator.getLinks() != null) {
                        OperatorLink link = operator.getAgency();
                        if (link != null) {
                            Link actualLink = link.getLink();
                            if (actualLink != null) {
                                transportLinks.add(TransitStationInfo.TransportLink.createLink(Strings.nullToEmpty(lines.get(i).getName()), Strings.nullToEmpty(actualLink.getHref())));
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<>(transportLinks);
    }

    /**
     * Merge a list of stationInfo if user uses the next url to get more results
     * @param stationInfo already received station info
     * @param additionalStationInfo the second set of stations map
     * @return merged stationInfo list based on pb api schedule result
     * */
    @Nullable
    public static StationInfo mergeStationInfo( @Nullable StationInfo stationInfo, @Nullable StationInfo additionalStationInfo ) {
        // When only the second info exists it becomes the result, then matches the identity check
        // below and is returned as is.
        if ( stationInfo == null ) {
            stationInfo = additionalStationInfo;
        }

        // Returns null only when both inputs are null; merging an info with itself changes
        // nothing.
        if ( stationInfo == additionalStationInfo || additionalStationInfo == null ) {
            return stationInfo;
        }

        // The first info is mutated and returned: its departure list takes the second's items in
        // time order, so both lists must already be sorted.
        List<TransitStationDeparture> departures = stationInfo.departures;
        List<TransitStationDeparture> additionalDepartures = additionalStationInfo.departures;
        if ( departures != null && additionalDepartures != null  ) {
            //If both are available, merged them, sort them
            addDeparturesAndSort( departures, additionalDepartures );
        }
        // Next-page URLs are appended even when no departures were merged.
        stationInfo.nextPageUrls.addAll(additionalStationInfo.nextPageUrls);
        return stationInfo;
    }

}
