/*
 * Holds a terms re-acceptance token and four document URLs, built either from a JSON server
 * response or from a stored space-separated string. parseTermsReacceptanceResponse reads the token
 * at the top level, then reads the value under "url" as text and parses that text again as a JSON
 * object to get the four URLs. getData joins the five values with single spaces and
 * createStorageObject splits that form back, so the two must stay in step. getFileName gives the
 * fixed name of the storage file.
 */
package com.here.hadroid.dataobject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StorageObjectTOS extends StorageObject {
    public final String termsReacceptanceToken;
    public final String tosURL;
    public final String ppURL;
    public final String tosJsonURL;
    public final String ppJsonURL;
    /**
     * Key of the token in the outer object; the four URL keys below are read from the inner object
     * found under TOSUrlKey.
     */
    public final static String TOSTokenKey = "termsReacceptanceToken";
    public final static String TOSUrlKey = "url";
    public final static String TOStosKey = "tos";
    public final static String TOSppKey = "pp";
    public final static String TOStosJsonKey = "tosJSON";
    public final static String TOSppJsonKey = "ppJSON";

    public StorageObjectTOS(String termsReacceptanceToken, String tosURL,
            String ppURL, String tosJsonURL, String ppJsonURL) {
        super();
        this.termsReacceptanceToken = termsReacceptanceToken;
        this.tosURL = tosURL;
        this.ppURL = ppURL;
        this.tosJsonURL = tosJsonURL;
        this.ppJsonURL = ppJsonURL;
    }

    /**
     * Returns null when no non-blank token was read; otherwise returns an object whose missing or
     * blank URLs are replaced by the text Invalid_URL. All reads share one try, so a failure stops
     * the later reads: a missing pp leaves pp, tosJSON and ppJSON null, and all three become
     * Invalid_URL.
     */
    static public StorageObjectTOS parseTermsReacceptanceResponse(String response) {
        String termsReacceptanceToken = null;
        String tos = null;
        String pp = null;
        String tosJSON = null;
        String ppJSON = null;

        try {
            JSONObject json_data = (JSONObject) new JSONTokener(response).nextValue();
            termsReacceptanceToken = json_data.getString(TOSTokenKey);
            json_data =
                    (JSONObject) new JSONTokener(json_data.getString(TOSUrlKey)).nextValue();
            tos = json_data.getString(TOStosKey);
            pp = json_data.getString(TOSppKey);
            tosJSON = json_data.getString(TOStosJsonKey);
            ppJSON = json_data.getString(TOSppJsonKey);
        } catch (JSONException e) {
            // Missing fields fall back to "Invalid_URL" below
        }
        // A blank token such as "  " counts as missing, so the method returns null and the URL
        // fallbacks are never applied.
        if (termsReacceptanceToken == null || termsReacceptanceToken.trim().isEmpty()) {
            termsReacceptanceToken = null;
        } else {
            if (tos == null || tos.trim().isEmpty()) {
                tos = "Invalid_URL";
            }
            if (pp == null || pp.trim().isEmpty()) {
                pp = "Invalid_URL";
            }
            if (tosJSON == null || tosJSON.trim().isEmpty()) {
                tosJSON = "Invalid_URL";
            }
            if (ppJSON == null || ppJSON.trim().isEmpty()) {
                ppJSON = "Invalid_URL";
            }
            return new StorageObjectTOS(termsReacceptanceToken, tos, pp, tosJSON, ppJSON);
        }
        return null;
    }

    /**
     * Reverses getData by cutting at the first four spaces: the first four pieces become the token
     * and three URLs, and the rest, trimmed, becomes ppJsonURL, so "t a b c d" gives t, a, b, c
     * and d. Values must not contain spaces, and the data needs at least four spaces; with fewer,
     * indexOf returns -1 and substring throws.
     */
    public static StorageObjectTOS createStorageObject(String data) {
        String termsReacceptanceToken, tosURL, ppURL, tosJsonURL, ppJsonURL;
        int indx = data.indexOf(' ');
        termsReacceptanceToken = data.substring(0, indx);
        String newString = data.substring(indx + 1);
        indx = newString.indexOf(' ');
        tosURL = newString.substring(0, indx);
        newString = newString.substring(indx + 1);
        indx = newString.indexOf(' ');
        ppURL = newString.substring(0, indx);
        newString = newString.substring(indx + 1);
        indx = newString.indexOf(' ');
        tosJsonURL = newString.substring(0, indx);
        ppJsonURL = newString.substring(indx + 1).trim();
        return new StorageObjectTOS(termsReacceptanceToken, tosURL, ppURL, tosJsonURL, ppJsonURL);
    }

    @Override
    public String getData() {
        // A null field is written as the text null, which createStorageObject reads back as that
        // text, not as null.
        return termsReacceptanceToken + " " + tosURL + " " + ppURL + " " + tosJsonURL + " "
                + ppJsonURL;
    }

    @Override
    public String getFileName() {
        return "TOSDataFile";
    }
}
