/*
 * Looks up the station board of a transit stop synchronously: it tries the online source when that
 * is allowed, falls back to the offline source, and wraps whatever it got in a new result. The
 * online flag defaults to false, so unless setAllowOnline(true) is called before process, only the
 * offline lookup runs.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.TransitStopObjectIfc;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationInfo;

public class StationBoardRequestProcessor
        implements RequestProcessor<TransitStopObjectIfc, ResultFetchStationBoard> {

    public final TransitStationInfo m_transitStationInfo;
    public boolean m_allowOnline;

    public StationBoardRequestProcessor(TransitStationInfo transitStationInfo) {
        m_transitStationInfo = transitStationInfo;
    }

    @Nullable
    public StationInfo executeOnline(@NonNull TransitStopObjectIfc transitStop) {
        return m_transitStationInfo.getStationInfo(transitStop);
    }

    public boolean isAllowOnline() {
        return m_allowOnline;
    }

    public void setAllowOnline(boolean allowOnline) {
        m_allowOnline = allowOnline;
    }

    @Override
    public ResultFetchStationBoard process(@NonNull TransitStopObjectIfc transitStop) {
        StationInfo stationInfo = isAllowOnline() ? executeOnline(transitStop) : null;
        // An online answer with no departures counts as a miss: with allowOnline true and zero
        // departures, the offline lookup still runs and its result replaces the online one, even
        // if it is null.
        if (stationInfo == null || stationInfo.departures.size() == 0) {
            stationInfo = m_transitStationInfo.getStationInfoOffline(transitStop);
        }

        final ResultFetchStationBoard response =
                new ResultFetchStationBoard(ResponseSource.NETWORK, ErrorCode.NONE);
        response.setStationInfo(stationInfo);
        return response;
    }

    @Override
    public void cancel() {
        // Nothing to cancel
    }
}
