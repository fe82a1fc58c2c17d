/*
 * Builds intents that carry the preferences action and allows at most one category, checked both
 * when another intent is copied and on each addCategory call. getCategory returns that single
 * category, or the main preferences category when none is set. Two boolean extras carry the in-car
 * and show-menu flags.
 */
package com.here.components.preferences.data;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.states.StateIntent;

import java.util.ArrayList;

/**
 * An intent that opens the preferences, carrying at most one category.
 */
public class PreferencesIntent extends StateIntent {

    public PreferencesIntent() {
        super();
        setAction("com.here.intent.action.PREFERENCES");
    }

    /**
     * The other intent is copied first and then rejected if it has two or more categories; its
     * action is always replaced with the preferences action.
     */
    public PreferencesIntent(final Intent other) {
        super(other);
        if (other.getCategories() != null && other.getCategories().size() > 1) {
            throw new IllegalStateException("Cannot create PreferencesIntent"
                    + " because more than one category was added: "
                    + other.getCategories());
        }
        setAction("com.here.intent.action.PREFERENCES");
    }

    @Override
    public Intent addCategory(String category) {
        // A second category always throws, even when it equals the first, for example adding the
        // same category twice.
        if (getCategories() != null && getCategories().size() > 0) {
            throw new IllegalStateException("Category: " + category
                    + " cannot be set. another category was previosly added.");
        } else {
            return super.addCategory(category);
        }
    }

    public void setInCarMode(boolean inCarMode) {
        putExtra("com.here.intent.preferences.INCAR_MODE", inCarMode);
    }

    public boolean isInCarMode() {
        return getBooleanExtra("com.here.intent.preferences.INCAR_MODE", false);
    }

    public void setShowMenu(boolean showMenu) {
        putExtra("com.here.intent.preferences.SHOW_MENU", showMenu);
    }

    @NonNull
    public String getCategory() {
        if (getCategories() != null && getCategories().size() != 0) {
            // getCategories is a set, and at most one entry is allowed, so copying it into a list
            // simply takes that single element.
            return new ArrayList<>(getCategories()).get(0);
        } else {
            return "com.here.intent.preferences.category.MAIN_PREFERENCES";
        }
    }
}
