package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by the message and its builder.
 */
public interface CancellationInfoOrBuilder extends o0 {
    String getCancelReason();

    j_2 getCancelReasonBytes();

    CancellationInfo.Party getCancellingParty();

    int getCancellingPartyValue();
}
