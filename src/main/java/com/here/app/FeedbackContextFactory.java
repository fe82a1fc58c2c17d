/*
 * Chooses the feedback settings from the build name in the switch: "alpha" and "beta" get their
 * own contexts, and any other name logs a should-never-happen error and falls back to the empty
 * context.
 */
package com.here.app;

import android.util.Log;

class FeedbackContextFactory {

    private static final String LOG_TAG = FeedbackContextFactory.class.getSimpleName();

    /**
     * Private so no instance is made; only the static method is used.
     */
    private FeedbackContextFactory() {
    }

    static FeedbackContext getFeedbackContext() {
        FeedbackContext result;

        switch ("production") {
            case "alpha": {
                result = new AlphaFeedbackContext();
                break;
            }
            case "beta": {
                result = new BetaFeedbackContext();
                break;
            }
            default: {
                Log.wtf(LOG_TAG, "The pre-production feedback should not be enabled for non alpha/beta builds!");
                result = new EmptyFeedbackContext();
            }
        }

        return result;
    }
}
