/*
 * Checks PreloadAdLoader's request flow with a FakeLoader that answers from a queue of strings. A
 * queued string that starts with "error" fails the request, and any other string loads it. An
 * empty queue leaves the request open in pending, to be answered by the test. Recorder writes each
 * callback as an "ad:" or "error:" event.
 */
package com.here.components.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PreloadAdLoaderTest {
    /** Answers each request with the next queued result; a null result leaves the request open. */
    private static class FakeLoader extends PreloadAdLoader<String, String> {
        final List<String> results = new ArrayList<>();
        /**
         * The listener of the last request left unanswered; the test completes it by hand.
         */
        AdLoadListener<String, String> pending;
        int requests;

        @Override
        protected void makeRequest(AdLoadListener<String, String> listener) {
            requests++;
            // An empty queue counts as a null result, so the request stays open.
            String result = results.isEmpty() ? null : results.remove(0);
            if (result == null) {
                pending = listener;
            } else if (result.startsWith("error")) {
                listener.onAdLoadError(result);
            } else {
                listener.onAdLoaded(result);
            }
        }
    }

    private static class Recorder implements AdLoader.AdLoadListener<String, String> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded(String ad) {
            events.add("ad:" + ad);
        }

        @Override
        public void onAdLoadError(String error) {
            events.add("error:" + error);
        }
    }

    @Test
    public void preloadedAdIsDeliveredOnceAndTheNextOneIsPreloaded() {
        FakeLoader loader = new FakeLoader();
        loader.results.add("first");
        loader.results.add("error-no-fill");
        // The preload takes "first" from the queue before any listener asks for an ad.
        loader.preloadAd();

        Recorder recorder = new Recorder();
        loader.loadAd(recorder);
        loader.loadAd(recorder);

        assertEquals(List.of("ad:first", "error:error-no-fill"), recorder.events);
        // Three requests for two queued results: once the queue is empty, the last request stays
        // pending.
        assertEquals(3, loader.requests);
    }

    @Test
    public void loadWaitsForTheRunningRequestAndDropsCallsMadeMeanwhile() {
        FakeLoader loader = new FakeLoader();
        Recorder recorder = new Recorder();
        loader.loadAd(recorder);
        // Made while the first request is still open; this second recorder gets nothing, and no
        // new request is made.
        loader.loadAd(new Recorder());
        // Completing the open request reaches only the first recorder.
        loader.pending.onAdLoaded("late");

        assertEquals(List.of("ad:late"), recorder.events);
        assertEquals(1, loader.requests);
    }
}
