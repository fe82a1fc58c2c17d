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
    public static CharSequence getAcceptanceInfoText(@NonNull Resources res) {
        String privacyLink = HereTextView.buildLinkHtml("https://legal.example/privacy-supplement",
                res.getString(R.string.app_ftu_disclaimer_blocker_notes_link_privacy));
        String termsLink = HereTextView.buildLinkHtml("https://legal.example/service-terms-supplement",
                res.getString(R.string.app_ftu_disclaimer_blocker_notes_link_terms));
        // The arguments must follow the placeholder order in the string resource: next-button
        // label, terms link, privacy link.
        String disclaimerLinks = res.getString(R.string.app_ftu_disclaimer_blocker_notes,
                res.getString(R.string.app_ftu_next_button),
                termsLink,
                privacyLink);

        // Parsed as HTML so the markup built by createLink is rendered rather than shown as text.
        return Html.fromHtml(disclaimerLinks);
    }
}
