package com.here.dti;

import com.here.components.data.DtiMapLink;
import com.here.iot.dtisdk2.ReceivedMessage;

/**
 * The received DTI messages as markers on the map.
 */
public interface DtiMap {

    void setMessagesVisibility(boolean visible);

    /**
     * Selects or deselects the marker of the link; selecting one deselects the others.
     *
     * @return true if the map has a marker for the link
     */
    boolean select(DtiMapLink<ReceivedMessage.Id> dtiMapLink, boolean isSelected);

    /**
     * The link of the message's marker, or null if the map has none.
     */
    DtiMapLink<ReceivedMessage.Id> getDtiMapLink(ReceivedMessage.Id dtiId);
}
