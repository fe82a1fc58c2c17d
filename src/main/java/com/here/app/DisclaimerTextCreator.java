package com.here.app;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.widget.HereTextView;

public class DisclaimerTextCreator {

    /**
     * Creates disclaimer text containing privacy links.
     * @param context Context.
     * @return Disclaimer text.
     */
    @NonNull
    public static CharSequence getFullDisclaimerText(@NonNull Context context) {
        Resources res = context.getResources();

        return DisclaimerTextCreator.getAcceptanceInfoText(res);
    }

    @NonNull
    private static String getPrivacyLink(@NonNull Resources res) {
        return HereTextView.buildLinkHtml("https://legal.example/privacy-supplement",
                res.getString(R.string.app_ftu_disclaimer_blocker_notes_link_privacy));
    }

    @NonNull
    private static String getTermsLink(@NonNull Resources res) {
        return HereTextView.buildLinkHtml("https://legal.example/service-terms-supplement",
                res.getString(R.string.app_ftu_disclaimer_blocker_notes_link_terms));
    }

    @NonNull
    public static CharSequence getAcceptanceInfoText(@NonNull Resources res) {
        String privacyLink = getPrivacyLink(res);
        String termsLink = getTermsLink(res);
        // The arguments must follow the placeholder order in the string resource: next-button
        // label, terms link, privacy link.
        String disclaimerLinks = res.getString(R.string.app_ftu_disclaimer_blocker_notes,
                res.getString(R.string.app_ftu_next_button),
                termsLink,
                privacyLink);

        // Parsed as HTML so the markup built by buildLinkHtml is rendered rather than shown as text.
        return Html.fromHtml(disclaimerLinks);
    }

    /**
     * The updated terms dialog's message: accepting with the given button accepts the linked
     * terms and privacy policy.
     */
    @NonNull
    public static CharSequence getUpdatedTermsDialogMessage(@NonNull Resources res,
            int buttonTextId) {
        return Html.fromHtml(res.getString(R.string.andlegal_updated_terms_dialog_text,
                res.getString(buttonTextId), getTermsLink(res), getPrivacyLink(res)));
    }

    /**
     * The reminder to users of earlier versions to review the privacy policy.
     */
    @NonNull
    public static CharSequence getGdprRenewalDialogMessage(@NonNull Resources res) {
        return Html.fromHtml(res.getString(R.string.andlegal_gdpr_for_old_user_dialog_text,
                getPrivacyLink(res)));
    }
}
