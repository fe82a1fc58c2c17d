package com.here.hadroid;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Connection settings for the account service. Country and language start empty and are filled
 * from the device when a context is given.
 */
public class HAServiceConfiguration {
	public enum realmEnum {None,HERE,Test,Jaguar,LandRover}
	
	public final static String ACCESSKEYID = "accessKeyId";
	public final static String ACCESSKEYSECRET = "accessKeySecret";
	public final static String REALM = "realm";
	public final static String HAENV = "haEnv";
	
	public String countryCode;
	public String languageCode;
	public int    connectionTimeout;
	public int    socketTimeout;
	public int    tokenExpiresIn;
	public int    expiresInFacebookToken;
	
	static public int defaultConnectionTimeoutMilliSecs = 10*1000;
	static public int defaultSocketTimeoutMilliSecs     = 20*1000;
	
	public String serviceUrl;
	public String realm;
	
	public boolean useClientSigning = true;
	
	/**
	 * Configure the timeout for connecting to the service at the remote host.
	 * The timeout is in milliseconds.  The default time is 10 seconds.
	 * @param connectionTimeout The timeout in milliseconds.
	 */
	public void setConnectionTimeout(int connectionTimeout) {
		// Zero means use the default, so 0 gives 10000 ms. Negative values are stored as given.
		this.connectionTimeout = (0 == connectionTimeout ? defaultConnectionTimeoutMilliSecs : connectionTimeout);
	}
	
	/**
	 * This setter allows explicitly setting the country three letter code.  Normally you would not specify the countryCode since
	 * it will be gleaned from the device.  However, if you do want to set it, then you can do so here.
	 * @param countryCode CountryCode in three letter code (e.g. USA instead of US) must match the ISO specification
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	public void setFacebookTimeout(int minutes) {
		// Stored in seconds, so 60 minutes becomes 3600. Above 35791394 minutes the int product
		// overflows.
		this.expiresInFacebookToken = minutes * 60;
	}
	
	/**
	 * This setter allows explicitly setting the language two letter code.  Normally you would not specify the languageCode since
	 * it will be gleaned from the device.  However, if you do want to set it, then you can do so here.
	 * @param languageCode LanguageCode in two letter code (e.g. en for english) must match the ISO specification
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	
	/**
	 * Configure the timeout for socket access once connected.
	 * The timeout is in milliseconds.  The default time is 20 seconds.
	 * @param socketTimeout The timeout in milliseconds.
	 */
	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = (0 == socketTimeout ? defaultSocketTimeoutMilliSecs : socketTimeout);
	}
	
	/**
	 * Get the current connection timeout value in milliseconds.
	 */
	public int getConnectionTimeout() {
		return connectionTimeout;
	}
	
	public String getCountryCode() {
		return countryCode;
	}
	
	public String getLanguageCode() {
		return languageCode;
	}
	
	/**
	 * Get the current socket timeout value in milliseconds.
	 */
	public int getSocketTimeout() {
		return socketTimeout;
	}
	
	public int getTokenExpiresIn() {
		return tokenExpiresIn;
	}
	
	/**
	 * @param useClientSigning Whether client signing is to be used when accessing the service.
	 */
	public void setUseClientSigning(boolean useClientSigning) {
		this.useClientSigning = useClientSigning;
	}
	
	public boolean isUseClientSigning() {
		return useClientSigning;
	}
	
	
	/**
	 * 
	 * @param expires Provide the number of seconds that validity of the freshly received token is desired.
	 */
	public void setTokenExpiresIn(int expires) {
		this.tokenExpiresIn = expires;
	}
	
	/**
	 * Country lookup order is SIM country, then network country, then the locale's country. Each
	 * step has its own try, so a failure in one still lets the next run.
	 */
	public HAServiceConfiguration(Context context, HAService.HAEnvironment env) {
		this.connectionTimeout = defaultConnectionTimeoutMilliSecs; 
		this.socketTimeout     = defaultSocketTimeoutMilliSecs;
		this.tokenExpiresIn    = 0;
		
		this.serviceUrl = getServiceUrlForEnvironment(env);
		
		this.countryCode = "";
		this.languageCode = "";
		
		this.expiresInFacebookToken = 2592000; // 30 days in seconds
		
		// Without a context nothing can be queried, so fixed defaults are used.
		if (null == context) {
			countryCode = "USA";
			languageCode = "en";
		} else {
			String country = null;
			String language = null;
			try {
				// Any exception here is printed and the next source is tried. This includes an
				// unknown two-letter code thrown from toIso3Country.
				TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (null != manager) {
					int simState = manager.getSimState();
					// skip the SIM country when no SIM is present (state 1)
					if (simState != 1) {
						country = toIso3Country(manager.getSimCountryIso());
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			try {
				if (null == country || country.isEmpty()) {
					TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					if (null != manager) {
						country = toIso3Country(manager.getNetworkCountryIso());
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			try {
				// This writes countryCode directly. It is overridden below only if a three-letter
				// code came from the SIM or the network.
				if ((null == country || country.isEmpty()) && (null != context.getResources().getConfiguration().locale)) {
					this.countryCode = context.getResources().getConfiguration().locale.getISO3Country();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			try {
				if (null != context.getResources().getConfiguration().locale)
					language = context.getResources().getConfiguration().locale.getLanguage();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			// Values of any other length are dropped, leaving whatever was set above, possibly
			// empty.
			if ((null != country) && (3 == country.length()))
				this.countryCode = country;
			if ((null != language) && (2 == language.length()))
				this.languageCode = language;
		}
	}

	/**
	 * The URL is chosen by the enum's ordinal, so reordering the environment constants changes
	 * which host each one reaches. A null env throws NullPointerException, and ordinals above 4
	 * fall to the default.
	 */
	public static String getServiceUrlForEnvironment(HAService.HAEnvironment env) {
		
		String serviceUrl;
		
		// environments are matched by declaration order
		switch(env.ordinal()) {
		case 1:
			serviceUrl = "https://qa.account.api.example/";
			break;
		case 2:
			serviceUrl = "https://stg.account.api.example/";
			break;
		case 3:
			serviceUrl = "https://account.api.example/";
			break;
		case 4:
			serviceUrl = "https://cc.account.api.example/";
			break;
		case 0:
			serviceUrl = "http://10.0.2.2:9000/";
			break;
		default:
			serviceUrl = "https://qa.account.example/";
		}
		
		return serviceUrl;
	}
	
	/**
	 * Two-letter codes are converted through Locale, e.g. "us" gives "USA". Null and codes of
	 * other lengths, including empty, are returned unchanged.
	 */
	public final String toIso3Country(String Country) {
		String threeLetterCountryCode = Country;
		
		if ((null != Country) && Country.length()==2) {
			Locale tempLocale = new Locale("en",Country);
			threeLetterCountryCode = tempLocale.getISO3Country();
		}
		
		return threeLetterCountryCode;
	}
	
}
