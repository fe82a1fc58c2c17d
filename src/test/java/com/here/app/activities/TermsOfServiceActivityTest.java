package com.here.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.here.app.ftu.activities.FtuStateController;
import com.here.components.account.HereAccountActivity;
import com.here.components.core.AppInitManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TermsOfServiceActivityTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void acceptingTheTermsOpensSignInAndClosesTheScreen() {
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        TermsOfServiceActivity activity =
                Robolectric.buildActivity(TermsOfServiceActivity.class).setup().get();
        activity.termsFragment.requireView().findViewById(com.here.ftu.R.id.next_button).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HereAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HereAccountStateSignIn", next.getStringExtra("default_state"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPendingSignInBypassesTheTermsOnlyOnce() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        FtuStateController.s_bypassTosForOneTime = true;
        TermsOfServiceActivity.startSignInFlow(app);
        TermsOfServiceActivity.startSignInFlow(app);

        // The most recent start comes first: the second call opened the terms screen.
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals(TermsOfServiceActivity.class.getName(), second.getComponent().getClassName());
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(HereAccountActivity.class.getName(), first.getComponent().getClassName());
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
