/*
 * Launches one of a fixed set of activity intents requested by a peer and answers with a result
 * code. handle parses the intent data from the message and tries each allowed action in turn
 * through checkAndLaunchIntentData. It reports SUCCESS on the first launch, NOT_SUPPORTED when
 * data is present but nothing launched, and ERROR when the message carries no usable intent data.
 */
package com.here.components.sap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.sap.IntentCommand.IntentCommandParameters;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentOperation extends ServiceOperation {
    @NonNull
    public static final String LOG_TAG = "IntentOperation";
    @NonNull
    public Context m_context;

    public IntentOperation(@NonNull Context context) {
        m_context = context;
    }

    /**
     * Matches only when the action equals actionToCheck ignoring case and there is exactly one
     * category equal to categoryToCheck. Action "ANDROID.SETTINGS.WIRELESS_SETTINGS" with the
     * single category "android.intent.category.default" matches the last check, while two
     * categories never match.
     */
    private boolean checkAndLaunchIntentData(@NonNull IntentData intentData, @NonNull String actionToCheck, @NonNull String categoryToCheck) {
        String action = intentData.getAction();
        String[] categories = intentData.getCategories();
        if (!actionToCheck.equalsIgnoreCase(action) || categories == null || categories.length != 1 || !categoryToCheck.equalsIgnoreCase(categories[0])) {
            return false;
        }

        String logMessage = "Found valid intent: action = " + action + ", category = " + categories[0];
        Intent launchIntent = new Intent();
        // The launched intent uses the canonical action spelling and the default category, not the
        // peer's strings.
        launchIntent.setAction(actionToCheck);
        launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK clears any existing
        // task of the target.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        String data = intentData.getData();
        if (!TextUtils.isEmpty(data)) {
            launchIntent.setData(Uri.parse(data));
        }

        try {
            m_context.startActivity(launchIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            new StringBuilder("Could not launch activity: ").append(e.toString()).toString();
            return false;
        }
    }

    /**
     * handle finishes synchronously, so nothing is left to cancel.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void handle(@NonNull JSONObject message, @Nullable OnOperationCompleted callback) {
        IntentCommandParameters commandParameters = null;
        ServiceCommandResultCode resultCode = ServiceCommandResultCode.ERROR;
        JSONObject params = message.optJSONObject("params");
        if (params != null) {
            commandParameters = IntentCommandParameters.fromJson(params);
            if (commandParameters != null) {
                IntentData intentData = commandParameters.getIntentData();
                if (intentData != null) {
                    if (checkAndLaunchIntentData(intentData, "com.here.intent.action.MAPS", "android.intent.category.DEFAULT") ||
                            checkAndLaunchIntentData(intentData, "com.here.intent.action.ROUTE_PLANNER", "android.intent.category.DEFAULT") ||
                            checkAndLaunchIntentData(intentData, "com.here.maps.DIRECTIONS", "android.intent.category.DEFAULT") ||
                            checkAndLaunchIntentData(intentData, "android.settings.WIRELESS_SETTINGS", "android.intent.category.DEFAULT")) {
                        resultCode = ServiceCommandResultCode.SUCCESS;
                    } else {
                        resultCode = ServiceCommandResultCode.NOT_SUPPORTED;
                    }
                }
            }
        }

        try {
            ServiceCommand command = new IntentCommand(commandParameters);
            command.setResultCode(resultCode);
            // Without a callback the intent may still be launched, but no reply is sent.
            if (callback != null) {
                callback.onCompleted(command.toJson());
            }
        } catch (JSONException e) {
            new StringBuilder("Could not send message: ").append(e.toString()).toString();
        }
    }
}
