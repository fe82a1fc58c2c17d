/*
 * Shows one category of preferences inside a state of a stateful activity. The category on the
 * state intent selects a group in the preferences manager. onCreate picks the in-car or the
 * regular layout. onStart sets the top bar title and attaches the list to the container. onResume
 * fills the list with the group's items and applies any saved scroll position. onStop releases the
 * container and detaches the list. Scroll state is saved under a key that includes the category,
 * so each category keeps its own position.
 */
package com.here.app.states;

import android.os.Parcelable;
import android.util.Log;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.preferences.widget.PreferencesContainerView;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TopBarView;

import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferencesManager;
import com.here.components.preferences.widget.PreferencesViews;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StateBundle;

import java.util.List;

/**
 * State for managing the Preferences UI.
 */
public class SettingsState extends ActivityState {
    public static final String TAG = SettingsState.class.getSimpleName();

    /**
     * Holds an empty intent until onCreate replaces it with the actual state intent, wrapped if
     * needed.
     */
    public PreferencesIntent preferencesIntent = new PreferencesIntent();
    /**
     * Supplies groups and their items. onStart and onResume select the group from the intent
     * category before reading from it.
     */
    public final PreferencesManager controller;
    public PreferencesContainerView containerView;

    /**
     * Scroll position taken from the restored bundle. onResume applies it once to the list and
     * then clears it.
     */
    public Parcelable savedListState;

    /**
     * Declares the preferences action and the categories that this state is matched against.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(SettingsState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.PREFERENCES");
            addCategories("com.here.intent.preferences.category.DRIVE",
                    "com.here.intent.preferences.category.MAP_OPTIONS",
                    "com.here.intent.preferences.category.MAIN_PREFERENCES",
                    "com.here.intent.preferences.category.ROUTE",
                    "com.here.intent.preferences.category.SPEED_LIMIT",
                    "com.here.intent.preferences.category.TRAFFIC",
                    "com.here.intent.preferences.category.NATURAL_GUIDANCE",
                    "com.here.intent.preferences.category.DEVELOPER_OPTIONS",
                    "com.here.intent.preferences.category.DEVELOPER_OPTIONS_COLLECTIONS",
                    "com.here.intent.preferences.category.DEVELOPER_OPTIONS_VENUES",
                    "com.here.intent.preferences.category.APP_PREFERENCES",
                    "com.here.intent.preferences.category.GLOBAL",
                    "com.here.intent.preferences.category.NAVIGATION",
                    "com.here.intent.preferences.category.DRIVE_DEBUG_OPTIONS");
        }
    };

    public SettingsState(
            @NonNull StatefulActivity activity,
            PreferencesManager controller) {
        super(activity);

        this.controller = controller;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A plain state intent is wrapped so that the in-car flag and the category can be read
        // through the preferences intent.
        preferencesIntent = m_stateIntent instanceof PreferencesIntent
                ? (PreferencesIntent) m_stateIntent
                : new PreferencesIntent(m_stateIntent);
        // The in-car flag chooses the drive layout. The settings_container view found in the
        // chosen layout is cast to the container type.
        registerView(preferencesIntent.isInCarMode()
                ? R.layout.preferences_drive_activity_content
                : R.layout.preferences_activity_content);
        containerView = (PreferencesContainerView)findViewById(R.id.settings_container);

        preferencesIntent = m_stateIntent instanceof PreferencesIntent
                ? (PreferencesIntent) m_stateIntent
                : new PreferencesIntent(m_stateIntent);
    }

    /**
     * Scroll state is keyed by the current category, the same key onSaveInstanceState writes. It
     * is only held here and applied in onResume.
     */
    @Override
    public void onRestoreInstanceState(@NonNull StateBundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The key is the class's simple name followed by the category string. Each category
        // therefore reads back only the position saved for it.
        savedListState = savedInstanceState.m_bundle.getParcelable(
                TAG + preferencesIntent.getCategory());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Selecting the group first makes getPreferencesInSelectedGroup return this category's
        // items.
        controller.selectPreferencesGroup(preferencesIntent.getCategory());
        List<BaseUIPreferenceItem> preferences = controller.getPreferencesInSelectedGroup();
        // A null item list leaves the container as it was, but the saved scroll state below is
        // still applied.
        if (preferences != null) {
            boolean inCarModeParam = preferencesIntent.isInCarMode();
            // In car mode the drive views serve both items and groups; otherwise items and groups
            // get separate view sets.
            containerView.setItemViews(inCarModeParam ? PreferencesViews.getDriveViews() : PreferencesViews.getDefaultViews());
            containerView.setGroupViews(inCarModeParam ? PreferencesViews.getDriveViews() : PreferencesViews.getGroupViews());
            containerView.setPreferences(m_activity, preferences);

            // Footer dividers are turned off only for a flat category, whose rows end the page.
            containerView.setFooterDividersEnabled(
                    !controller.getPreferenceGroup(controller.getSelectedPreferencesGroupName())
                            .getFlatMode());
        }
        // The position is applied after the items are set, so it works on the filled list.
        if (savedListState != null) {
            ListView listView = containerView.getList();
            if (listView != null) {
                listView.onRestoreInstanceState(savedListState);
            }
            // Clearing it means later resumes keep the current scroll instead of jumping back to
            // the saved one.
            savedListState = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        super.onSaveInstanceState(outState);

        // With no list, nothing is saved for this category and the error is only logged.
        ListView listView = containerView.getList();
        if (listView != null) {
            // Same category-based key that onRestoreInstanceState reads.
            outState.m_bundle.putParcelable(TAG + preferencesIntent.getCategory(),
                    listView.onSaveInstanceState());
        } else {
            Log.e(TAG, "The PreferencesContainerView can not find list view");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The title lookup below reads this selection back through
        // getSelectedPreferencesGroupName.
        controller.selectPreferencesGroup(preferencesIntent.getCategory());
        PreferenceGroup preferenceInfo =
                controller.getPreferenceGroup(controller.getSelectedPreferencesGroupName());
        // A title of 0 or below counts as unset. The generic settings title is used then, and
        // also when the category has no group.
        String title = preferenceInfo != null && preferenceInfo.getTitle() > 0
                ? m_activity.getString(preferenceInfo.getTitle()) : null;
        //noinspection ConstantConditions
        if (title == null) {
            title = m_activity.getResources().getString(R.string.comp_appsettings);
        }

        // The top bar comes from the layout registered in onCreate.
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setTitleText(title);
        // The bar's back action goes back like the back key.
        topBarView.setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                m_activity.onBackPressed();
            }
        });

        // The list is added only when it has no parent. onStop removes it, so each start and stop
        // pair attaches and detaches it once.
        if (containerView.getListParent() == null) {
            containerView.addView(containerView.getList());
        } else {
            Log.e(TAG, "The PreferencesContainerView is already added or cannot be found");
        }
    }

    @Override
    public void onStop() {

        // The container is released and the list detached before the superclass stop runs.
        containerView.release();
        if (containerView.getList() != null) {
            containerView.removeView(containerView.getList());
        }
        super.onStop();
    }
}
