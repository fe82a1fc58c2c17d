package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object used to wrap data for JSON service commands. All commands
 * with specific data requirements should be a derivations of this class.
 */
public abstract class ServiceCommand
{
    /**
     * These keys form the message envelope. "command" is also matched literally in
     * RouteSentListener.
     */
    public static final String COMMAND_NAME_KEY = "command";
    public static final String COMMAND_PARAMETERS_KEY = "params";
    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String RESULT_DATA_KEY = "resultData";

    @NonNull
    public final String m_commandName;
    @NonNull
    public ServiceCommandResultCode m_resultCode;

    /**
     * Initializes a new service operation with the given name.
     *
     * @param commandName the name to assign to the command
     */
    public ServiceCommand(@NonNull String commandName)
    {
        this(commandName, ServiceCommandResultCode.SUCCESS);
    }

    /**
     * Initializes a new service operation with the given values.
     *
     * @param commandName  the name to assign to the command
     * @param resultCode   the result code to assign to the initial
     *                     state of the command
     */
    public ServiceCommand(
            @NonNull String commandName, @NonNull ServiceCommandResultCode resultCode)
    {
        // The command name must be non-empty and the result code non-null.
        Preconditions.checkArgument(!TextUtils.isEmpty(commandName));
        Preconditions.checkNotNull(resultCode);
        m_commandName = commandName;
        m_resultCode = resultCode;
    }

    /**
     * @return the name of this command
     */
    @NonNull
    public String getCommandName()
    {
        return m_commandName;
    }

    /**
     * Sets the given {@link JSONObject} as request parameters for this instance
     *
     * @param parent JSON object to append request parameters to
     */
    private void appendRequestParametersTo(JSONObject parent)
            throws JSONException
    {
        // PARAMS is omitted entirely when the subclass returns null.
        JSONObject requestParameters = getRequestParameters();
        if (requestParameters != null) {
            parent.put(COMMAND_PARAMETERS_KEY, requestParameters);
        }
    }

    /**
     * Returns the error representation of this operation as {@link JSONObject}.
     *
     * @return error representation
     */
    @NonNull
    public JSONObject getErrorResult()
    {
        // This builds an ERROR reply without changing m_resultCode.
        return getResult(ServiceCommandResultCode.ERROR);
    }

    /**
     * Returns the specified error code JSON representation of this instance.
     *
     * @param resultCode the error code for the result
     * @return JSON representation of this instance
     */
    @NonNull
    public JSONObject getResult(@NonNull ServiceCommandResultCode resultCode)
    {
        // The reply carries the name, the given code and the params, but never the result data. On
        // JSONException it returns an empty object, so callers always get a non-null result,
        // possibly without a command key.
        try {
            JSONObject json = new JSONObject();
            json.put(COMMAND_NAME_KEY, getCommandName());
            json.put(RESULT_CODE_KEY, resultCode.getCode());
            appendRequestParametersTo(json);
            return json;
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    /**
     * @return result code
     */
    @NonNull
    public ServiceCommandResultCode getResultCode()
    {
        return m_resultCode;
    }

    /**
     * Sets result code
     *
     * @param resultCode result code
     */
    public void setResultCode(@NonNull ServiceCommandResultCode resultCode)
    {
        // The stored code is what toJson writes as resultCode.
        m_resultCode = resultCode;
    }

    /**
     * @return the request parameters for this instance as {@link JSONObject},
     * or {null} if none were set.
     */
    @Nullable
    public abstract JSONObject getRequestParameters();

    /**
     * @return the result data for this instance as {@link JSONObject},
     * or {null} if none were set.
     */
    @Nullable
    public abstract JSONObject getResultData();

    /**
     * Returns a {@link JSONObject} representation of this instance.
     *
     * @return JSON representation
     * @throws JSONException when there is an exception during creation of JSONObject
     */
    @NonNull
    public JSONObject toJson()
            throws JSONException
    {
        // The result code comes from m_resultCode, which is SUCCESS unless set otherwise.
        // RESULT_DATA is omitted when getResultData returns null.
        JSONObject json = new JSONObject();
        json.put(COMMAND_NAME_KEY, getCommandName());
        appendRequestParametersTo(json);
        JSONObject resultData = getResultData();
        if (resultData != null) {
            json.put(RESULT_DATA_KEY, resultData);
        }
        json.put(RESULT_CODE_KEY, getResultCode().getCode());
        return json;
    }

}
