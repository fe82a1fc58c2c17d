/*
 * Supplies a checked cast and factories that build error responses instead of throwing. Each
 * factory creates a fresh response of one kind (plain, typed, list, multi-create or synchronize)
 * and passes it to one of three setters. The setter marks the response as an error and stores a
 * matching exception together with its message. Callers return that response as their result, and
 * the forced-offline factories reuse the shared forcedOfflineMessage text.
 */
package com.nokia.scbe.droid.util;

import com.nokia.scbe.droid.ScbeListResponse;
import com.nokia.scbe.droid.ScbeMultiCreateResponse;
import com.nokia.scbe.droid.ScbeResponse;
import com.nokia.scbe.droid.ScbeResponseBase;
import com.nokia.scbe.droid.ScbeResponseT;
import com.nokia.scbe.droid.ScbeSynchronizeResponse;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * 
 * Utility Class providing generic type casting and error responses.
 *
 */
public abstract class Util {
	
/**
 * Returns o cast to clazz, or null when o is null or not an instance, so callers test for null
 * instead of catching ClassCastException; for example as(String.class, 5) yields null.
 */
public static <T> T as(Class<T> clazz, Object o) {
    return clazz.isInstance(o) ? clazz.cast(o) : null;
}

/**
 * Text stored by every forcedOfflineErr factory as both the error message and the exception
 * message; since the field is public and not final, reassigning it changes responses built
 * afterwards.
 */
public static String forcedOfflineMessage = "Remote Operation not allowed during Forced Offline mode";

/**
 * Marks ret as an error and fills both ErrorException and ErrorMessage from msg; the exception is
 * only stored, never thrown, and any other fields of ret keep the values they already had.
 */
private static void setIllegalArgumentException(String msg, ScbeResponseBase ret) {
        ret.Status = ScbeResponseBase.ScbeResponseStatus.Error;
        ret.ErrorException = new IllegalArgumentException(msg);
        ret.ErrorMessage = msg;
    }

    private static void setNullPointerException(String msg, ScbeResponseBase ret) {
        ret.Status = ScbeResponseBase.ScbeResponseStatus.Error;
        ret.ErrorException = new NullPointerException(msg);
        ret.ErrorMessage = msg;
    }

    /**
     * Same pattern as the two private setters but public, so code outside this class can turn an
     * existing response into an unsupported-operation error.
     */
    public static void setUnsupportedOperationException(String msg, ScbeResponseBase ret) {
        ret.Status = ScbeResponseBase.ScbeResponseStatus.Error;
        ret.ErrorException = new UnsupportedOperationException(msg);
        ret.ErrorMessage = msg;
    }
    
    /**
     * Each factory builds a new response, so no two callers share or overwrite one; T only types
     * the returned response and is not checked at run time.
     */
    public static <T extends ScbeObject> ScbeMultiCreateResponse<T> illegalArgumentMultiCreateResponse(String msg) {
        ScbeMultiCreateResponse<T> ret = new ScbeMultiCreateResponse<T>();
        setIllegalArgumentException(msg, ret);
        return ret;
    }

    public static <T extends ScbeObject> ScbeMultiCreateResponse<T> nullPointerMultiCreateResponse(String msg) {
    	ScbeMultiCreateResponse<T> ret = new ScbeMultiCreateResponse<T>();
    	setNullPointerException(msg, ret);
        return ret;
    }
    
	/**
	 * Takes no message: the text always comes from forcedOfflineMessage as it stands at the time
	 * of the call, wrapped in an UnsupportedOperationException.
	 */
	public static <T extends ScbeObject> ScbeMultiCreateResponse<T> forcedOfflineErrMultiCreateResponse() {
		ScbeMultiCreateResponse<T> ret = new ScbeMultiCreateResponse<T>();
		setUnsupportedOperationException(forcedOfflineMessage, ret);
		return ret;
	}

    public static <T extends ScbeObject> ScbeMultiCreateResponse<T> unsupportedOperationMultiCreateResponse(String msg) {
    	ScbeMultiCreateResponse<T> ret = new ScbeMultiCreateResponse<T>();
    	setUnsupportedOperationException(msg, ret);
        return ret;
    }

    public static <T extends ScbeObject> ScbeListResponse<T> illegalArgumentListResponse(String msg) {
        ScbeListResponse<T> ret = new ScbeListResponse<T>();
        setIllegalArgumentException(msg, ret);
        return ret;
    }

    public static <T extends ScbeObject> ScbeListResponse<T> nullPointerListResponse(String msg) {
    	ScbeListResponse<T> ret = new ScbeListResponse<T>();
    	setNullPointerException(msg, ret);
        return ret;
    }
    
	public static <T extends ScbeObject> ScbeListResponse<T> forcedOfflineErrListResponse() {
		ScbeListResponse<T> ret = new ScbeListResponse<T>();
		setUnsupportedOperationException(forcedOfflineMessage, ret);
		return ret;
	}
    
    public static <T extends ScbeObject> ScbeListResponse<T> unsupportedOperationListResponse(String msg) {
    	ScbeListResponse<T> ret = new ScbeListResponse<T>();
    	setUnsupportedOperationException(msg, ret);
        return ret;
    }

    /**
     * The plain ScbeResponse is not generic, so its two factories take no type parameter; it has
     * no forced-offline or unsupported-operation factory here.
     */
    public static ScbeResponse illegalArgumentResponse(String msg) {
        ScbeResponse ret = new ScbeResponse();
        setIllegalArgumentException(msg, ret);
        return ret;
    }
    

    public static ScbeResponse nullPointerResponse(String msg) {
        ScbeResponse ret = new ScbeResponse();
        setNullPointerException(msg, ret);
        return ret;
    }
    
    public static <T extends ScbeObject> ScbeResponseT<T> illegalArgumentResponseT(String msg) {
        ScbeResponseT<T> ret = new ScbeResponseT<T>();
        setIllegalArgumentException(msg, ret);
        return ret;
    }

    public static <T extends ScbeObject> ScbeResponseT<T> nullPointerResponseT(String msg) {
        ScbeResponseT<T> ret = new ScbeResponseT<T>();
        setNullPointerException(msg, ret);
        return ret;
    }

    public static <T extends ScbeObject> ScbeSynchronizeResponse<T> illegalArgumentSynchronizeResponse(String msg) {
        ScbeSynchronizeResponse<T> ret = new ScbeSynchronizeResponse<T>();
        setIllegalArgumentException(msg, ret);
        return ret;
    }

    public static <T extends ScbeObject> ScbeSynchronizeResponse<T> nullPointerSynchronizeResponse(String msg) {
        ScbeSynchronizeResponse<T> ret = new ScbeSynchronizeResponse<T>();
        setNullPointerException(msg, ret);
        return ret;
    }

	public static <T extends ScbeObject> ScbeSynchronizeResponse<T> forcedOfflineErrSynchronizeResponse() {
		ScbeSynchronizeResponse<T> ret = new ScbeSynchronizeResponse<T>();
		setUnsupportedOperationException(forcedOfflineMessage, ret);
		return ret;
	}

    public static <T extends ScbeObject> ScbeSynchronizeResponse<T> unsupportedOperationSynchronizeResponse(String msg) {
        ScbeSynchronizeResponse<T> ret = new ScbeSynchronizeResponse<T>();
        setUnsupportedOperationException(msg, ret);
        return ret;
    }
    
    public static <T extends ScbeObject> ScbeResponseT<T> unsupportedOperationResponseT(String msg) {
        ScbeResponseT<T> ret = new ScbeResponseT<T>();
        setUnsupportedOperationException(msg, ret);
        return ret;
    }
    
    public static <T extends ScbeObject> ScbeResponseT<T> forcedOfflineErrResponseT() {
        ScbeResponseT<T> ret = new ScbeResponseT<T>();
        setUnsupportedOperationException(forcedOfflineMessage, ret);
        return ret;
    }

}
