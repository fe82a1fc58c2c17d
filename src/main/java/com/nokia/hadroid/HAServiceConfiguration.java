/*
 * Holds settings for the account service: base URL per environment, connection and socket
 * timeouts, token expiry, and the country and language sent with each request. The constructor
 * detects country and language from the device. It tries the SIM country, then the network
 * country, then the configured locale, converting to three-letter codes. Without a Context it uses
 * fixed defaults; when detection fails the codes stay empty strings.
 */
package com.nokia.hadroid;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.nokia.hadroid.HAService.HAEnvironment;

import java.util.Locale;

public class HAServiceConfiguration {
	public final static String CLIENTID = "clientId";
	public final static String CLIENTSECRET = "clientSecret";
	public final static String HAENV = "haEnv";
	public final static String REALM = "realm";
	/**
	 * Mutable statics read at construction and whenever a timeout setter receives 0. Changing them
	 * affects later instances and later resets, not values already stored.
	 */
	public static int defaultConnectionTimeoutMilliSecs = 10000;
	public static int defaultSocketTimeoutMilliSecs = 20000;
	private int connectionTimeoutMilliSecs = defaultConnectionTimeoutMilliSecs;

	/**
	 * Expiry passed into StorageObjectLogin on login. setFacebookTimeout stores minutes times 60,
	 * so setFacebookTimeout(43200) gives the default 2592000.
	 */
	public int expiresInFacebookToken;
	private String countryCode;
	private String languageCode;
	private int socketTimeoutMilliSecs = defaultSocketTimeoutMilliSecs;
	public final String serviceUrl;
	public realmEnum realm;

    public enum realmEnum {
        None,
        HERE,
        Test,
        Jaguar
    }

	/**
	 * Two-letter codes become ISO 3166 alpha-3 through Locale, e.g. "de" becomes "DEU". Other
	 * lengths, including empty and null, pass through unchanged. getISO3Country can throw
	 * MissingResourceException for unknown codes; detectLocale's try blocks catch it.
	 */
	private String toIso3Country(String country)
	{
		if ( country != null && country.length() == 2 )
		{
	        final Locale locale = new Locale("en", country);
	        country = locale.getISO3Country();
		}
		return country;
	}

	private void detectLocale(final Context mContext)
	{
        // Each lookup sits in its own try, so an exception in one falls through to the next.
        String mPhoneCountryCode = null;

		// isSimPresent counts every SIM state except ABSENT as present.
		try {
			// first try sim card
			final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);

			// check if sim card is present
			if ( tm != null && isSimPresent(tm))
			{
				// convert iso2 to iso3
				mPhoneCountryCode = toIso3Country(tm.getSimCountryIso());
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		try {
			// check if network code is available for scenarios where roaming
			// may be required
			if ( mPhoneCountryCode == null || mPhoneCountryCode.isEmpty() )
			{
				final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
				if ( tm != null )
				{
					// convert iso2 to iso3
					mPhoneCountryCode = toIso3Country(tm.getNetworkCountryIso());
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		try {
			// fall back to locale if no code detected
			if ( (mPhoneCountryCode == null || mPhoneCountryCode.isEmpty()) && mContext.getResources().getConfiguration().locale != null )
			{
				// The locale fallback writes countryCode directly, unlike the phone-derived code,
				// which is applied at the end.
				this.countryCode = mContext.getResources().getConfiguration().locale.getISO3Country();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		String mLang = null;
		try {
			if ( mContext.getResources().getConfiguration().locale != null )
			{
				mLang = mContext.getResources().getConfiguration().locale.getLanguage();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// A non-empty phone-derived code of another length, e.g. an empty-converted or
		// unconvertible one, is dropped here. Because it also blocked the locale fallback,
		// countryCode stays an empty string.
		if ( mPhoneCountryCode != null && mPhoneCountryCode.length() == 3 )
		{
			this.countryCode = mPhoneCountryCode;
		}
		// Language is kept only as a two-letter code; any other length leaves the empty default.
		if ( mLang != null && mLang.length() == 2 )
		{
			this.languageCode = mLang;
		}
	}

	/**
	 * Country and language start as empty strings so failed detection leaves "" rather than null.
	 */
	public HAServiceConfiguration(final Context mContext, final HAEnvironment haEnvironment) {
		this.serviceUrl = getServiceUrlForEnvironment(haEnvironment);
		this.countryCode = "";
		this.languageCode = "";
		this.expiresInFacebookToken = 2592000;

		if (mContext == null){
			this.countryCode = "USA";
			this.languageCode  = "en";
		}else{
			 detectLocale(mContext);
		}
	}


	/**
	 * Only SIM_STATE_ABSENT counts as no SIM; locked, PIN- or PUK-required, ready, unknown and
	 * unlisted states all count as present.
	 */
	private boolean isSimPresent(final TelephonyManager tm)
    {
        final int simState = tm.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
            case TelephonyManager.SIM_STATE_READY:
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return true;
            default:
                return true;
        }
    }

	/**
	 * Unlisted environments fall to the QA URL, since default shares that case.
	 */
	public static String getServiceUrlForEnvironment(final HAEnvironment haEnvironment)
    {
		String ret;
		switch (haEnvironment)
        {
	        default:
	        case QAEnvironment:
	            ret = "https://qa.accounts.example/";
	            break;
            case LocalHostEnvironment:
            	ret = "http://10.0.2.2:9000/";
            	break;
            case StagingEnvironment:
                ret = "https://stg.accounts.example/";
	            break;
	        case ProductionEnvironment:
	        	ret = "https://api.accounts.example/";
	            break;
		}
		return ret;
	}

	public int getConnectionTimeout(){ return this.connectionTimeoutMilliSecs;}
    public String getCountryCode(){ return this.countryCode;}
    public String getLanguageCode(){ return this.languageCode;}
	public int getSocketTimeout(){ return this.socketTimeoutMilliSecs;}
    /**
     * 0 restores the static default; any other value, negative included, is stored as given.
     */
    public void setConnectionTimeout(final int connectionTimeoutMilliSecs){  
    	if (connectionTimeoutMilliSecs == 0)
    	{
    		this.connectionTimeoutMilliSecs = defaultConnectionTimeoutMilliSecs;
    	}else{
    		this.connectionTimeoutMilliSecs = connectionTimeoutMilliSecs;
    	}
    }
    public void setCountryCode(final String countryCode){ this.countryCode = countryCode;}
    /**
     * Sets the timeout for FacebookExchangeToken
     * @param minutes number of minutes the Facebook token will remain valid
     * */
    public void setFacebookTimeout(final int minutes){  
    	this.expiresInFacebookToken = (minutes*60);
    }
    public void setLanguageCode(final String languageCode){ this.languageCode = languageCode;}
    /**
     * Same rule as setConnectionTimeout: 0 restores the static default, anything else is stored
     * unchanged.
     */
    public void setSocketTimeout(final int socketTimeoutMilliSecs) {
    	if (socketTimeoutMilliSecs == 0)
    	{
    		this.socketTimeoutMilliSecs = defaultSocketTimeoutMilliSecs;
    	}else{
    		this.socketTimeoutMilliSecs = socketTimeoutMilliSecs;
    	}
    }
}
