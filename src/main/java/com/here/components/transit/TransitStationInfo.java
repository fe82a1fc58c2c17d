/*
 * Builds StationInfo objects for a transit stop, either offline from the map SDK's transit
 * database or online from the transit server's station board. The offline path starts one
 * line-info request per line identifier, then blocks the calling thread on a latch for up to 10
 * seconds while the callbacks fill a synchronized list, and turns each result into a departure
 * without a time. The online path asks a TransitDataProvider for the stop's departures from now
 * and parses each entry with TransitStationDeparture.readFromJson. TransportLink is a small
 * Parcelable pairing a line with a link string.
 */
package com.here.components.transit;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.mapping.TransitDatabase;
import com.here.android.mpa.mapping.TransitLineInfo;
import com.here.components.data.TransitStopObjectIfc;
import com.here.components.utils.Strings;
import com.here.components.utils.TransitTypeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitStationInfo {

    public static class TransportLink implements Parcelable {

        @NonNull
        public static TransportLink createLink(@NonNull String line, @NonNull String link) {
            TransportLink transportLink = new TransportLink();
            transportLink.line = line;
            transportLink.link = link;
            return transportLink;
        }

        private TransportLink() {
        }

        /**
         * Null strings from the Parcel become "" so both fields keep their non-null contract.
         */
        private TransportLink(Parcel in) {
            line = Strings.nullToEmpty(in.readString());
            link = in.readString();
            link = link == null ? "" : link;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(line);
            dest.writeString(link);
        }

        @NonNull
        public static final Creator<TransportLink> CREATOR = new Creator<TransportLink>() {
            @Override
            public TransportLink createFromParcel(Parcel in) {
                return new TransportLink(in);
            }

            @Override
            public TransportLink[] newArray(int size) {
                return new TransportLink[size];
            }
        };

        @Override
        public String toString() {
            return String.format("TransportLink [line=%s, link=%s]", line, link);
        }

        @NonNull
        public String line = "";
        @NonNull
        public String link = "";
    }

    /**
     * Set by callers or created on first use by getLineInfoProvider.
     */
    @Nullable
    public OfflineTransitStationProvider lineInfoProvider;

    @NonNull
    public StationInfo getStationInfoOffline(@NonNull TransitStopObjectIfc transitStop) {
        final StationInfo si =
                StationInfo.ofNameAndCoordinate(transitStop.getName(), transitStop.getCoordinate());

        // List of IDs of transit lines for current station
        final List<Identifier> lines = transitStop.getLines();
        if (lines != null) {
            // The list is synchronized because it is filled by callbacks while this thread waits.
            // The latch starts at one count per line and is handed to each callback, so with 3
            // lines the wait ends after 3 count-downs or at the timeout; with no lines it returns
            // at once.
            final List<TransitLineInfo> lineInfoList = Collections.synchronizedList(
                    new ArrayList<TransitLineInfo>(lines.size()));

            // A set keeps each returned database once, so the finally block cancels each distinct
            // one once.
            final Set<TransitDatabase> tdbs = new HashSet<>();
            final CountDownLatch latch = new CountDownLatch(lines.size());

            for (final Identifier line : lines) {
                tdbs.add(getLineInfoProvider().getOfflineTransitLineInfo(line,
                        new LineInfoCallback(lineInfoList, latch)));
            }

            // Check if we timed-out.
            final long awaitTimeout = 10;
            try {
                // On timeout the method goes on with whatever line infos have already arrived.
                if (!latch.await(awaitTimeout, TimeUnit.SECONDS)) {
                    Log.e("com.here.components.transit.TransitStationInfo",
                            "waiting for 'getOfflineTransitLineInfo' callbacks timed out");
                }
            } catch (InterruptedException e) {
                Log.e("com.here.components.transit.TransitStationInfo",
                        "waiting for 'getOfflineTransitLineInfo' callbacks got interrepted");
                // Restores the interrupt flag so code higher up the call stack still sees the
                // interruption.
                Thread.currentThread().interrupt();
            } finally {
                // Make sure we cancel any request that is still running.
                for (final TransitDatabase tdb : tdbs) {
                    tdb.cancel();
                }
            }

            // Operate on a copy of the line info list.
            for (TransitLineInfo info: new ArrayList<>(lineInfoList)) {
                TransitStationDeparture departure = new TransitStationDeparture();
                // Offline data has no schedule, so each entry carries only the line's names, mode,
                // icon and colour.
                departure.plannedTime = null;
                departure.lineName = info.getOfficialName();
                departure.direction = info.getInformalName();
                departure.mode = TransitTypeUtils.valueOf(info.getTransitType());
                departure.iconResId = departure.mode.getDrawableResourceId();
                departure.color = info.getColor();
                si.departures.add(departure);
            }
        }
        return si;
    }

    /**
     * The station board from the transit server: the next departures at the stop from now on.
     * Null when offline or when the server gives no usable answer, so the caller can fall back to
     * getStationInfoOffline.
     */
    @Nullable
    public StationInfo getStationInfo(@NonNull TransitStopObjectIfc transitStop) {
        // A new provider is created for each call, independent of lineInfoProvider.
        final OnlineTransitStationProvider provider = new TransitDataProvider();
        final GeoCoordinate position = transitStop.getCoordinate();
        if (!provider.isConnected() || position == null) {
            return null;
        }
        // The query uses the stop's coordinate, its transit stop id and the current time as the
        // start of the board.
        final Uri uri = provider.getDepartureQueryUri(position.getLatitude(),
                position.getLongitude(), transitStop.getTransitStopInfo().getId().toString(),
                new Date());
        final JSONObject board = provider.getDeparturesFromUrl(uri.toString());
        if (board == null) {
            return null;
        }
        try {
            // The reply must hold Res.NextDepartures.Dep as an array; a missing level or any
            // malformed departure throws, and then the whole board is dropped and null is
            // returned.
            final JSONArray departures =
                    board.getJSONObject("Res").getJSONObject("NextDepartures").getJSONArray("Dep");
            final StationInfo si = StationInfo.ofNameAndCoordinate(transitStop.getName(), position);
            for (int i = 0; i < departures.length(); ++i) {
                si.departures.add(
                        new TransitStationDeparture().readFromJson(departures.getJSONObject(i)));
            }
            return si;
        } catch (JSONException e) {
            Log.e("com.here.components.transit.TransitStationInfo", "bad station board", e);
            return null;
        }
    }

    /**
     * Creates a TransitDataProvider on first use when none was set, and reuses it on later calls.
     */
    @NonNull
    public OfflineTransitStationProvider getLineInfoProvider() {
        if (lineInfoProvider == null) {
            lineInfoProvider = new TransitDataProvider();
        }

        return lineInfoProvider;
    }
}
