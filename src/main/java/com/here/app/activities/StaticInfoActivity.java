/*
 * Hosts the disclosure fragment in a container and controls whether the back key may leave the
 * screen. Callers build the launch Intent through createIntent or start, which carry the
 * back-enabled flag as an extra. onCreate reads the flag back and defaults to true when the extra
 * is absent. onCreate reuses a fragment the manager already holds in the container and adds a new
 * one only otherwise. Each resume logs a safety-page analytics event tagged with the current
 * first-run value.
 */
package com.here.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.here.app.AppPersistentValueGroup;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

/**
 * The activity to show static disclosure pages.
 */
public class StaticInfoActivity extends FragmentActivity {
    /**
     * Bundle data to set if back button is enabled or disabled.
     */
    @VisibleForTesting
    public static final String EXTRA_BACK_ENABLED = StaticInfoActivity.class.getName() + ".BACK_ENABLED";

    /**
     * Used both when start is called without a flag and as the fallback when the Intent lacks the
     * extra.
     */
    public static final boolean DEFAULT_BACK_ENABLED = true;

    public FtuStaticInfoFragment m_ftuInfoFragment;

    public boolean m_isBackEnabled = DEFAULT_BACK_ENABLED;

    @NonNull
    @VisibleForTesting
    public static Intent createIntent(@NonNull Context context, boolean isBackEnabled) {
        Intent intent = new Intent(context, StaticInfoActivity.class);
        intent.putExtra(EXTRA_BACK_ENABLED, isBackEnabled);
        return intent;
    }

    /**
     * Start this activity in the current context
     */
    public static void start(@NonNull Context context) {
        start(context, DEFAULT_BACK_ENABLED);
    }

    /**
     * Start this activity in the current context
     *
     * @param isBackEnabled {@code true} if back button can be used, {@code false} otherwise.
     */
    public static void start(@NonNull Context context, boolean isBackEnabled) {
        Intent intent = createIntent(context, isBackEnabled);
        // FLAG_ACTIVITY_NEW_TASK lets start work from a Context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first-run value is read at each resume, so every resume logs its own event with
        // whatever value is stored at that moment.
        Analytics.log(
                new AnalyticsEvent.SafetyPage(AppPersistentValueGroup.getInstance().FirstRun.get()));
    }

    @Override
    public void onBackPressed() {
        // When back is disabled the press is swallowed, so the back key cannot close this screen.
        if (m_isBackEnabled) {
            super.onBackPressed();
        }
    }

    private void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        // The fragment goes into the same container id that onCreate queries with
        // findFragmentById, which is how a recreated activity finds it again.
        transaction.add(R.id.relativeLayoutContainer, m_ftuInfoFragment, null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.static_info_activity);

        m_ftuInfoFragment = (FtuStaticInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.relativeLayoutContainer);
        // A non-null result means the framework restored the fragment from saved state; it is
        // already attached and must not be added a second time.
        boolean isNewFragment = m_ftuInfoFragment == null;
        if (isNewFragment) {
            m_ftuInfoFragment = new FtuStaticInfoFragment();
        }
        m_isBackEnabled = getIntent().getBooleanExtra(EXTRA_BACK_ENABLED, DEFAULT_BACK_ENABLED);

        if (isNewFragment) {
            showFragment();
        }
    }
}
