/*
 * Supplies the beta mail recipient and subject lines; bug reports and general feedback share one
 * fallback link, opened only when no mail app is found.
 */
package com.here.app;

/**
 * Provides {@link FeedbackContext} for beta builds
 */
public class BetaFeedbackContext implements FeedbackContext {
    private static final String BETA_FEEDBACK_MAIL_ADDRESS = "beta@vendor.example";
    /**
     * Returned by both URL getters, unlike alpha, where each getter has its own form.
     */
    private static final String BETA_FALLBACK_URL = "https://help.vendor.example/contact";
    private static final String BETA_BUG_REPORT = "Android Beta Bug Report";
    private static final String BETA_FEEDBACK = "Android Beta Feedback";

    @Override
    public String getReportBugUrl() {
        return BETA_FALLBACK_URL;
    }

    @Override
    public String getFeedbackUrl() {
        return BETA_FALLBACK_URL;
    }

    @Override
    public String getFeedbackEmail() {
        return BETA_FEEDBACK_MAIL_ADDRESS;
    }

    @Override
    public String getBugReportSubject() {
        return BETA_BUG_REPORT;
    }

    @Override
    public String getFeedbackSubject() {
        return BETA_FEEDBACK;
    }
}
