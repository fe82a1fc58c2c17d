package com.nokia.scbe.droid.backends;

/**
 *	The configuration for the server
 */
public class ServiceConfiguration
{
    /**
     * The URL to the SCBE server
     */
    public String ServiceUrl;

    /**
     * The authentication header
     */
    public String AuthenticationHeader;
}
