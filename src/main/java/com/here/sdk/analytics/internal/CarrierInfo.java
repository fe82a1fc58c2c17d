/*
 * An immutable value holding the carrier name, mobile country code and mobile network code as
 * strings, set once by the constructor and shown by toString.
 */
package com.here.sdk.analytics.internal;

/** Device carrier info */
public final class CarrierInfo {
    public final String carrierName;

    /** Mobile carrier name */

    public String getCarrierName() {
        return carrierName;
    }

    /**
     * Held as a String rather than a number, so a code such as 01 keeps its leading zero.
     */
    public final String mobileCountryCode;

    /** Mobile country code (MCC) */

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public final String mobileNetworkCode;

    /** Mobile network code (MNC) */

    public String getMobileNetworkCode() {
        return mobileNetworkCode;
    }

    /** Constructs a full instance */
    public CarrierInfo(
            String carrier_name,
            String mobile_country_code,
            String mobile_network_code) {
        this.carrierName = carrier_name;
        this.mobileCountryCode = mobile_country_code;
        this.mobileNetworkCode = mobile_network_code;
    }

    @Override
    public String toString() {
        // Fields print in order, for example
        // CarrierInfo{carrierName=X,mobileCountryCode=262,mobileNetworkCode=01}.
        return "CarrierInfo{" +
                "carrierName=" + carrierName + "," +
                "mobileCountryCode=" + mobileCountryCode + "," +
                "mobileNetworkCode=" + mobileNetworkCode +
                "}";
    }

}
