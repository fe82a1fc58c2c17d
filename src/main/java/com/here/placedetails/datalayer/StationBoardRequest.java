/*
 * Asks for the departure board of one transit stop. The work is done by a
 * StationBoardRequestProcessor from RequestProcessorProxy, built around the given
 * TransitStationInfo. The request has no cache key and an empty raw response.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.TransitStopObjectIfc;
import com.here.components.transit.TransitStationInfo;

public class StationBoardRequest extends Request<ResultFetchStationBoard> {

    public final StationBoardRequestProcessor m_processor;
    @NonNull
    public TransitStopObjectIfc m_transitObject;

    public StationBoardRequest(@NonNull TransitStopObjectIfc transitStopObject,
                               TransitStationInfo transitStationInfo) {
        super(ResultFetchStationBoard.class);
        m_transitObject = transitStopObject;
        m_processor = RequestProcessorProxy.INSTANCE
                .createStationBoardRequestProcessor(transitStationInfo);
    }

    @Override
    public ResultFetchStationBoard execute() {
        // The online-connection setting is read on every execute, not once at construction, so a
        // change made in between applies to the next run.
        m_processor.setAllowOnline(GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get());
        return m_processor.process(m_transitObject);
    }

    @NonNull
    @Override
    public String getRawResponse() {
        return "";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public void cancel() {
        super.cancel();
        m_processor.cancel();
    }
}
