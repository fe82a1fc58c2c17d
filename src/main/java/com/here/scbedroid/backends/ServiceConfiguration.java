/*
 * Holds per-instance settings; the web-service backend builds every request URL from ServiceUrl.
 */
package com.here.scbedroid.backends;

public class ServiceConfiguration {

    public static String ConfigurableServiceURL;

    public String ServiceUrl;
    public String AuthenticationHeader;
}
