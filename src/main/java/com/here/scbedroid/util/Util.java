/*
 * Builds error responses for callers that report failures in a returned response instead of
 * throwing. Each factory creates an empty response of one of five types and hands it to one of
 * three setters. Each setter marks the response as Error and stores a newly built exception of a
 * fixed kind together with the same message text. The forced-offline factories pair the shared
 * forcedOfflineMessage with the unsupported-operation setter. A separate helper casts a value to a
 * type and returns null when it does not match.
 */
package com.here.scbedroid.util;

import com.here.scbedroid.ScbeListResponse;
import com.here.scbedroid.ScbeMultiCreateResponse;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static and used through
 * the class name.
 */
public abstract class Util {

    /**
     * Public, static and not final, so assigning it changes the message of every forced-offline
     * response built afterwards.
     */
    public static String forcedOfflineMessage = "Remote Operation not allowed during Forced Offline mode";

    /**
     * The exception is only stored on the response, never thrown here, so callers read Status,
     * ErrorException and ErrorMessage instead of catching anything. A null response throws
     * NullPointerException at the first assignment.
     */
    public static void setIllegalArgumentException(String message, ScbeResponseBase response) {
        response.Status = ScbeResponseBase.ScbeResponseStatus.Error;
        IllegalArgumentException exception = new IllegalArgumentException(message);
        response.ErrorException = exception;
        response.ErrorMessage = message;
    }

    /**
     * Returns foo cast to type when it is an instance, otherwise null. Because isInstance is false
     * for null, a null foo also gives null, so the caller cannot tell a null input from a wrong
     * type. For example, as(String.class, 5) yields null and as(String.class, "x") yields "x".
     */
    public static <T> T as(Class<T> type, Object foo) {
        boolean isInstance = type.isInstance(foo);
        if (isInstance) {
            return type.cast(foo);
        }
        return null;
    }

    /**
     * Same steps as setIllegalArgumentException but stores a NullPointerException, so callers can
     * tell the failure kind apart by checking the stored exception's type.
     */
    public static void setNullPointerException(String message, ScbeResponseBase response) {
        response.Status = ScbeResponseBase.ScbeResponseStatus.Error;
        NullPointerException exception = new NullPointerException(message);
        response.ErrorException = exception;
        response.ErrorMessage = message;
    }

    /**
     * T is taken from the call site's target type and is not checked at runtime, so one method
     * serves any ScbeObject subtype; the same holds for every generic factory below.
     */
    public static <T extends ScbeObject> ScbeListResponse<T> forcedOfflineErrListResponse() {
        ScbeListResponse<T> response = new ScbeListResponse<>();
        Util.setUnsupportedOperationException(forcedOfflineMessage, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeMultiCreateResponse<T> forcedOfflineErrMultiCreateResponse() {
        ScbeMultiCreateResponse<T> response = new ScbeMultiCreateResponse<>();
        Util.setUnsupportedOperationException(forcedOfflineMessage, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeResponseT<T> forcedOfflineErrResponseT() {
        ScbeResponseT<T> response = new ScbeResponseT<>();
        Util.setUnsupportedOperationException(forcedOfflineMessage, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeSynchronizeResponse<T> forcedOfflineErrSynchronizeResponse() {
        ScbeSynchronizeResponse<T> response = new ScbeSynchronizeResponse<>();
        Util.setUnsupportedOperationException(forcedOfflineMessage, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeListResponse<T> illegalArgumentListResponse(String message) {
        ScbeListResponse<T> response = new ScbeListResponse<>();
        Util.setIllegalArgumentException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeMultiCreateResponse<T> illegalArgumentMultiCreateResponse(String message) {
        ScbeMultiCreateResponse<T> response = new ScbeMultiCreateResponse<>();
        Util.setIllegalArgumentException(message, response);
        return response;
    }

    /**
     * Returns the non-generic ScbeResponse, so it needs no type argument, unlike the typed
     * factories around it.
     */
    public static ScbeResponse illegalArgumentResponse(String message) {
        ScbeResponse response = new ScbeResponse();
        Util.setIllegalArgumentException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeResponseT<T> illegalArgumentResponseT(String message) {
        ScbeResponseT<T> response = new ScbeResponseT<>();
        Util.setIllegalArgumentException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeSynchronizeResponse<T> illegalArgumentSynchronizeResponse(String message) {
        ScbeSynchronizeResponse<T> response = new ScbeSynchronizeResponse<>();
        Util.setIllegalArgumentException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeListResponse<T> nullPointerListResponse(String message) {
        ScbeListResponse<T> response = new ScbeListResponse<>();
        Util.setNullPointerException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeMultiCreateResponse<T> nullPointerMultiCreateResponse(String message) {
        ScbeMultiCreateResponse<T> response = new ScbeMultiCreateResponse<>();
        Util.setNullPointerException(message, response);
        return response;
    }

    public static ScbeResponse nullPointerResponse(String message) {
        ScbeResponse response = new ScbeResponse();
        Util.setNullPointerException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeResponseT<T> nullPointerResponseT(String message) {
        ScbeResponseT<T> response = new ScbeResponseT<>();
        Util.setNullPointerException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeSynchronizeResponse<T> nullPointerSynchronizeResponse(String message) {
        ScbeSynchronizeResponse<T> response = new ScbeSynchronizeResponse<>();
        Util.setNullPointerException(message, response);
        return response;
    }

    /**
     * Also used by every forced-offline factory. The message is passed in unchanged, so a null
     * message leaves ErrorMessage null and gives an exception without detail.
     */
    public static void setUnsupportedOperationException(String message, ScbeResponseBase response) {
        response.Status = ScbeResponseBase.ScbeResponseStatus.Error;
        UnsupportedOperationException exception = new UnsupportedOperationException(message);
        response.ErrorException = exception;
        response.ErrorMessage = message;
    }

    /**
     * Same as the forced-offline factories except that the caller supplies the message.
     */
    public static <T extends ScbeObject> ScbeListResponse<T> unsupportedOperationListResponse(String message) {
        ScbeListResponse<T> response = new ScbeListResponse<>();
        Util.setUnsupportedOperationException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeMultiCreateResponse<T> unsupportedOperationMultiCreateResponse(String message) {
        ScbeMultiCreateResponse<T> response = new ScbeMultiCreateResponse<>();
        Util.setUnsupportedOperationException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeResponseT<T> unsupportedOperationResponseT(String message) {
        ScbeResponseT<T> response = new ScbeResponseT<>();
        Util.setUnsupportedOperationException(message, response);
        return response;
    }

    public static <T extends ScbeObject> ScbeSynchronizeResponse<T> unsupportedOperationSynchronizeResponse(String message) {
        ScbeSynchronizeResponse<T> response = new ScbeSynchronizeResponse<>();
        Util.setUnsupportedOperationException(message, response);
        return response;
    }
}
