/*
 * The app settings screen. It is a stateful activity whose single state, SettingsState, works from
 * a PreferencesManager. doOnCreate reads car mode from the launching intent and builds either the
 * drive or the global preferences provider. It wraps that provider in the manager, picks the
 * matching layout and registers SettingsState, all before the base doOnCreate runs. The shared
 * MapEngine is resumed and paused along with the activity. Of the dialog callbacks, only cancel
 * and dismiss do anything, and only for preference dialog fragments.
 */
package com.here.app.menu.preferences;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.MapEngine;
import com.here.app.maps.R;
import com.here.app.states.SettingsState;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.states.StatefulActivity;

import com.here.app.menu.preferences.drive.DrivePreferencesProvider;
import com.here.app.menu.preferences.global.GlobalPreferencesProvider;
import com.here.app.components.widget.UiStubData;
import com.here.components.widget.HereDialogFragment;
import com.here.components.preferences.data.PreferencesManager;
import com.here.components.preferences.widget.HerePreferenceDialogBuilder;
import com.here.components.preferences.widget.PreferencesManagerProvider;
import com.here.components.states.ActivityState;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity
        extends StatefulActivity
        implements HereDialogFragment.DialogListener, PreferencesManagerProvider {
    /**
     * Supplies the fake light drawer layout and the app-settings title string through UiStubData.
     */
    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.comp_appsettings;
        }
    };
    /**
     * Set in doOnCreate and handed to SettingsState; getSettingsManager rejects it while it is
     * still null.
     */
    public PreferencesManager settingsManager;

    /**
     * Uptime at the start of doOnCreate, used by doOnResume to measure the time from create to
     * resume.
     */
    public long createTimeMillis = 0;

    @Override
    public void doOnCreate(@Nullable Bundle savedInstanceState) {
        // uptimeMillis is monotonic, so the measured gap cannot jump if the wall clock changes.
        createTimeMillis = SystemClock.uptimeMillis();

        final PreferencesIntent intent = new PreferencesIntent(getIntent());
        boolean isCarMode = intent.isInCarMode();

        Long startMillis = SystemClock.uptimeMillis();
        List list = new ArrayList<>();
        // Exactly one provider goes into the list: drive preferences in car mode, global
        // preferences otherwise.
        list.add(isCarMode ? new DrivePreferencesProvider(this) : new GlobalPreferencesProvider(this));
        Long endMillis = SystemClock.uptimeMillis();
        new StringBuilder("Init of all Providers took: ")
                .append(endMillis - startMillis)
                .append("ms")
                .toString();

        // Built before super.doOnCreate, so the manager is already set if the state framework
        // calls onCreateState during that call.
        settingsManager = new PreferencesManager(list);

        setContentView(intent.isInCarMode() ? R.layout.preferences_drive_activity :
                R.layout.preferences_activity);
        // Registered before the base doOnCreate runs. getDefaultState names the same class.
        registerState(SettingsState.class);

        super.doOnCreate(savedInstanceState);
    }

    @Override
    public void doOnResume() {
        // Pairs with the MapEngine.onPause call in onPause.
        MapEngine.getInstance().onResume();

        long currentMillis = SystemClock.uptimeMillis();
        // For example, a create at uptime 10000 ms and a resume at 10350 ms gives 350.
        final long start2end = currentMillis - createTimeMillis;
        new StringBuilder("Settings Activity from onCreate to onResume took: ")
                .append(start2end)
                .append("ms")
                .toString();
    }

    @NonNull
    @Override
    public Class<? extends ActivityState> getDefaultState() {
        return SettingsState.class;
    }

    @Nullable
    @Override
    public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
        // Only SettingsState is supported; any other class yields null.
        if (stateClass.equals(SettingsState.class)) {
            return new SettingsState(this, settingsManager);
        }
        return null;
    }

    @Override
    public void onCancel(@NonNull HereDialogFragment dialog) {
        // Only dialogs implementing HerePreferenceDialogBuilder.HerePreferenceDialogFragment are notified; others are ignored.
        if (dialog instanceof HerePreferenceDialogBuilder.HerePreferenceDialogFragment) {
            ((HerePreferenceDialogBuilder.HerePreferenceDialogFragment) dialog).onCancel();
        }
    }

    /**
     * Check changes from dialogs are ignored here.
     */
    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment dialog, boolean checked) {
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment dialog) {
        // Like onCancel, only preference dialog fragments are told about the dismissal.
        if (dialog instanceof HerePreferenceDialogBuilder.HerePreferenceDialogFragment) {
            ((HerePreferenceDialogBuilder.HerePreferenceDialogFragment) dialog).onDismiss();
        }
    }

    @Override
    public boolean onKey(
            @NonNull HereDialogFragment dialog,
            int keyCode,
            KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onDialogAction(
            @NonNull HereDialogFragment dialog,
            @NonNull HereDialogFragment.DialogAction dialogAction) {
    }

    @NonNull
    @Override
    public PreferencesManager getSettingsManager() {
        PreferencesManager manager = settingsManager;
        // Guards callers against using the manager before doOnCreate has built it.
        Preconditions.checkNotNull(manager);
        return manager;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs after the base onPause. The engine is resumed again in doOnResume.
        MapEngine.getInstance().onPause();
    }
}
