/*
 * Login tokens kept in the token data file. One constructor builds the object from token values
 * and computes expiry times in epoch seconds; the other parses the line that getData writes. The
 * line holds accessToken, tokenType, refreshToken, expiresIn, expirationTime,
 * expirationTimeFacebook, loginType and userId in that order, separated by single spaces.
 */
package com.nokia.hadroid.dataobject;

import com.nokia.hadroid.HAService;

public class StorageObjectLogin extends StorageObject {
    public final String accessToken;
    public final String tokenType;
    public final String refreshToken;
    public final String expiresIn;
    /**
     * Absolute expiry in seconds since the epoch, not a duration.
     */
    public long expirationTime = 0;
    public long expirationTimeFacebook = 0;
    public final HAService.LoginType loginType;
    public final String userId;

    public static StorageObjectLogin createStorageObject(String data) {
        return new StorageObjectLogin(data);
    }

    public StorageObjectLogin(String accessToken, String tokenType,
                              String expiresIn, String refreshTokenString, HAService.LoginType loginType, String userId, int faceBookExpireTime) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshTokenString;
        this.expiresIn = expiresIn;
        this.loginType = loginType;
        this.userId = userId;

        // A lifetime of one day in seconds is used when expiresIn is not a number; Integer.valueOf
        // also throws NumberFormatException for null, so a missing value falls back too. At 1000
        // s, "3600" gives expirationTime 4600 and "abc" gives 87400.
        long newtime = 86400L;
        try {
            newtime = Integer.valueOf(expiresIn);
        } catch (NumberFormatException e) {
            // keep the default lifetime
        }
        
		/* newtime is expiration time *second* */
		this.expirationTime = newtime
				+ System.currentTimeMillis() / 1000;
		
        // faceBookExpireTime is a duration in seconds added to the current time; 5000 at 1000 s
        // gives 6000.
        this.expirationTimeFacebook = System.currentTimeMillis() / 1000
                + Integer.valueOf(faceBookExpireTime);
    }

    /**
     * Each field before userId is cut at the next space, so none of them may contain a space. A
     * missing separator makes indexOf return -1 and substring throw
     * StringIndexOutOfBoundsException. Both expiry values go through Integer.parseInt, so they
     * must fit in an int.
     */
    public StorageObjectLogin(String data) {
        int endIndex = data.indexOf(charSep);
        this.accessToken = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.tokenType = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.refreshToken = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.expiresIn = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.expirationTime = Integer.parseInt(data.substring(0, endIndex));
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.expirationTimeFacebook = Integer.parseInt(data.substring(0,
                endIndex));
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        String tempLoginType = data.substring(0, endIndex);
        // Any stored login type that begins with "H" becomes HereAccount; anything else becomes
        // FaceBook.
        if (tempLoginType.startsWith("H"))
            this.loginType = HAService.LoginType.HereAccount;
        else
            this.loginType = HAService.LoginType.FaceBook;
        data = data.substring(endIndex + 1);
        // userId takes the rest of the line, so it is the one field that may contain spaces.
        this.userId = data;
    }

    @Override
    public String getData() {
        StringBuilder builder = new StringBuilder();
        builder.append(accessToken).append(strSep);
        builder.append(tokenType).append(strSep);
        builder.append(refreshToken).append(strSep);
        builder.append(expiresIn).append(strSep)
                .append(expirationTime).append(strSep)
                .append(expirationTimeFacebook).append(strSep);
        builder.append(loginType).append(strSep);
        builder.append(userId);
        return builder.toString();
    }

    @Override
    public String getFileName() {
        return TOKEN_DATA_FILE;
    }
}
