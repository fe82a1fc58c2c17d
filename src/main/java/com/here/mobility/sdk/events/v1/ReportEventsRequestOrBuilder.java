/*
 * Read-only view shared by a report-events request and its builder: an optional DeviceInfo,
 * checked with hasInfo, and an indexed list of StatusAndApi entries.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ReportEventsRequestOrBuilder extends
    MessageLiteOrBuilder {

    boolean hasInfo();

    DeviceInfo getInfo();

    List<ReportEventsRequest.StatusAndApi> getStatusAndApiList();

    ReportEventsRequest.StatusAndApi getStatusAndApi(int index);

    int getStatusAndApiCount();
}
