/*
 * Asks the user to accept updated terms, then retries the sign-in that was refused for lack of
 * acceptance. The terms and privacy URLs are fetched with getTosAsync on resume unless both are
 * already held, are saved to and restored from the state bundle, and are rendered into the body by
 * updateTermsText. Credentials arrive as intent extras read in onCreate: an email and password
 * pair, or a Facebook token as put by HereAccountFacebookState. Accepting calls
 * acceptTermsOfServiceAsync, then signs in with whichever credentials are present and finishes the
 * activity on success.
 */
package com.here.components.account;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.here.components.widget.HereLinkMovementMethod;
import com.here.components.widget.HereTextView;


import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.utils.HereAccountUtils;

import java.util.Hashtable;

/**
 * Class for presenting a screen to the user stating that the terms they last agreed to
 * have changed and asking them to accept the updated terms.
 */
public class HereAccountStateReacceptTos extends ActivityState implements View.OnClickListener {

    /**
     * The bundle keys are prefixed with HereAccountStateSignUpConfirm's full class name, not this
     * class's, giving keys ending in ".UrlTos" and ".UrlPP".
     */
    public final static String SIGN_UP_CONFIRM_CLASS =
            HereAccountStateSignUpConfirm.class.getName();

    public final static String URL_TOS_KEY = SIGN_UP_CONFIRM_CLASS + ".UrlTos";
    public final static String URL_PP_KEY = SIGN_UP_CONFIRM_CLASS + ".UrlPP";

    public Button acceptButton;
    public HereTextView bodyTextView;

    /**
     * Null or empty means the URL is not known yet; updateTermsText then shows the plain label
     * without a link.
     */
    public String tosUrl;
    public String privacyPolicyUrl;
    public String email;
    public String password;
    public String fbToken;
    public View progressView;

    @NonNull
    public final HereAccountActivity accountActivity;

    public HereAccountStateReacceptTos(@NonNull HereAccountActivity activity) {
        super(activity);
        this.accountActivity = activity;
    }

    @Override
    public void onCreate() {
        m_superCalled = true;

        registerView(R.layout.here_acct_state_reaccept_tos);

        acceptButton = (Button) findViewById(R.id.hereAcctReacceptBtnAccept);
        acceptButton.setOnClickListener(this);

        bodyTextView = (HereTextView) findViewById(R.id.hereAcctReacceptBodyText);
        progressView = findViewById(R.id.hereAcctReacceptLayoutProgress);

        // Extras that were not put by the caller come back null, which the sign-in branch treats
        // the same as empty.
        email = getIntent().getStringExtra("ExtraEmail");
        password = getIntent().getStringExtra("ExtraPassword");
        fbToken = getIntent().getStringExtra("ExtraFBToken");
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        super.onSaveInstanceState(outState);

        Bundle bundle = outState.getBundle();
        // Only non-empty URLs are saved, so on restore a missing key reads back as null and
        // triggers a new fetch in onResume.
        if (tosUrl != null && tosUrl.length() > 0) {
            bundle.putString(URL_TOS_KEY, tosUrl);
        }
        if (privacyPolicyUrl != null && privacyPolicyUrl.length() > 0) {
            bundle.putString(URL_PP_KEY, privacyPolicyUrl);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle inState) {
        super.onRestoreInstanceState(inState);

        Bundle bundle = inState.getBundle();
        tosUrl = bundle.getString(URL_TOS_KEY);
        privacyPolicyUrl = bundle.getString(URL_PP_KEY);
        // Needs bodyTextView, so it relies on onCreate having run before the restore.
        updateTermsText();
    }

    @Override
    public void onResume() {
        m_superCalled = true;

        boolean cachedTos = (tosUrl != null && tosUrl.length() > 0);
        boolean cachedPP = (privacyPolicyUrl != null && privacyPolicyUrl.length() > 0);
        // Both URLs must be cached to skip the fetch; with only one held, both are requested again
        // and a returned link overwrites the held one.
        if (cachedTos && cachedPP) {
            updateTermsText();
        } else {
            progressView.setVisibility(View.VISIBLE);

            // The progress view stays visible until the callback hides it, on success and failure
            // alike.
            accountActivity.getHereAccountManager().getTosAsync(
                    linkResult -> {
                        //in the case of a failure there are not terms to render.
                        //so dont do anything
                        if (linkResult.result == HereAccountManager.GetTosResult.SUCCESS) {
                            Hashtable<HereAccountManager.TosType, String> links = linkResult.hash;
                            // Only links present in the returned table are taken; missing ones
                            // keep their previous value.
                            if (links != null) {
                                if (links.containsKey(
                                        HereAccountManager.TosType.TERMS_OF_SERVICE)) {
                                    tosUrl = linkResult.hash.get(HereAccountManager.TosType.TERMS_OF_SERVICE);
                                }
                                if (linkResult.hash.containsKey(
                                        HereAccountManager.TosType.PRIVACY_POLICY)) {
                                    privacyPolicyUrl = linkResult.hash.get(HereAccountManager.TosType.PRIVACY_POLICY);
                                }

                            }
                        }

                        // The callback may run off the UI thread, so view updates are posted to
                        // it; on failure the text is rebuilt from whatever URLs were already held.
                        m_activity.runOnUiThread(() -> {
                            updateTermsText();
                            progressView.setVisibility(View.GONE);
                        });
                    }
            );
         }
    }

    @Override
    public void onClick(View v) {
        if (v == acceptButton) {
            progressView.setVisibility(View.VISIBLE);
            accountActivity.getHereAccountManager().acceptTermsOfServiceAsync(
                    reacceptResult -> {
                        if (reacceptResult == HereAccountManager.AcceptTosResult.SUCCESS) {
                            // IF successfully accepted ToS Then either perform an email sign in
                            // or perform a facebook sign in to acquire the token
                            if (email != null && email.length() > 0
                                    && password != null && password.length() > 0) {

                                accountActivity.getHereAccountManager().signInAsync(
                                        email, password, intSignInResult -> {
                                            HereAccountAnalyticsUtils.logSignIn(intSignInResult);
                                            if (intSignInResult == HereAccountManager.SignInResult.SUCCESS) {
                                                m_activity.finish();
                                            } else {
                                                // When the offline dialog is shown, the screen stays
                                                // as it is; otherwise the error is shown and this
                                                // state is popped.
                                                if (!HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)) {
                                                    String errorMessage = AccountErrorMessages
                                                            .getMessageFor(
                                                                    intSignInResult,
                                                                    m_activity)
                                                            .toString();
                                                    HereAccountUtils.showError(m_activity, null,
                                                            errorMessage, progressView);
                                                    m_activity.popState();
                                                }
                                            }
                                        }
                                );
                            } else if (fbToken != null && fbToken.length() > 0) {
                                // Unlike the email branch, this path shows the error without
                                // offering the offline dialog first.
                                accountActivity.getHereAccountManager().signInWithFBTokenAsync(
                                        fbToken, result -> {
                                            HereAccountAnalyticsUtils.logSignIn(result);
                                            if (result == HereAccountManager.SignInResult.SUCCESS) {
                                                m_activity.finish();
                                            } else {
                                                String errorMessage = AccountErrorMessages.getMessageFor(
                                                        result, m_activity).toString();

                                                HereAccountUtils.showError(m_activity, null, errorMessage, progressView);
                                                m_activity.popState();
                                            }
                                        });
                            } else {
                                // No credentials to sign in with: go back.
                                m_activity.popState();
                            }
                        } else {
                            // A failed acceptance shows the default message and keeps this screen,
                            // so the user can try again.
                            reacceptResult.ordinal();
                            String errorMessage = AccountErrorMessages.getMessageForDefault(m_activity);
                            HereAccountUtils.showError(m_activity, null, errorMessage, progressView);
                        }
                    });
        }
    }

    /**
     * Fills the template's two arguments with the terms label and the privacy label, each wrapped
     * as a link by buildLinkHtml only when its URL is non-empty, then renders the result as HTML.
     * Example: with only tosUrl known, the terms label becomes a link and the privacy label stays
     * plain text.
     */
    public final void updateTermsText() {
        String bodyTextTemplate = m_activity.getString(
                R.string.hereacc_andr_terms_reacceptance_termstext_label);

        String termsOfUse = m_activity.getString(
                R.string.hereacc_andr_terms_reacceptance_termsofuse_label);
        String privacyStatement = m_activity.getString(
                R.string.hereacc_andr_terms_reacceptance_privacy_label);

        if (tosUrl != null && tosUrl.length() > 0) {
            termsOfUse = HereTextView.buildLinkHtml(tosUrl, termsOfUse);
        }
        if (privacyPolicyUrl != null && privacyPolicyUrl.length() > 0) {
            privacyStatement = HereTextView.buildLinkHtml(privacyPolicyUrl, privacyStatement);
        }

        String messageBody = String.format(bodyTextTemplate, termsOfUse, privacyStatement);

        bodyTextView.setText(Html.fromHtml(messageBody));
        // Set as the movement method so taps on the rendered links are handled.
        bodyTextView.setMovementMethod(HereLinkMovementMethod.getInstance());
    }
}
