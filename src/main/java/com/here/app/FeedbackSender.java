/*
 * Sends alpha or beta feedback by first trying a mail chooser addressed from the given
 * FeedbackContext, with device and version details in the body. It opens the context's web link
 * only when no installed app handles the mail intent. The constructor's Context is used for every
 * activity start and package query.
 */
package com.here.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackSender {

    private static final String INTERNET_TEXT_MESSAGE = "message/rfc822";
    /**
     * sendMail builds the chooser title from this prefix, a space and the subject, e.g. "Send
     * Android Beta Bug Report".
     */
    static final String CHOOSER_TITLE_PREFIX = "Send";
    private final Context m_context;

    public FeedbackSender(Context context) {
        m_context = context;
    }

    public void sendReportBug(FeedbackContext context) {
        // sendMail returns false only when no mail app resolves, so the bug-report link acts as
        // the fallback.
        if (!sendMail(context.getFeedbackEmail(), context.getBugReportSubject())) {
            openUrl(context.getReportBugUrl());
        }
    }

    public void sendFeedback(FeedbackContext context) {
        if (!sendMail(context.getFeedbackEmail(), context.getFeedbackSubject())) {
            openUrl(context.getFeedbackUrl());
        }
    }

    /**
     * Returns true once the chooser is started; whether the user then sends the mail is not known
     * here.
     */
    private boolean sendMail(String email, String subject) {
        boolean finished = false;
        final Intent mailIntent = createMailIntent(email, subject);
        if (canSendMail(mailIntent)) {
            String chooserTitle = CHOOSER_TITLE_PREFIX + " " + subject;
            m_context.startActivity(Intent.createChooser(mailIntent, chooserTitle));
            finished = true;
        }
        return finished;
    }

    private boolean canSendMail(Intent intent) {
        // Any resolved activity counts; an empty list makes sendMail report failure.
        return !m_context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    private void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        m_context.startActivity(i);
    }

    private Intent createMailIntent(String feedbackMailAddress, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(INTERNET_TEXT_MESSAGE);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackMailAddress});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, createDebugInformation());
        return intent;
    }

    private String createDebugInformation() {
        final String appVersion = "App Version: " + VersionUtils.getAppVersion(m_context) + " (653304f)";
        final String mapVersion = "Map Version: " + PackageLoaderPersistentValueGroup.getInstance().CurrentMapVersion.get();
        final String osVersion = "OS Version: " + android.os.Build.VERSION.RELEASE;
        final String sdkVersion = "SDK Version: " + android.os.Build.VERSION.SDK_INT;
        final String deviceName = "Device: " + getDeviceName();

        List<String> debugInformation = new ArrayList<>();
        debugInformation.add(mapVersion);
        debugInformation.add(appVersion);
        debugInformation.add(osVersion);
        debugInformation.add(sdkVersion);
        debugInformation.add(deviceName);

        // Lines come in the order map, app, OS, SDK, device, and the text ends with a blank line.
        return TextUtils.join("\n", debugInformation) + "\n\n";
    }

    private String getDeviceName() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;

        // Avoids repeating the maker: manufacturer "Acme" gives "Acme X1" for model "Acme X1" and
        // also for model "X1"; the prefix check is case-sensitive.
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }
}
