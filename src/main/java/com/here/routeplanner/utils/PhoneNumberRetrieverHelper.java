package com.here.routeplanner.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.here.components.states.StatefulActivity;

import java.lang.ref.WeakReference;

/**
 * Helper class that uses Google API Client to start a selector picker with the available user phone numbers.
 */
public class PhoneNumberRetrieverHelper implements GoogleApiClient.ConnectionCallbacks {
    /**
     * Request code for startIntentSenderForResult; callers match it in onActivityResult to receive
     * the chosen number.
     */
    public static final int REQUEST_PHONE_NUMBER = 1001;

    public final GoogleApiClient m_googleApiClient;
    public HintRequest m_hintRequest;
    public boolean m_startWhenConnected;

    /**
     * Held weakly so this helper does not keep the activity alive; requestPhoneNumber does nothing
     * once the activity is gone.
     */
    public WeakReference<Activity> m_activityWeakReference;

    public PhoneNumberRetrieverHelper(@NonNull StatefulActivity statefulActivity) {
        CredentialPickerConfig cpc = new CredentialPickerConfig.Builder()
                .setShowAddAccountButton(false)
                .setShowCancelButton(true)
                .setPrompt(CredentialPickerConfig.Prompt.CONTINUE)
                .build();
        m_hintRequest = new HintRequest.Builder()
                .setEmailAddressIdentifierSupported(false)
                .setCredentialPickerConfig(cpc)
                .setPhoneNumberIdentifierSupported(true)
                .build();
        m_activityWeakReference = new WeakReference<>(statefulActivity);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(statefulActivity);
        builder.addApi(Auth.CREDENTIALS_API);
        builder.addConnectionCallbacks(this);
        m_googleApiClient = builder.build();
        // Connecting starts at construction; a start() call that arrives before onConnected is
        // deferred through m_startWhenConnected.
        m_googleApiClient.connect();
    }

    private void requestPhoneNumber() {
        // The hint intent is built even if the activity has been collected; only launching it
        // needs the activity.
        PendingIntent resolutionIntent = Auth.CredentialsApi.getHintPickerIntent(m_googleApiClient, m_hintRequest);
        Activity activity = m_activityWeakReference.get();
        try {
            if (activity != null) {
                IntentSender intentSender = resolutionIntent.getIntentSender();
                activity.startIntentSenderForResult(intentSender, REQUEST_PHONE_NUMBER, null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException e) {
            // The picker could not be started; nothing to do
        }
    }

    // OnConnected ConnectionListener
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The flag is cleared before requesting so a later reconnect does not open the picker a
        // second time.
        if (m_startWhenConnected) {
            m_startWhenConnected = false;
            requestPhoneNumber();
        }
    }

    // OnConnectionSuspended ConnectionListener
    @Override
    public void onConnectionSuspended(int i) {
        //Nothing to stop
    }

    /**
     * Start retrieving the phone numbers the user has.
     * The caller should wait for {@code StatefulActivity.onActivityResult} to handle the result. Check for {@code PhoneNumberRetrieverHelper.REQUEST_PHONE_NUMBER}
     */
    public void start() {
        if (m_googleApiClient.isConnected()) {
            requestPhoneNumber();
        } else {
            m_startWhenConnected = true;
            // A connect already in progress is not restarted; onConnected opens the picker when it
            // finishes.
            if (!m_googleApiClient.isConnecting()) {
                m_googleApiClient.connect();
            }
        }
    }

    /**
     * Disconnects the API client if it is connected or connecting.
     */
    public void stop() {
        // m_startWhenConnected is not cleared here, so after a start() that was still waiting, a
        // later connect opens the picker.
        if (m_googleApiClient.isConnected() || m_googleApiClient.isConnecting()) {
            m_googleApiClient.disconnect();
        }
    }
}
