package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * Responsible to encode DENM Java model objects into DENM binary stream and decode binary streams
 * to DENM model objects
 */
public abstract class DENMCoder {

    /** Create a new DENM coder object. */
    public static DENMCoder createCoder() {
        // The concrete coder comes from DENMFactory. Java bytes are signed, so UPER octets 128 to
        // 255 appear as negative values in encode and decode arrays.
        return DENMFactory.createCoder();
    }

    /**
     * Converts a {@link DENM} instance into an ASN1 binary representation.
     * @param denm  Instance to be encoded into an binary representation
     * @return      Binary stream
     */
    public abstract byte[] encode(DENM denm);

    /**
     * Converts a binary stream to an DENM instance.
     * @param bytes byte array (uint8_t from the DENM UPER spec)
     * @return      DENM instance
     */
    public abstract DENM decode(byte[] bytes);

}
