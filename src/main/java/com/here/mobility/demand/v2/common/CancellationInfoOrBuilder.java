package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Enum fields come in pairs: ...Value returns the raw int, and the other getter returns the
 * CancellationInfo constant.
 */
public interface CancellationInfoOrBuilder extends o0 {

    int getStatusValue();

    CancellationInfo.Status getStatus();

    int getStatusReasonValue();

    CancellationInfo.StatusReason getStatusReason();

    long getRequestTimeMs();

    int getCancellingPartyValue();

    CancellationInfo.Party getCancellingParty();

    int getCancelReasonCategoryValue();

    CancellationInfo.CancelReasonCategory getCancelReasonCategory();

    String getCancelReason();

    j_2
    getCancelReasonBytes();
}
