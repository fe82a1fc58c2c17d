/*
 * Answers a Version request with the installed app's version name and whether the user has
 * accepted the terms of service. handle parses the request's params object into
 * VersionCommandParameters, waits for initializeApplication to report the app state, and then
 * calls getTOSTypeAndVersionNumber. That method reads versionName from the PackageManager for the
 * app's own package and asks the TosAcceptanceStatusProvider for the TOS state. It then sends the
 * built VersionCommand to the callback. Each failure along the way, from bad parameters to an app
 * that is not initialized, is reported through returnErrorCode with the ERROR code.
 */
package com.here.components.sap;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.AppInitManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles executing of the VersionCommand
 */
public class VersionOperation extends ServiceOperation {
    @NonNull
    public static final String LOG_TAG = "VersionOperation";
    @NonNull
    public final Context m_context;
    @NonNull
    public final TosAcceptanceStatusProvider m_tosStatusProvider;

    public VersionOperation(
            @NonNull Context context,
            @NonNull TosAcceptanceStatusProvider tosStatusProvider) {
        m_context = context;
        m_tosStatusProvider = tosStatusProvider;
    }

    @Nullable
    private VersionCommand.VersionCommandParameters parseVersionCommandParameters(
            @NonNull JSONObject serviceAppRequest) {
        // The parameters must sit under a "params" object in the request; a missing or non-object
        // value yields null, which handle treats as an error.
        JSONObject paramsObject = serviceAppRequest.optJSONObject("params");
        if (paramsObject != null) {
            return VersionCommand.VersionCommandParameters.fromJson(paramsObject);
        } else {
            return null;
        }
    }

    /**
     * Builds a VersionCommand only to produce an error result; when callback is null the result is
     * computed and then discarded.
     */
    private void returnErrorCode(@Nullable VersionCommand.VersionCommandParameters parameters,
                                 @Nullable OnOperationCompleted callback,
                                 @NonNull ServiceCommandResultCode code) {
        VersionCommand versionCommand = new VersionCommand(parameters);
        JSONObject result = versionCommand.getResult(code);
        if (callback != null) {
            callback.onCompleted(result);
        }
    }

    public void getTOSTypeAndVersionNumber(
            @NonNull VersionCommand.VersionCommandParameters parameters,
            @Nullable OnOperationCompleted callback) {
        PackageManager packageManager = m_context.getPackageManager();
        if (packageManager == null) {
            returnErrorCode(parameters, callback, ServiceCommandResultCode.ERROR);
            return;
        }

        String version = null;
        try {
            // Flag 0 asks only for the basic PackageInfo, which is enough to read versionName.
            PackageInfo pInfo = packageManager.getPackageInfo(m_context.getPackageName(), 0);
            if (pInfo != null) {
                version = pInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            returnErrorCode(parameters, callback, ServiceCommandResultCode.ERROR);
            return;
        }
        // A null or empty versionName is treated like a failed lookup, so the caller never
        // receives a result with a blank version.
        if (TextUtils.isEmpty(version)) {
            returnErrorCode(parameters, callback, ServiceCommandResultCode.ERROR);
            return;
        }

        VersionCommand command = new VersionCommand(parameters);
        command.setVersion(version);
        // The provider's boolean maps only to ACCEPTED or NOT_ACCEPTED; UNKNOWN is never sent from
        // here.
        TosType type = m_tosStatusProvider.getTosAccepted() ? TosType.ACCEPTED : TosType.NOT_ACCEPTED;
        command.setTosType(type);
        try {
            // With a null callback the success result is not delivered and control reaches the
            // error path below, which also has no callback to notify.
            if (callback != null) {
                callback.onCompleted(command.toJson());
                return;
            }
        } catch (JSONException e) {
            // falls through to the error result below
        }
        returnErrorCode(parameters, callback, ServiceCommandResultCode.ERROR);

    }

    @Override
    public void handle(
            @NonNull JSONObject serviceAppRequest,
            @Nullable OnOperationCompleted callback) {
        VersionCommand.VersionCommandParameters parameters =
                parseVersionCommandParameters(serviceAppRequest);

        // Parameters are checked before initialization, so a malformed request gets an error
        // without starting app initialization.
        if (parameters == null) {
            returnErrorCode(null, callback, ServiceCommandResultCode.ERROR);
            return;
        }

        // The reply is sent from the listener passed to initializeApplication; any state other
        // than INITIALIZED produces an error.
        initializeApplication(m_context, initState -> {
            if (initState == AppInitManager.InitState.INITIALIZED) {
                getTOSTypeAndVersionNumber(parameters, callback);
            } else {
                returnErrorCode(parameters, callback, ServiceCommandResultCode.ERROR);
            }
        });
    }
}
