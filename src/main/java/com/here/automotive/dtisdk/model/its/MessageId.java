package com.here.automotive.dtisdk.model.its;

import java.util.NoSuchElementException;

/**
 * from ETSI TS 102 894-2 V1.3.1: MessageID ::= INTEGER (0..255) messageID_rfu1
 * MessageID ::= 0 messageID_denm MessageID ::= 1 messageID_cam MessageID ::= 2
 * messageID_poi MessageID ::= 3 /* this value is not yet standardised messageID_spat MessageID ::= 4 /* this value is not yet standardised
 * messageID_map MessageID ::= 5 /* this value is not yet standardised
 * messageID_ivi MessageID ::= 6 /* this value is not yet standardized
 * messageID_ev_rsr MessageID ::= 7 /* this value is not yet standardised
 * messageID_rfu2 MessageID ::= 8 - 253 messageID_rfu3 MessageID ::= 254
 * messageID_future_use MessageID ::= 255
 * 
 * TODO extend!
 * 
 */
public enum MessageId {

    /**
     * Numbering starts at 1 here: denm is 1, cam 2, and so on up to ev_rsr at 7.
     */
    messageID_denm(1),

    messageID_cam(2),

    messageID_poi(3),

    messageID_spat(4),

    messageID_map(5),

    messageID_ivi(6),

    messageID_ev_rsr(7);

    MessageId(int id) {
        value = id;
    }

    /**
     * 
     * @return value of message id item.
     */
    public final int value() {
        return value;
    }

    /**
     * 
     * @param id
     *            - value of the item MessageId.
     * 
     * @return MessageId item.
     */
    public static MessageId byValue(int id) {
        for (final MessageId messageId : MessageId.values()) {
            if (messageId.value() == id) {
                return messageId;
            }
        }
        // Unlisted ids, including 0 and 8 to 255, throw here instead of returning null.
        throw new NoSuchElementException();
    }

    int value;
}
