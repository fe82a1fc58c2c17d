package com.here.automotive.dtisdk.model.its;

/**
 * from ETSI TS 102 894-2 V1.3.1: WMInumber ::= OCTET STRING (SIZE(1..3))
 * 
 * 
 * 
 */
public class WMINumber {

    /**
     * 
     * @return String.
     * 
     *         to be implemented.
     */
    public String stringValue() {
        // Always returns null; the ASN.1 form is one to three octets.
        return null;
    }
}
