package com.here.app;

/**
 * Provides parameters to be used in sending fallback email/url to customer care center.
 */
public interface FeedbackContext {

    String getReportBugUrl();

    String getFeedbackUrl();

    /**
     * Tried first; the URLs are only a fallback.
     */
    String getFeedbackEmail();

    String getBugReportSubject();

    String getFeedbackSubject();
}
