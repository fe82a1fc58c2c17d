/*
 * Calls FeedbackPresenterImpl.onSendClicked three times against values held in
 * AppPersistentValueGroup, with a FeedbackClient and a FeedbackListener that only record their
 * calls as strings. The test then compares the recorded lists. The first call fails on the e-mail,
 * the second sends the stored score, feedback and e-mail with contact allowed, and the third falls
 * within the waiting period. Before any send, NetworkManager is set up again and the Robolectric
 * clock is moved forward, so the presenter sees a connection read for this test.
 */
package com.here.app.states;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import com.here.app.AppPersistentValueGroup;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The NPS screen's send: a contact request needs a valid e-mail, a send clears the score, and the
 * next send within 24 hours shows the wait instead of sending.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPresenterImplTest {

    @After
    public void tearDown() {
        // Both value groups are reset, so the rating, feedback and e-mail set here do not reach
        // later tests.
        GeneralPersistentValueGroup.resetInstance();
        AppPersistentValueGroup.resetInstance();
    }

    @Test
    public void sendChecksTheEmailThenWaitsADay() {
        // the manager an earlier test's application started holds that test's connection and clock
        NetworkManager.reset();
        NetworkManager.init(RuntimeEnvironment.getApplication());
        // the connection is read at most every 5 s from the start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        List<String> sent = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        FeedbackPresenterImpl presenter = new FeedbackPresenterImpl(new FeedbackClient() {
            @Override
            public void sendFeedback(int score, @NonNull String feedback, @NonNull String email,
                    boolean allowContact) {
                // Each send becomes one string joined by spaces. For example, score 9, "good", the
                // address and true give the single entry the assertion expects.
                sent.add(score + " " + feedback + " " + email + " " + allowContact);
            }
        });
        presenter.listener = new FeedbackState.FeedbackListener() {
            @Override public void close() { shown.add("close"); }
            @Override public void showActions() { shown.add("actions"); }
            @Override public void showFeedbackSent() { shown.add("sent"); }
            // The hours go into the string, so the final list also checks how long the wait is.
            @Override public void showNextFeedbackTime(int hours) { shown.add("next " + hours); }
            @Override public void showDialog(@NonNull FeedbackPresenterImpl.DialogType type) {
                shown.add(type.name());
            }
            @Override public void showFeedbackCompleted(int hours) { shown.add("completed " + hours); }
        };
        AppPersistentValueGroup values = AppPersistentValueGroup.getInstance();
        values.NpsRating.set(9);
        values.NpsFeedback.set("good");
        values.NpsEmail.set("not an address");

        // Contact is allowed but the address fails validation, so only the invalid e-mail dialog
        // shows and nothing is sent.
        presenter.onSendClicked(true);
        values.NpsEmail.set("me@example.com");
        presenter.onSendClicked(true);
        // This call comes within 24 hours of the send above, so even without contact asked for,
        // the presenter shows the completed message with 24 rather than sending.
        presenter.onSendClicked(false);

        assertEquals(List.of("DIALOG_INVALID_EMAIL", "sent", "completed 24"), shown);
        assertEquals(List.of("9 good me@example.com true"), sent);
        // -1 is what the rating holds after a successful send; this is how the score gets cleared.
        assertEquals(-1, values.NpsRating.get());
    }
}
