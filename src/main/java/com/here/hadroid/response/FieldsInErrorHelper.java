package com.here.hadroid.response;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class helps parse JSON "fieldsInError" objects. An example of such an object is:<br>
 * {@code
 * "errorFields": [{"errorCode": 400010,"message": "Invalid Request Data - accountType. Allowed values [employee, guest].","name": "accountType"}]
 * }<br>
 * Used by {@link HAResponse} to optionally parse the ServerErrorMessage as a fieldsInError object.
 * Can also be used independetly if needed.<br><br>
 *
 */
public class FieldsInErrorHelper {

    /** Array of names of the fields in error to be easily accessed outside this class */
    public String[] mNamesStrArray;

    /** The parsed Json object containing the information for fieldsInError */
    public JSONObject mFieldsInError;

    /** Constructor
     * @param jsonObject the plaintext Json formatting of the fieldsInError
     */
    public FieldsInErrorHelper(String jsonObject) {
        try {
            final JSONObject errObj = new JSONObject(jsonObject);
            final JSONArray errorFields = errObj.getJSONArray("errorFields");

            final JSONArray namesJsonArray = new JSONArray();              // to help transform into JSONObject
            mNamesStrArray = new String[errorFields.length()];          // to send list of fieldNames

            for (int i = 0; i < errorFields.length(); i++) {
                JSONObject some = (JSONObject) errorFields.get(i);
                String name = (String) some.get("name");
                namesJsonArray.put(name);

                mNamesStrArray[i] = name;
            }

            // Transform the JSONArray of fieldsInError into a JSONObject with the field names as keys
            mFieldsInError = errorFields.toJSONObject(namesJsonArray);
        } catch (final JSONException e) {
        }
    }

     // Returns the error code for the given fieldName field
    public int getErrorCodeForField(String fieldName) {
        int errorCode = 0;
        if (mFieldsInError == null) return errorCode;

        try {
            JSONObject field = mFieldsInError.getJSONObject(fieldName);
            errorCode = field.getInt("errorCode");
        } catch (JSONException e) {
        }

        return errorCode;
    }

    // Returns the error message for the given fieldName field
    public String getErrorForField(String fieldName) {
        String errMsg = null;
        if (mFieldsInError == null) return errMsg;
        try {
            JSONObject field = mFieldsInError.getJSONObject(fieldName);
            errMsg = field.get("message").toString();

        } catch (JSONException e) {
        }

        return errMsg;
    }

    // 0 if has none (or if unknown error)
    public int getNumFieldsInError() {
        try {
            return mFieldsInError.length();
        } catch (Exception e) {
            return 0;
        }
    }

    // Return iterator on set of field names, need to check if iterator has more
    public Iterator<String> getFieldsInErrorIterator() {
        return mFieldsInError.keys();
    }

    // Return array of field names (method to use instead of iterator if easier)
    public String[] getFieldsInErrorArray() {
        return mNamesStrArray;
    }

    /**
     * This method extracts the <b>errorCode</b>, <b>message</b> and <b>errorID</b> fields from a Server Error and
     * sets them in HAResponse
     */
    public static void setConvenienceErrorFields(HAResponse r) {
        if (r.ServerErrorMessage == null || r.ServerErrorMessage.isEmpty()) return;
        JSONObject json_errInfo;

        try {
            json_errInfo = new JSONObject(r.ServerErrorMessage);
        } catch (JSONException e) {
            return; // invalid JSON - return without adding new HAResponse properties
        }

        int err_code = 0;
        try {
            err_code = json_errInfo.getInt("errorCode");
        } catch (JSONException e) {
        }

        String message = null;
        try {
            message = json_errInfo.getString("message");
        } catch (JSONException e) {
        }

        String errorId = null;
        try {
            errorId = json_errInfo.getString("errorId");
        } catch (JSONException e) {

        }

        // Set the detailed ErrorId, ErrorCode and ErrorMessage
        r.setError(err_code, message, errorId);
    }
}
