/*
 * Shows a terms-of-service disclaimer fragment and, once the fragment reports acceptance, opens
 * the account sign-in screen and closes itself. The static startSignInFlow picks the entry point:
 * if the one-time bypass flag in FtuStateController is set, it clears that flag and opens sign-in
 * directly; otherwise it opens this screen. On create, the activity reuses a fragment that is
 * already registered under FRAGMENT_TAG or creates a new one, and it attaches fragmentListener to
 * that fragment each time.
 */
package com.here.app.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.here.app.maps.R;
import com.here.components.account.HereAccountActivity;
import com.here.components.account.HereAccountStateSignIn;

import com.here.app.ftu.activities.FtuStateController;

import com.here.components.core.BaseActivity;

/**
 * Screen to acknowledge the user about the terms of service.
 */
public class TermsOfServiceActivity extends BaseActivity {
    @SuppressWarnings("unused")
    public static final String TAG = TermsOfServiceActivity.class.getSimpleName();
    public static final String FRAGMENT_TAG = DisclaimerFragment.class.getSimpleName();

    public DisclaimerFragment termsFragment;

    @NonNull
    public final DisclaimerFragment.TermsOfServiceListener fragmentListener = new DisclaimerFragment.TermsOfServiceListener() {
        @Override
        public void onTermOfServiceAccepted() {
            startSignInAndFinish();
        }
    };

    /**
     * Starts account sign in flow.
     *
     * @param context calling activity context.
     */
    public static void startSignInFlow(Context context) {

        // a pending sign in request is consumed only once
        boolean signInPending = FtuStateController.s_bypassTosForOneTime;
        // The flag is cleared before any activity starts, so only the first call after it is set
        // skips the terms screen and later calls show it again.
        if (signInPending) {
            FtuStateController.s_bypassTosForOneTime = false;
        }

        if (signInPending) {
            Intent intent = createSignInIntent(context);
            // Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK,
            // because there is no calling task for it to join.
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TermsOfServiceActivity.class);
            // With CLEAR_TOP, an instance of this screen that is already in the task is brought
            // forward, and the activities above it are closed instead of stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.terms_of_service_activity);

        // After the activity is recreated, the fragment manager already holds the fragment under
        // this tag, so that instance is reused.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        termsFragment = (fragment != null) ? (DisclaimerFragment) fragment :
                new DisclaimerFragment();
        // Set on every create, including for a reused fragment, so acceptance always reaches the
        // current activity.
        termsFragment.m_tosListener = fragmentListener;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only when absent, which keeps a reused fragment from being added a
        // second time.
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            fragmentManager.beginTransaction().
                add(R.id.relativeLayoutContainer, termsFragment, FRAGMENT_TAG).commit();
        }
    }

    /**
     * Creates an intent for sign in, see: {@link HereAccountActivity}
     *
     * @param context calling context.
     *
     * @return a sign in intent.
     */
    @NonNull
    public static Intent createSignInIntent(@NonNull Context context) {
        Intent intent = new Intent(context, HereAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The target's starting state is passed as a class simple name under the key
        // "default_state".
        intent.putExtra("default_state",
            HereAccountStateSignIn.class.getSimpleName());
        return intent;
    }

    public final void startSignInAndFinish() {
        Intent intent = createSignInIntent(this);
        startActivity(intent);
        // Finishing here removes the terms screen, so backing out of sign-in does not return to
        // it.
        finish();
    }
}
