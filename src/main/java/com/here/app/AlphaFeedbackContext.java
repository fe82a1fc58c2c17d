/*
 * Supplies the fixed mail recipient, web form links and subject lines that the feedback sender
 * uses for alpha builds; each getter returns one constant.
 */
package com.here.app;

class AlphaFeedbackContext implements FeedbackContext {

    private static final String ALPHA_FEEDBACK_MAIL_ADDRESS =
            "alphafeedback@vendor.example";

    /**
     * The two form links share one base and differ only in the last query parameter, so feedback
     * and bug reports reach separate forms.
     */
    private static final String ALPHA_FEEDBACK_URL =
            "https://feedback.vendor.example/project/feedback/view.html" +
                    "?cap=YOUR_CAP_TOKEN" +
                    "&f={966E6F2A-41AC-46C1-A990-CBFF0D0C50DE}";

    private static final String ALPHA_REPORT_BUG_URL =
            "https://feedback.vendor.example/project/feedback/view.html" +
                    "?cap=YOUR_CAP_TOKEN" +
                    "&f={4A088858-8019-41EE-B211-F57A0E255903}";

    /**
     * Subject text also appears in the mail chooser title, where the sender puts a prefix in front
     * of it.
     */
    private static final String ALPHA_BUG_REPORT = "Android Alpha Bug Report";

    private static final String ALPHA_FEEDBACK = "Android Alpha Feedback";

    @Override
    public String getReportBugUrl() {
        return ALPHA_REPORT_BUG_URL;
    }

    @Override
    public String getFeedbackUrl() {
        return ALPHA_FEEDBACK_URL;
    }

    @Override
    public String getFeedbackEmail() {
        return ALPHA_FEEDBACK_MAIL_ADDRESS;
    }

    @Override
    public String getBugReportSubject() {
        return ALPHA_BUG_REPORT;
    }

    @Override
    public String getFeedbackSubject() {
        return ALPHA_FEEDBACK;
    }
}
