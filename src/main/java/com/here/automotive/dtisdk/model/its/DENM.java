package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The DENM is the whole message: the ITS PDU header and the decentralized environmental
 * notification message it carries.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, Annex A, A.1</i>
 */
public abstract class DENM {

    /** Creates a new instance of {@link DENM}. */
    public static DENM createDENM() {
        return DENMFactory.createDENM();
    }

    public abstract ItsPDUHeader getItsHeader();

    public abstract void setItsHeader(ItsPDUHeader itsHeader);

    public abstract DecentralizedEnvironmentalNotificationMessage getDecentralizedEnvironmentalNotificationMessage();

    public abstract void setDecentralizedEnvironmentalNotificationMessage(
            DecentralizedEnvironmentalNotificationMessage message);
}
