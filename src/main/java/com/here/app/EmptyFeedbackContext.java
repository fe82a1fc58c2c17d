/*
 * Returns an empty string from every getter; the factory hands it out for builds that are neither
 * alpha nor beta.
 */
package com.here.app;

/**
 * Provides empty {@link FeedbackContext}
 */
public class EmptyFeedbackContext implements FeedbackContext {

    @Override
    public String getReportBugUrl() {
        return "";
    }

    @Override
    public String getFeedbackUrl() {
        return "";
    }

    @Override
    public String getFeedbackEmail() {
        return "";
    }

    @Override
    public String getBugReportSubject() {
        return "";
    }

    @Override
    public String getFeedbackSubject() {
        return "";
    }
}
