/*
 * Persists a login session as one line of space-separated fields. One factory builds a record from
 * a fresh token response by turning relative lifetimes into absolute times. The other parses a
 * stored line back in exactly the order getData writes it, so the two must change together.
 */
package com.here.hadroid.dataobject;

import com.here.hadroid.HAService;

public class StorageObjectLogin extends StorageObject {
	public final String accessToken;
	public final String tokenType;
	public final String refreshToken;
	public final String expiresIn;
	public final HAService.LoginType loginType;
	public final String userId;
	
	/**
	 * Absolute expiry times in seconds since the epoch, not milliseconds.
	 */
	public long expirationTime = 0;
	public long expirationTimeFacebook = 0;
	
	public StorageObjectLogin(String accessToken, String tokenType, String expiresIn, long expirationTime,
			String refreshToken, HAService.LoginType loginType, String userId, long expirationTimeFacebook) {
		this.accessToken = accessToken;
		this.tokenType = tokenType;
		this.expiresIn = expiresIn;
		this.expirationTime = expirationTime;
		this.refreshToken = refreshToken;
		this.loginType = loginType;
		this.userId = userId;
		this.expirationTimeFacebook = expirationTimeFacebook;
	}

	public static StorageObjectLogin createStorageObject(String data) {
		final String accessToken;
		final String tokenType;
		final String refreshToken;
		final String expiresIn;
		final long expirationTime;
		long expirationTimeFacebook;
		final HAService.LoginType loginType;
		final String userId;
		// Each step cuts the next field at the first space and keeps the rest. A missing separator
		// gives index -1 and substring throws; a non-numeric expiry makes parseLong throw
		// NumberFormatException.
		int index = data.indexOf(charSep);
		accessToken = data.substring(0, index);
		String tail = data.substring(index + 1);
		index = tail.indexOf(charSep);
		tokenType = tail.substring(0, index);
		tail = tail.substring(index + 1);
		index = tail.indexOf(charSep);
		refreshToken = tail.substring(0, index);
		tail = tail.substring(index + 1);
		index = tail.indexOf(charSep);
		expiresIn = tail.substring(0, index);
		tail = tail.substring(index + 1);
		index = tail.indexOf(charSep);
		expirationTime = Long.parseLong(tail.substring(0, index));
		tail = tail.substring(index + 1);
		index = tail.indexOf(charSep);
		expirationTimeFacebook = Long.parseLong(tail.substring(0, index));
		tail = tail.substring(index + 1);
		index = tail.indexOf(charSep);
		String loginTypeString = tail.substring(0, index);
		
		// userId takes everything after the seventh space, so it alone may contain spaces; the
		// earlier fields must not.
		userId = tail.substring(index + 1);
		
		// The login type is recovered from the first letter of its stored string form: H gives
		// HereAccount, F gives FaceBook, and anything else gives Google.
		if (loginTypeString.startsWith("H"))
			loginType = HAService.LoginType.HereAccount;
		else if (loginTypeString.startsWith("F"))
			loginType = HAService.LoginType.FaceBook;
		else
			loginType = HAService.LoginType.Google;
		StorageObjectLogin obj = new StorageObjectLogin(accessToken, tokenType, expiresIn, 
									expirationTime, refreshToken, loginType, userId, expirationTimeFacebook);
		return obj;
	}

	public static StorageObjectLogin createStorageObject(String accessToken, String tokenType, String expiresIn, String refreshToken, 
			HAService.LoginType loginType, String userId, long facebookExpiresIn) {
		// defaults to 24 hours when expiresIn is not a number
		long expiresInSeconds = 86400;
		// Long.valueOf throws NumberFormatException for null or non-numeric text, which keeps the
		// 86400 default. The raw expiresIn string is still stored unchanged.
		try {
			expiresInSeconds = Long.valueOf(expiresIn);
		} catch (NumberFormatException e) {
		}
		// Converts the relative lifetime to an absolute time: with the clock at 1000 s and
		// expiresIn "3600", expirationTime is 4600.
		final long expirationTime = (System.currentTimeMillis()/1000) + expiresInSeconds;

		// facebookExpiresIn is added as seconds in the same way, for example 1000 + 2592000 =
		// 2593000.
		long expirationTimeFacebook = (System.currentTimeMillis()/1000) + facebookExpiresIn;
		StorageObjectLogin obj = new StorageObjectLogin(accessToken, tokenType, expiresIn, 
									   expirationTime, refreshToken, loginType, userId, expirationTimeFacebook);
		return obj;
	}

	@Override
	public String getFileName() { 
		return TOKEN_DATA_FILE; 
	}

	@Override
	public String getData() {
		StringBuilder versData = new StringBuilder();

		// The order of fields here must match the parse order in createStorageObject(String).
		// userId goes last with no trailing separator.
		versData.append(accessToken).append(strSep);
		versData.append(tokenType).append(strSep);
		versData.append(refreshToken).append(strSep);
		versData.append(expiresIn).append(strSep);
		versData.append(expirationTime).append(strSep);
		versData.append(expirationTimeFacebook).append(strSep);
		versData.append(loginType).append(strSep);
		versData.append(userId);
		return versData.toString();
	}

}
