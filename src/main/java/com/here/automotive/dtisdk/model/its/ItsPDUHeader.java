package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The ItsPduHeader DF Container comprising header which is protocol version, message id and station id.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, Annex A, A.1</i>
 */
public abstract class ItsPDUHeader {

    /**
     * Protocol version value to pass to setProtocolVersion; the header does not fill it in by
     * itself.
     */
    public static final long CURRENTVERSION = 1L;

    /** Creates a new instance of {@link ItsPDUHeader}. */
    public static ItsPDUHeader create() {
        return DENMFactory.createItsPDUHeader();
    }

    public abstract long getProtocolVersion();

    public abstract MessageId getMessageId();

    /**
     * Station IDs are held as long, like those in ActionId.
     */
    public abstract long getStationId();

    public abstract void setProtocolVersion(long protocolVersion);

    public abstract void setMessageId(MessageId messageId);

    public abstract void setStationId(long stationId);

}
