/*
 * Terms-reacceptance data kept in the TOS data file: a token plus four URLs.
 * parseTermsReacceptanceResponse builds it from a JSON response. The string constructor parses the
 * space-separated line that getData writes, and the five-argument constructor stores values
 * directly.
 */
package com.nokia.hadroid.dataobject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StorageObjectTOS extends StorageObject {
    private final static String TOSTokenKey = "termsReacceptanceToken";
    private final static String TOSUrlKey = "url";
    private final static String TOStosKey = "tos";
    private final static String TOSppKey = "pp";
    private final static String TOStosJsonKey = "tosJSON";
    private final static String TOSppJsonKey = "ppJSON";
    public final String termsReacceptanceToken;
    public final String tosURL;
    public final String ppURL;
    public final String tosJsonURL;
    public final String ppJsonURL;

    public static StorageObjectTOS createStorageObject(String data) {
        return new StorageObjectTOS(data);
    }

	/**
	 * Returns null when no non-blank token could be read. Otherwise it returns an object in which
	 * each blank or missing URL is replaced by INVALID_URL, so the stored line keeps five
	 * space-separated fields.
	 */
	public static StorageObjectTOS parseTermsReacceptanceResponse(
			String response) {
		StorageObjectTOS object = null;
		String token = null;
		String tos = null;
		String pp = null;
		String tosJson = null;
		String ppJson = null;

		try {
			JSONObject tempData = (JSONObject) new JSONTokener(response)
					.nextValue();
			token = tempData.getString(TOSTokenKey);
			// The "url" member is read as a string, and its text is parsed again as a JSON object
			// that holds tos, pp, tosJSON and ppJSON.
			tempData = (JSONObject) new JSONTokener(tempData
					.getString(TOSUrlKey)).nextValue();
			tos = tempData.getString(TOStosKey);
			pp = tempData.getString(TOSppKey);
			tosJson = tempData.getString(TOStosJsonKey);
			ppJson = tempData.getString(TOSppJsonKey);
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (token != null && !token.trim().isEmpty()) {
				if (tos == null || tos.trim().isEmpty())
					tos = INVALID_URL;
				if (pp == null || pp.trim().isEmpty())
					pp = INVALID_URL;
				if (tosJson == null || tosJson.trim().isEmpty())
					tosJson = INVALID_URL;
				if (ppJson == null || ppJson.trim().isEmpty())
					ppJson = INVALID_URL;
				object = new StorageObjectTOS(token, tos, pp, tosJson, ppJson);
			}
		}
		return object;
	}

    /**
     * The first four fields are cut at each space and the trimmed remainder becomes ppJsonURL; a
     * line with fewer than four spaces makes substring throw StringIndexOutOfBoundsException.
     */
    public StorageObjectTOS(String data) {
        int endIndex = data.indexOf(charSep);
        this.termsReacceptanceToken = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.tosURL = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.ppURL = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        endIndex = data.indexOf(charSep);
        this.tosJsonURL = data.substring(0, endIndex);
        data = data.substring(endIndex + 1);

        this.ppJsonURL = data.trim();
    }

    public StorageObjectTOS(String termsReacceptanceToken, String tosURL,
                             String ppURL, String tosJsonURL, String ppJsonURL) {
        this.termsReacceptanceToken = termsReacceptanceToken;
        this.tosURL = tosURL;
        this.ppURL = ppURL;
        this.tosJsonURL = tosJsonURL;
        this.ppJsonURL = ppJsonURL;
    }

    @Override
    public String getData() {
        StringBuilder builder = new StringBuilder();
        builder.append(termsReacceptanceToken).append(strSep);
        builder.append(tosURL).append(strSep);
        builder.append(ppURL).append(strSep);
        builder.append(tosJsonURL).append(strSep);
        builder.append(ppJsonURL);
        return builder.toString();
    }

    @Override
    public String getFileName() {
        return TOS_DATA_FILE;
    }
}
