/*
 * A preference entry identified by a category string instead of a title, whose children are
 * returned in descending priority order. Flat mode is allowed only while no direct child is itself
 * a group; it makes the group also pass show, hide and stop-listening calls straight to its
 * children. Equality and the cached hash depend only on the category.
 */
package com.here.components.preferences.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.utils.Objects;

import java.util.Collections;
import java.util.List;

public class PreferenceGroup extends PreferenceEntryBase {

    public boolean m_flatMode = false;

    /**
     * Hides the base class field of the same name; this class's hashCode uses this field.
     */
    public int m_hashCode = -1;

    public final @NonNull String m_groupCategory;

    public PreferenceGroup(final @NonNull String groupCategory) {
        super();
        m_groupCategory = groupCategory;
    }

    private boolean hasOnlyLeafs() {
        // Reads the unsorted list so the check does not reorder the children; only direct children
        // are checked.
        for (BaseUIPreferenceItem preference : super.getPreferences()) {
            if (preference instanceof PreferenceGroup) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == PreferenceGroup.this.getClass() &&
                Objects.equals(((PreferenceGroup)o).m_groupCategory, PreferenceGroup.this.m_groupCategory);
    }

    public boolean getFlatMode() {
        return m_flatMode;
    }

    public final @NonNull String getGroupCategory() {
        return m_groupCategory;
    }

    @Override
    public List<BaseUIPreferenceItem> getPreferences() {
        // Sorts the shared list in place on every call, with the highest priority first and nulls
        // last. For example, with lhs priority 2 and rhs priority 5, the result is 5 - 2 = 3 > 0,
        // so the item with priority 5 comes first.
        Collections.sort(super.getPreferences(), (lhs, rhs) -> {
            if (lhs == rhs) {
                return 0;
            }
            if (rhs == null) {
                return -1;
            }
            if (lhs == null) {
                return 1;
            }
            return rhs.getPriority() - lhs.getPriority();
        });
        return super.getPreferences();
    }

    @Override
    public int hashCode() {
        if (m_hashCode == -1) {
            m_hashCode = m_groupCategory.hashCode();
        }
        return m_hashCode;
    }

    @Override
    public void onAboutToHidePreferencesView() {
        if (getFlatMode()) {
            for (BaseUIPreferenceItem preference : getPreferences()) {
                preference.onAboutToHidePreferencesView();
            }
        }
        super.onAboutToHidePreferencesView();
    }

    @Override
    public void onAboutToShowPreferencesView(Context context) {
        super.onAboutToShowPreferencesView(context);
        if (getFlatMode()) {
            for (BaseUIPreferenceItem preference : getPreferences()) {
                preference.onAboutToShowPreferencesView(context);
            }
        }
    }

    public PreferenceGroup setFlatMode(boolean flatMode) throws IllegalArgumentException {
        // Turning flat mode off is always allowed; children added after flat mode is turned on are
        // not checked.
        if (flatMode && !hasOnlyLeafs()) {
            throw new IllegalArgumentException("Cannot assign flat mode");
        }
        m_flatMode = flatMode;
        return this;
    }

    @Override
    public void stopListening() {
        if (getFlatMode()) {
            for (BaseUIPreferenceItem preference : getPreferences()) {
                preference.stopListening();
            }
        }
        super.stopListening();
    }

    @Override
    public String toString() {
        // Uses the unsorted list so that printing does not change the order of the children.
        final String str = super.getPreferences().toString();
        return m_groupCategory + " = " + str;
    }
}
